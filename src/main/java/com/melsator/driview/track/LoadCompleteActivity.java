/*
 * Reads the shipment id and status URL from its intent into public fields. It then wires the
 * close, upload and not-now views to one shared listener class, each with its own action number.
 * close shows the later-upload dialog, whose dismiss listener is given the activity.
 */
package com.melsator.driview.track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsator.driview.R;

import app.base.BaseActivity;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;
import app.tracking.LoadCompleteDismissListener;
import unnamed.LoadCompleteClickListener;

/**
 * Shown when a load is delivered: the driver uploads its proof of delivery now, or closes the
 * screen and is told it can be uploaded later from the past loads.
 */
public final class LoadCompleteActivity extends BaseActivity {
    /**
     * These keys must match between createIntent and onCreate, or onCreate reads the defaults.
     */
    private static final String SHIPMENT_ID = "shipment_id_key";
    private static final String STATUS_UPDATE_URL = "status_update_url_key";
    public long shipmentId;
    public String statusUpdateUrl;

    public static Intent createIntent(Context context, long shipmentId, String statusUpdateUrl) {
        return new Intent(context, LoadCompleteActivity.class).putExtra(SHIPMENT_ID, shipmentId).putExtra(STATUS_UPDATE_URL, statusUpdateUrl);
    }

    /**
     * Static, taking the activity explicitly. The dialog gets no button texts, and
     * LoadCompleteDismissListener receives the activity, so what happens after the dialog is
     * decided there.
     */
    public static void close(LoadCompleteActivity activity) {
        AlertDialogHelper.show(new AlertDialogModel(activity, activity.getString(R.string.dialog_pod_later_title),
                activity.getString(R.string.dialog_pod_later_message), null, null, new LoadCompleteDismissListener(activity), null, false, 216));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_load_complete);
        // A missing id reads as 0 and a missing URL as null; both are kept as given.
        shipmentId = getIntent().getLongExtra(SHIPMENT_ID, 0);
        statusUpdateUrl = getIntent().getStringExtra(STATUS_UPDATE_URL);
        // Numbers 0, 1 and 2 select the close, upload and not-now actions of the shared listener.
        findViewById(R.id.img_close).setOnClickListener(new LoadCompleteClickListener(0, this));
        findViewById(R.id.btn_upload_pod).setOnClickListener(new LoadCompleteClickListener(1, this));
        findViewById(R.id.btn_not_now).setOnClickListener(new LoadCompleteClickListener(2, this));
    }
}

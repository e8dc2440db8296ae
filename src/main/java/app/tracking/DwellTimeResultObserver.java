/*
 * Reacts to each dwell-time upload outcome on the tracking screen. It first hides and resets the
 * dwell timer, then takes one of three paths: a success with uploadPod opens the proof-of-delivery
 * screen for the shipment, a success without it shows a success dialog, and a failure shows a
 * failure dialog. Both dialogs pass the overlapped flag to the listener that handles their button.
 */
package app.tracking;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.melsator.driview.R;
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;
import com.melsator.driview.track.TrackingActivity;

import app.dwell.DwellTimeUiModel;
import app.dwell.DwellTimer;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;

import kotlin.jvm.internal.Intrinsics;

public final class DwellTimeResultObserver<T> implements Observer<T> {
    public final TrackingActivity activity;

    public DwellTimeResultObserver(TrackingActivity trackingActivity) {
        this.activity = trackingActivity;
    }

    @Override
    public final void onChanged(T t) {
        DwellTimeUiModel dwellTimeUiModel = (DwellTimeUiModel) t;
        // Kotlin's check throws if the emitted value is null.
        Intrinsics.checkNotNullExpressionValue(dwellTimeUiModel, "it");
        DwellTimer dwellTimer = activity.dwellTimer;
        if (dwellTimer != null) {
            // The timer is reset for every outcome, before any branch is chosen.
            dwellTimer.hideAndReset();
            if (dwellTimeUiModel.success) {
                boolean uploadPod = dwellTimeUiModel.uploadPod;
                if (uploadPod) {
                    long shipmentId = dwellTimeUiModel.shipmentId;
                    String uploadUrl = dwellTimeUiModel.uploadUrl;
                    // A success with uploadPod but no URL fails the null check below and throws
                    // instead of opening the screen.
                    if (uploadUrl != null) {
                        Intent intent = new Intent(activity, ProofOfDeliveryActivity.class);
                        // The shipment id is stored as a long extra.
                        intent.putExtra("shipment_id_key", shipmentId);
                        intent.putExtra("upload_document_url", uploadUrl);
                        activity.startActivity(intent);
                        return;
                    }
                    Intrinsics.checkNotNullParameter(null, "uploadDocumentUrl");
                    throw null;
                } else if (!uploadPod) {
                    boolean overlapped = dwellTimeUiModel.overlapped;
                    String title = activity.getString(R.string.dialog_successfully_submitted_dwell_time_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…bmitted_dwell_time_title)");
                    String message = activity.getString(R.string.dialog_successfully_submitted_dwell_time_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…itted_dwell_time_message)");
                    // Success uses TrackingStopDialogListener, while failure below uses
                    // TrackingEndDialogListener; both receive the activity and the overlapped
                    // flag.
                    TrackingStopDialogListener trackingStopDialogListener = new TrackingStopDialogListener(activity, overlapped);
                    AlertDialogHelper.show(new AlertDialogModel(activity, title, message, null, null, trackingStopDialogListener, null, false, 216));
                    return;
                } else {
                    return;
                }
            }
            // Reached only when success is false.
            boolean overlapped = dwellTimeUiModel.overlapped;
            String title = activity.getString(R.string.dialog_submit_dwell_time_failed_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…_dwell_time_failed_title)");
            String message = activity.getString(R.string.dialog_submit_dwell_time_failed_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…well_time_failed_message)");
            TrackingEndDialogListener trackingEndDialogListener = new TrackingEndDialogListener(activity, overlapped);
            AlertDialogHelper.show(new AlertDialogModel(activity, title, message, null, null, trackingEndDialogListener, null, false, 216));
            return;
        }
        // dwellTimer must be set before any result arrives.
        Intrinsics.throwUninitializedPropertyAccessException("chronometerService");
        throw null;
    }
}

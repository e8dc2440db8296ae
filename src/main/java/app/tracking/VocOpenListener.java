/*
 * Click handler that opens VocActivity from the held TrackingActivity and asks for a result back.
 */
package app.tracking;

import android.content.Intent;
import android.view.View;

import com.melsator.driview.track.TrackingActivity;
import com.melsator.driview.voc.view.VocActivity;

public final class VocOpenListener implements View.OnClickListener {
    public final TrackingActivity activity;

    public VocOpenListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, VocActivity.class);
        // The result comes back to TrackingActivity's onActivityResult, tagged with REQUEST_CODE.
        activity.startActivityForResult(intent, TrackingActivity.REQUEST_CODE);
    }
}

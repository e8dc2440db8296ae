/*
 * Dialog button handler for TrackingActivity. It dismisses the dialog, then either restarts
 * tracking or finishes the activity, depending on a flag set at construction.
 */
package app.tracking;

import android.content.DialogInterface;

import com.melsator.driview.track.TrackingActivity;

public final class TrackingStopDialogListener implements DialogInterface.OnClickListener {
    public final TrackingActivity activity;
    public final boolean restartOnDismiss;

    public TrackingStopDialogListener(TrackingActivity activity, boolean restartOnDismiss) {
        this.activity = activity;
        this.restartOnDismiss = restartOnDismiss;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is final, so every click on this listener takes the same branch, whichever
        // button was pressed.
        if (restartOnDismiss) {
            activity.restartTracking();
        } else {
            activity.finish();
        }
    }
}

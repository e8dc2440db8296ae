/*
 * Dialog button handler for TrackingActivity. It dismisses the dialog, then either restarts
 * tracking or finishes the activity, as the flag set at construction decides.
 */
package app.tracking;

import android.content.DialogInterface;

import com.melsator.driview.track.TrackingActivity;

public final class TrackingEndDialogListener implements DialogInterface.OnClickListener {
    public final TrackingActivity activity;
    public final boolean restartOnDismiss;

    public TrackingEndDialogListener(TrackingActivity activity, boolean restartOnDismiss) {
        this.activity = activity;
        this.restartOnDismiss = restartOnDismiss;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is final, so each listener has one fixed outcome, and the button id does not
        // change it.
        if (this.restartOnDismiss) {
            activity.restartTracking();
        } else {
            activity.finish();
        }
    }
}

/*
 * Dialog button handler that dismisses the dialog and then finishes the held LoadCompleteActivity,
 * whichever button was pressed.
 */
package app.tracking;

import android.content.DialogInterface;

import com.melsator.driview.track.LoadCompleteActivity;

public final class LoadCompleteDismissListener implements DialogInterface.OnClickListener {
    public final LoadCompleteActivity activity;

    public LoadCompleteDismissListener(LoadCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first closes the dialog before its activity goes away.
        dialog.dismiss();
        activity.finish();
    }

}

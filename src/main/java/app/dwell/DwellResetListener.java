/*
 * Dialog button handler that resets the activity's timer and then dismisses the dialog. The reset
 * runs first, so if it throws, the dialog stays open.
 */
package app.dwell;

import android.content.DialogInterface;

import com.melsator.driview.dwelltimer.DwellTimerActivity;

public final class DwellResetListener implements DialogInterface.OnClickListener {
    public final DwellTimerActivity activity;

    public DwellResetListener(DwellTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DwellTimerActivity.getTimer(this.activity).reset();
        dialog.dismiss();
    }
}

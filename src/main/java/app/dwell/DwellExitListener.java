/*
 * Dialog button handler that dismisses the dialog and then finishes the DwellTimerActivity;
 * DwellSubmitObserver attaches it to the failed-submission dialog.
 */
package app.dwell;

import android.content.DialogInterface;

import com.melsator.driview.dwelltimer.DwellTimerActivity;

public final class DwellExitListener implements DialogInterface.OnClickListener {
    public final DwellTimerActivity activity;

    public DwellExitListener(DwellTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}

/*
 * Dialog button handler that dismisses the dialog and finishes the DwellTimerActivity;
 * DwellSubmitObserver attaches it to the submitted-successfully dialog.
 */
package app.dwell;

import android.content.DialogInterface;

import com.melsator.driview.dwelltimer.DwellTimerActivity;

public final class DwellSuccessListener implements DialogInterface.OnClickListener {
    public final DwellTimerActivity activity;

    public DwellSuccessListener(DwellTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}

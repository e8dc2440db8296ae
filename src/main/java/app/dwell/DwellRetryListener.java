/*
 * Dialog button handler that dismisses the dialog and sends the same DwellTimeModel again through
 * the activity's view model. The activity's viewModel must be initialized before the button is
 * pressed. If it is still null, the click throws UninitializedPropertyAccessException and nothing
 * is sent.
 */
package app.dwell;

import android.content.DialogInterface;

import com.melsator.driview.api.model.DwellTimeModel;
import com.melsator.driview.dwelltimer.DwellTimerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DwellRetryListener implements DialogInterface.OnClickListener {
    public final DwellTimeModel model;
    public final DwellTimerActivity activity;

    public DwellRetryListener(DwellTimerActivity activity, DwellTimeModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DwellTimerViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.sendDwellTime(model, false);
        }
    }
}

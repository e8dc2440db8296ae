/*
 * Click handler for the dwell timer screen, where the action code picks the button's behaviour: go
 * back, toggle the timer, confirm a reset, or open the submit sheet. Every branch works on the
 * DwellTimerActivity passed as target. The submit branch needs the activity's view model to be set
 * and snapshots the timer before it shows the sheet.
 */
package unnamed;

import android.view.View;

import com.melsator.driview.R;
import com.melsator.driview.api.model.DwellTimeModel;
import com.melsator.driview.dwelltimer.DwellTimerActivity;

import java.util.Date;
import java.util.Objects;

import app.dwell.DismissListener;
import app.dwell.DwellResetListener;
import app.dwell.DwellTimeSubmitBottomSheetFragment;
import app.dwell.DwellTimerViewModel;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;
import app.tracking.events.EventReporter;
import kotlin.jvm.internal.Intrinsics;

public final class DwellTimerClickListener implements View.OnClickListener {


    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Goes through the back-press dispatcher, so any registered back callbacks run before
            // the default back handling.
            case 0:
                ((DwellTimerActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Actions 1 and 3 run identical code: both toggle the activity's timer.
                DwellTimerActivity.getTimer((DwellTimerActivity) this.target).toggle();
                return;
            case 2:
                DwellTimerActivity dwellTimerActivity = (DwellTimerActivity) this.target;
                // The four strings fill a confirm dialog: the reset button runs a
                // DwellResetListener for this activity, and the go-back button uses the shared
                // DismissListener.
                String title = dwellTimerActivity.getString(R.string.dialog_reset_dwell_timer_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_reset_dwell_timer_title)");
                String message = dwellTimerActivity.getString(R.string.dialog_reset_dwell_timer_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo\u2026eset_dwell_timer_message)");
                String resetText = dwellTimerActivity.getString(R.string.button_reset_text);
                Intrinsics.checkNotNullExpressionValue(resetText, "getString(R.string.button_reset_text)");
                String goBackText = dwellTimerActivity.getString(R.string.button_go_back_text);
                Intrinsics.checkNotNullExpressionValue(goBackText, "getString(R.string.button_go_back_text)");
                AlertDialogHelper.show(new AlertDialogModel(dwellTimerActivity, title, message, resetText, goBackText, new DwellResetListener(dwellTimerActivity), DismissListener.INSTANCE, true));
                return;
            case 3:
                DwellTimerActivity.getTimer((DwellTimerActivity) this.target).toggle();
                return;
            case 4:
                // The elapsed time is read at the click, so the submitted value does not change
                // while the sheet is open.
                long elapsedTime = DwellTimerActivity.getTimer((DwellTimerActivity) this.target).getElapsedTime();
                DwellTimerViewModel dwellTimerViewModel = ((DwellTimerActivity) this.target).viewModel;
                if (dwellTimerViewModel != null) {
                    long shipmentId = dwellTimerViewModel.shipmentId;
                    // The submit model pairs the dwelling shipment id with the current elapsed time and
                    // a formatted timestamp of now.
                    String timestamp = EventReporter.timestamp();
                    DwellTimeModel dwellTimeModel = new DwellTimeModel(shipmentId, elapsedTime, timestamp);
                    androidx.fragment.app.FragmentActivity fragmentActivity = (DwellTimerActivity) this.target;
                    Objects.requireNonNull(fragmentActivity);
                    androidx.fragment.app.DialogFragment sheet = DwellTimeSubmitBottomSheetFragment.newInstance(dwellTimeModel);
                    // Not cancelable, so back presses and outside touches do not close the sheet.
                    sheet.setCancelable(false);
                    sheet.show(fragmentActivity.getSupportFragmentManager(), "DwellTimeSubmitBottomSheetFragment");
                    return;
                }
                // A null viewModel was never set; this call throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                throw null;
        }
    }

    public DwellTimerClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

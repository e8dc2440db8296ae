/*
 * Reacts to each submission result published for DwellTimerActivity. A success whose data has
 * uploadPod true opens ProofOfDeliveryActivity with the shipment id and upload URL, then finishes
 * the activity. uploadPod false shows a success dialog, and an unsuccessful result shows an error
 * dialog; the buttons of both finish the activity.
 */
package app.dwell;

import android.view.View;
import android.widget.ProgressBar;

import com.melsator.driview.R;
import com.melsator.driview.dwelltimer.DwellTimerActivity;
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;

import app.api.ApiResult;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a submission result: hides the progress bar, resets the timer and refreshes the state
 * before choosing where to go.
 */
public final class DwellSubmitObserver implements Observer<ApiResult> {
    /**
     * The activity whose binding, dwell timer and dialogs this observer drives.
     */
    public final DwellTimerActivity activity;

    public DwellSubmitObserver(DwellTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResult result) {
        ProgressBar progressBar = this.activity.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.GONE);
        // The timer's stored state is cleared, so the next load's timer starts at zero
        activity.dwellTimer.hideAndReset();
        // Runs before any branching, so every outcome is refreshed, including a success with no
        // data.
        DwellTimerActivity.refreshState(activity);
        if (result.success) {
            DwellTimeUiModel data = (DwellTimeUiModel) result.data;
            // uploadPod is boxed here, so missing data yields null, which equals neither TRUE nor
            // FALSE below; in that case no screen opens and no dialog is shown.
            Boolean uploadPod = data != null ? data.uploadPod : null;
            if (Intrinsics.areEqual(uploadPod, Boolean.TRUE)) {
                Long shipmentId = data != null ? data.shipmentId : null;
                if (shipmentId == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The next screen is started before this activity finishes, so leaving the
                // proof-of-delivery screen does not return to the timer.
                activity.startActivity(ProofOfDeliveryActivity.createIntent(
                        activity,
                        shipmentId,
                        String.valueOf(data != null ? data.uploadUrl : null)));
                DwellTimerActivity.refreshState(activity);
                activity.finish();
            } else {
                if (Intrinsics.areEqual(uploadPod, Boolean.FALSE)) {
                    String title = activity.getString(R.string.dialog_successfully_submitted_dwell_time_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…bmitted_dwell_time_title)");
                    String message = activity.getString(R.string.dialog_successfully_submitted_dwell_time_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…itted_dwell_time_message)");
                    // DwellSuccessListener is the listener given to this dialog; it dismisses the
                    // dialog and finishes the activity.
                    AlertDialogHelper.show(new AlertDialogModel(
                            activity,
                            title,
                            message,
                            null,
                            null,
                            new DwellSuccessListener(activity),
                            null,
                            false,
                            216));
                }
            }
        } else {
            // Every unsuccessful result shows the same fixed error text, whatever its message.
            // DwellExitListener then dismisses the dialog and closes the timer screen.
            String title = activity.getString(R.string.dialog_submit_dwell_time_failed_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…_dwell_time_failed_title)");
            String message = activity.getString(R.string.dialog_submit_dwell_time_failed_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…well_time_failed_message)");
            AlertDialogHelper.show(new AlertDialogModel(
                    activity,
                    title,
                    message,
                    null,
                    null,
                    new DwellExitListener(activity),
                    null,
                    false,
                    216));
        }
    }
}

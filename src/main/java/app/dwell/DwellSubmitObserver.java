package app.dwell;

import android.view.View;
import android.widget.ProgressBar;

import com.melsator.driview.R;
import com.melsator.driview.dwelltimer.DwellTimerActivity;
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;

import app.api.ApiResult;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;
import s.x.c.i;

/**
 * Handles a submission result: hides the progress bar, resets the timer and refreshes the state
 * before choosing where to go.
 */
public final class DwellSubmitObserver<T> implements x.o.u {
    public final DwellTimerActivity activity;

    public DwellSubmitObserver(DwellTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        ApiResult result = (ApiResult) o;
        ProgressBar progressBar = this.activity.binding.progressBar;
        i.b(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.GONE);
        // The timer's stored state is cleared, so the next load's timer starts at zero
        activity.dwellTimer.hideAndReset();
        DwellTimerActivity.refreshState(activity);
        // A successful result with null data or a null uploadPod shows nothing further.
        if (result.success) {
            DwellTimeUiModel data = (DwellTimeUiModel) result.data;
            Boolean uploadPod = data != null ? data.uploadPod : null;
            if (i.a(uploadPod, Boolean.TRUE)) {
                Long shipmentId = data != null ? data.shipmentId : null;
                if (shipmentId == null) {
                    i.e();
                    throw null;
                }
                // data is non-null here, so a null uploadUrl is passed as the text "null".
                activity.startActivity(ProofOfDeliveryActivity.createIntent(
                        activity,
                        shipmentId,
                        String.valueOf(data != null ? data.uploadUrl : null)));
                DwellTimerActivity.refreshState(activity);
                activity.finish();
            } else {
                if (i.a(uploadPod, Boolean.FALSE)) {
                    DwellTimerActivity receiver = activity;
                    String title = receiver.getString(R.string.dialog_successfully_submitted_dwell_time_title);
                    i.b(title, "getString(R.string.dialo…bmitted_dwell_time_title)");
                    String message = receiver.getString(R.string.dialog_successfully_submitted_dwell_time_message);
                    i.b(message, "getString(R.string.dialo…itted_dwell_time_message)");
                    AlertDialogHelper.show(new AlertDialogModel(
                            receiver,
                            title,
                            message,
                            null,
                            null,
                            new DwellSuccessListener(receiver),
                            null,
                            false,
                            216));
                }
            }
        } else {
            // On failure the only dialog button finishes the activity; no retry is offered from
            // here.
            DwellTimerActivity receiver = activity;
            String title = receiver.getString(R.string.dialog_submit_dwell_time_failed_title);
            i.b(title, "getString(R.string.dialo…_dwell_time_failed_title)");
            String message = receiver.getString(R.string.dialog_submit_dwell_time_failed_message);
            i.b(message, "getString(R.string.dialo…well_time_failed_message)");
            AlertDialogHelper.show(new AlertDialogModel(
                    receiver,
                    title,
                    message,
                    null,
                    null,
                    new DwellExitListener(receiver),
                    null,
                    false,
                    216));
        }
    }
}

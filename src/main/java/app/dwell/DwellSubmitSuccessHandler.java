/*
 * Handles the HTTP response of a dwell-time submission. It publishes an ApiResult to the view
 * model's dwellTimeResult and records the outcome in the database with the upload URL held in the
 * shared DwellSubmitState. A successful response records 3; any other response records 2, the same
 * value DwellSubmitErrorHandler stores for a thrown error.
 */
package app.dwell;

import com.melsator.driview.api.model.GeneralResponse;

import retrofit2.Response;

import app.api.ApiResult;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DwellSubmitSuccessHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DwellSubmitState callback;

    public DwellSubmitSuccessHandler(DwellSubmitState callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object value) {
        Response<GeneralResponse> response = (Response<GeneralResponse>) value;
        if (response.isSuccessful()) {
            DwellSubmitCallback submitCallback = this.callback.owner.submitCallback;

            MutableLiveData<ApiResult<DwellTimeUiModel>> liveData = submitCallback.viewModel.dwellTimeResult;
            // Mask 17 makes success true and overlapped false. The shipment id, upload URL and
            // uploadPod come from the submit state, and uploadPod later decides the observer's
            // navigation.
            DwellTimeUiModel result = new DwellTimeUiModel(false, submitCallback.model.getShipmentId(), this.callback.uploadUrl,
                    this.callback.owner.submitCallback.uploadPod, false, 17);
            liveData.setValue(new ApiResult<>(true, result, null, 4));
            submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 3, this.callback.uploadUrl);
        } else {
            DwellSubmitCallback submitCallback = callback.owner.submitCallback;
            // A response outside the 2xx range publishes failure with an empty message.
            submitCallback.viewModel.dwellTimeResult.setValue(new ApiResult<>(false, null, ""));
            submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 2, callback.uploadUrl);
        }
        return Unit.INSTANCE;
    }
}

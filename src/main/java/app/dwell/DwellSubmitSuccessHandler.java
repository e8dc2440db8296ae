package app.dwell;

import com.melsator.driview.api.model.GeneralResponse;

import f0.e0_2;

import app.api.ApiResult;

public final class DwellSubmitSuccessHandler extends s.x.c.j implements s.x.b.l_2<e0_2<GeneralResponse>, s.s_2> {
    public final DwellSubmitState callback;

    public DwellSubmitSuccessHandler(DwellSubmitState callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public s.s_2 i(Object value) {
        e0_2<GeneralResponse> it = (e0_2<GeneralResponse>) value;
        if (it.a()) {
            DwellSubmitCallback submitCallback = this.callback.owner.submitCallback;

            x.o.t<ApiResult<DwellTimeUiModel>> liveData = submitCallback.viewModel.dwellTimeResult;
            // Mask 17 forces success true and overlapped false; the shipment id is taken from the
            // submitted model.
            DwellTimeUiModel result = new DwellTimeUiModel(false, submitCallback.model.getShipmentId(), this.callback.uploadUrl,
                    this.callback.owner.submitCallback.uploadPod, false, 17);
            liveData.i(new ApiResult<>(true, result, null, 4));
            submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 3, this.callback.uploadUrl);
        } else {
            DwellSubmitState state = this.callback;
            DwellSubmitCallback submitCallback = state.owner.submitCallback;
            // The failure branch publishes an empty message string rather than null.
            submitCallback.viewModel.dwellTimeResult.i(new ApiResult<>(false, null, ""));
            submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 2, state.uploadUrl);
        }
        return s.s_2.a;
    }
}

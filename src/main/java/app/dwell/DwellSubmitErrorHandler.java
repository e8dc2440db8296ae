package app.dwell;

import app.api.ApiResult;

public final class DwellSubmitErrorHandler extends s.x.c.j implements s.x.b.l_2<Throwable, s.s_2> {
    public final DwellSubmitState callback;

    public DwellSubmitErrorHandler(DwellSubmitState callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public s.s_2 i(Object value) {
        Throwable t = (Throwable) value;
        // A throwable that is null or has no localized message still publishes the failure, with
        // an empty message, and stores the dwell time as failed.
        String message = t != null ? t.getLocalizedMessage() : null;
        this.callback.owner.submitCallback.viewModel.dwellTimeResult.i(new ApiResult<>(false, null, message != null ? message : ""));
        DwellSubmitState callback = this.callback;
        DwellSubmitCallback submitCallback = callback.owner.submitCallback;
        submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 2, callback.uploadUrl);
        return s.s_2.a;
    }
}

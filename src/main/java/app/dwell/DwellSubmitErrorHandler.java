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
        // A throwable that is null or has no localized message is dropped, so no result is
        // published and updateDwellTime is not called.
        if ((t != null ? t.getLocalizedMessage() : null) != null) {
            this.callback.owner.submitCallback.viewModel.dwellTimeResult.i(new ApiResult<>(false, null, t.getLocalizedMessage()));
            DwellSubmitState callback = this.callback;
            DwellSubmitCallback submitCallback = callback.owner.submitCallback;
            submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 2, callback.uploadUrl);
        }
        return s.s_2.a;
    }
}

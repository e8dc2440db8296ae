package app.dwell;

import app.api.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DwellSubmitErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DwellSubmitState callback;

    public DwellSubmitErrorHandler(DwellSubmitState callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object value) {
        Throwable throwable = (Throwable) value;
        // A throwable that is null or has no localized message still publishes the failure, with
        // an empty message, and stores the dwell time as failed.
        String message = throwable != null ? throwable.getLocalizedMessage() : null;
        this.callback.owner.submitCallback.viewModel.dwellTimeResult.setValue(new ApiResult<>(false, null, message != null ? message : ""));
        DwellSubmitCallback submitCallback = callback.owner.submitCallback;
        submitCallback.viewModel.updateDwellTimeInDatabase(submitCallback.model, 2, callback.uploadUrl);
        return Unit.INSTANCE;
    }
}

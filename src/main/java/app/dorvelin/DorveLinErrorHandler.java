/*
 * Turns a failed upload call into a failure result on the view model's uploadResult, so observers
 * get an ApiResult with success false, no data and the throwable's message.
 */
package app.dorvelin;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DorveLinErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final PodViewModel viewModel;

    public DorveLinErrorHandler(PodViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        MutableLiveData uploadResult = this.viewModel.uploadResult;
        String localizedMessage = throwable != null ? throwable.getLocalizedMessage() : null;
        // A null throwable, or one without a message, posts the failure with an empty message.
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        // setValue, not postValue, is used, so this handler must be invoked on the main thread.
        uploadResult.setValue(new ApiResult(false, null, localizedMessage));
        return Unit.INSTANCE;
    }
}

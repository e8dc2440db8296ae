package app.dorvelin;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a transport error as a failed upload carrying the error's localized message.
 */
public final class DorveLinErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final DorveLinCallback owner;

    public DorveLinErrorHandler(DorveLinCallback dorveLinCallback) {
        super(1);
        this.owner = dorveLinCallback;
    }

    @Override
    public Unit invoke(Throwable it) {
        MutableLiveData uploadResult = this.owner.holder.parent.viewModel.uploadResult;
        String localizedMessage = it != null ? it.getLocalizedMessage() : null;
        // A null throwable, or one without a message, throws here and posts nothing.
        if (localizedMessage == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        uploadResult.i(new ApiResult(false, null, localizedMessage));
        return Unit.INSTANCE;
    }
}

/*
 * Posts a failed ApiResult with no data to the owner's view model shipments LiveData for any
 * throwable passed in, ignoring its type and message.
 */
package app.evdator;

import app.api.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EvdaTorErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final EvdaTorOwner owner;

    public EvdaTorErrorHandler(EvdaTorOwner evdaTorOwner) {
        super(1);
        this.owner = evdaTorOwner;
    }

    @Override
    public Unit invoke(Object throwable) {
        this.owner.viewModel.shipmentsLiveData.setValue(new ApiResult<>(false, null, ""));
        return Unit.INSTANCE;
    }
}

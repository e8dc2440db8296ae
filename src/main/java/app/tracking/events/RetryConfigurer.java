package app.tracking.events;

import com.melsator.driview.api.model.GeneralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.network.ResponseCallback;

/**
 * Installs the retry success and failure callbacks. At all times, eventRef must hold an Event,
 * because every handler casts its element to Event.
 */
public final class RetryConfigurer extends Lambda<Unit> implements Function1<ResponseCallback<GeneralResponse>, Unit> {

    public final Ref.ObjectRef eventRef;

    @Override
    public Unit invoke(ResponseCallback<GeneralResponse> receiver) {
        receiver.onSuccess = new RetrySuccessHandler(this);
        receiver.onFailure = new RetryFailureHandler(this);
        return Unit.INSTANCE;
    }

    public RetryConfigurer(Ref.ObjectRef eventRef) {
        super(1);
        this.eventRef = eventRef;
    }
}

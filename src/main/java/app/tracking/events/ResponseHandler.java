/*
 * Sets up the ResponseCallback for a first upload. Its onSuccess becomes a SuccessHandler and its
 * onFailure a FailureHandler, and both are built around this handler so they reach the shared
 * ObjectRef holding the Event.
 */
package app.tracking.events;

import com.melsator.driview.api.model.GeneralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.network.ResponseCallback;

public final class ResponseHandler extends Lambda<Unit> implements Function1<ResponseCallback<GeneralResponse>, Unit> {

    public final Ref.ObjectRef eventRef;

    @Override
    public Unit invoke(ResponseCallback<GeneralResponse> receiver) {
        receiver.onSuccess = new SuccessHandler(this);
        receiver.onFailure = new FailureHandler(this);
        return Unit.INSTANCE;
    }

    public ResponseHandler(Ref.ObjectRef eventRef) {
        super(1);
        this.eventRef = eventRef;
    }
}

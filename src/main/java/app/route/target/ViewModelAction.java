/*
 * invoke receives the call's ResponseCallback and gives that call new success and failure
 * handlers, each holding this action.
 */
package app.route.target;

import com.melsator.driview.api.model.GeneralResponse;

import app.network.ResponseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The enqueue block of a VOC request: the server's answer goes to SendResultHandler, a call that
 * fails to SendErrorHandler.
 */
public final class ViewModelAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SendController.Send parent;

    public ViewModelAction(SendController.Send send) {
        // Lambda arity 1 matches Function1.
        super(1);
        this.parent = send;
    }

    @Override
    public Unit invoke(Object value) {
        // Any argument that is not a ResponseCallback throws ClassCastException; the wildcard type
        // leaves the handler types unchecked.
        ResponseCallback<?> callback = (ResponseCallback<?>) value;
        callback.onSuccess = new SendResultHandler(this);
        callback.onFailure = new SendErrorHandler(this);
        return Unit.INSTANCE;
    }
}

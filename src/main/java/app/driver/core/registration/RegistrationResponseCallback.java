/*
 * Serves as the enqueue block of a driver registration call. invoke receives the call's
 * ResponseCallback. It installs RegistrationAction for a response and a lambda that passes a
 * failure's message to the view.
 */
package app.driver.core.registration;

import com.melsator.driview.api.model.RegisterDriverResponse;

import app.network.ResponseCallback;
import app.registration.RegistrationAction;
import app.registration.RegistrationOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets a registration call's handlers: a response goes to RegistrationAction, a failure to the
 * view's onError.
 */
public final class RegistrationResponseCallback extends RegistrationOwner implements Function1<Object, Unit> {
    public RegistrationResponseCallback(RegistrationClient client) {
        super(client);
    }

    @Override
    public Unit invoke(Object value) {
        // The argument arrives as Object; anything other than a ResponseCallback throws
        // ClassCastException here.
        @SuppressWarnings("unchecked")
        ResponseCallback<RegisterDriverResponse> callback = (ResponseCallback<RegisterDriverResponse>) value;
        callback.onSuccess = new RegistrationAction(this);
        callback.onFailure = (Function1<Throwable, Unit>) t -> {
            // A Throwable with no message is reported with an empty string, so onError never
            // receives null.
            String message = t.getMessage();
            client.view.onError("Error", message != null ? message : "");
            return Unit.INSTANCE;
        };
        return Unit.INSTANCE;
    }
}

package app.driver.core.registration;

import com.melsator.driview.api.model.RegisterDriverResponse;

import app.network.ResponseCallback;
import app.registration.RegistrationAction;
import app.registration.RegistrationOwner;
import s.s_2;
import s.x.b.l_2;

/**
 * Sets a registration call's handlers: a response goes to RegistrationAction, a failure to the
 * view's onError.
 */
public final class RegistrationResponseCallback extends RegistrationOwner implements l_2<ResponseCallback<RegisterDriverResponse>, s_2> {
    public RegistrationResponseCallback(RegistrationClient client) {
        super(client);
    }

    @Override
    public Object i(Object value) {
        ResponseCallback<?> callback = (ResponseCallback<?>) value;
        callback.onSuccess = new RegistrationAction(this);
        callback.onFailure = (l_2<Throwable, s_2>) t -> {
            String message = ((Throwable) t).getMessage();
            presenter.view.onError("Error", message != null ? message : "");
            return s_2.a;
        };
        return s_2.a;
    }
}

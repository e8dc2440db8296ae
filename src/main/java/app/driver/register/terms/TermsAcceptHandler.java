/*
 * Success handler for the terms-accept request, installed by TermsController.TermsAcceptCallback.
 * Any HTTP reply resets the retry count and stops the loading state. A 2xx reply then tells the
 * view the terms were accepted; any other status passes the HTTP status message to showError.
 */
package app.driver.register.terms;

import com.melsator.driview.api.model.GeneralResponse;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsAcceptHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TermsController.TermsAcceptCallback wrapper;

    public TermsAcceptHandler(TermsController.TermsAcceptCallback termsAcceptCallback) {
        super(1);
        this.wrapper = termsAcceptCallback;
    }

    @Override
    public Unit invoke(Object value) {
        // The value is the Retrofit Response, and a null value is rejected with an exception.
        Response<GeneralResponse> response = (Response<GeneralResponse>) value;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        }
        // A reply ends the retries; fetch and accept share the count.
        this.wrapper.controller.retryCount = 0;
        this.wrapper.controller.view.showLoading(false);
        if (response.isSuccessful()) {
            this.wrapper.controller.view.onTermsAccepted();
        } else {
            this.wrapper.controller.view.showError(response.message());
        }
        return Unit.INSTANCE;
    }
}

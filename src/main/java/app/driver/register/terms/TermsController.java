/*
 * Drives the terms-of-service flow against the shipment API: fetchTerms loads the terms text for
 * the device locale, and acceptTerms posts an APPROVED answer. Each call builds a new ShipmentApi
 * from the driver id and signature in the shared config and queues the call. The nested callback
 * classes attach success and failure handlers to the ResponseCallback, and those handlers write
 * back to the TermsView. Both requests share retryCount: handlers raise it on failure to allow up
 * to three attempts and reset it on any reply.
 */
package app.driver.register.terms;

import android.content.Context;
import android.util.Log;

import app.driver.core.AppContainer;
import app.api.ApiClientFactory;
import app.api.ShipmentApi;
import app.network.ResponseCallback;
import app.util.CallExtensions;

import com.melsator.driview.api.model.AcceptTermsRequest;
import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.api.model.TermsOfServiceResponse;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public final class TermsController {
    /**
     * Count of failed attempts for whichever request failed last. The four handler classes write
     * it, and it returns to 0 on a reply or after the handlers give up.
     */
    public int retryCount;
    public final Context context;
    public final TermsView view;

    public TermsController(Context context, TermsView termsView) {
        this.context = context;
        this.view = termsView;
    }

    public void acceptTerms() {
        // Loading is shown before the call is queued, and the accept handlers turn it off on both
        // success and failure.
        this.view.showLoading(true);
        CallExtensions.enqueue(new ApiClientFactory().getShipmentApi(AppContainer.getConfig().getDriverId(), AppContainer.getConfig().getSignature()).approveTerms(new AcceptTermsRequest("APPROVED")), new TermsAcceptCallback(this));
    }

    public void fetchTerms() {
        ShipmentApi shipmentApi = new ApiClientFactory().getShipmentApi(AppContainer.getConfig().getDriverId(), AppContainer.getConfig().getSignature());
        // The URL is built by hand from the base URL, the driver id and the default locale. For
        // example, driver 42 with English/US gives the tail
        // v3/drivers/42/terms-of-service?locale=en_US.
        StringBuilder url = new StringBuilder(ApiClientFactory.baseUrl(1) + "v3/drivers/");
        url.append(AppContainer.getConfig().getDriverId());
        url.append("/terms-of-service?locale=");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        url.append(locale.getLanguage());
        // A default locale with no country gives a trailing underscore, as in locale=en_.
        url.append("_");
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "Locale.getDefault()");
        url.append(locale2.getCountry());
        Call termsCall = shipmentApi.getTermsOfService(url.toString());
        // Logs the full request, including the built URL, at info level.
        Log.i("driver API", termsCall.request().toString());
        // Unlike acceptTerms, no loading state is shown while the terms are fetched.
        CallExtensions.enqueue(termsCall, new TermsFetchCallback(this));
    }

    // Attaches the handlers for the terms-of-service request.
    static final class TermsFetchCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        final TermsController controller;

        TermsFetchCallback(TermsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public Unit invoke(Object value) {
            ResponseCallback<TermsOfServiceResponse> callback = (ResponseCallback<TermsOfServiceResponse>) value;
            if (callback == null) {
                Intrinsics.checkNotNullParameter(callback, "$receiver");
                throw null;
            }
            // On a reply, TermsResponseHandler shows the terms; on failure, TermsErrorHandler
            // retries fetchTerms or reports the error.
            callback.onSuccess = new TermsResponseHandler(this);
            callback.onFailure = new TermsErrorHandler(this);
            return Unit.INSTANCE;
        }
    }

    // Attaches the handlers for the accept request; they hide the loading state when it ends.
    static final class TermsAcceptCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        final TermsController controller;

        TermsAcceptCallback(TermsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public Unit invoke(Object value) {
            ResponseCallback<GeneralResponse> callback = (ResponseCallback<GeneralResponse>) value;
            if (callback == null) {
                Intrinsics.checkNotNullParameter(callback, "$receiver");
                throw null;
            }
            // TermsAcceptHandler and AcceptErrorHandler reach the controller through this
            // wrapper's controller field.
            callback.onSuccess = new TermsAcceptHandler(this);
            callback.onFailure = new AcceptErrorHandler(this);
            return Unit.INSTANCE;
        }
    }
}

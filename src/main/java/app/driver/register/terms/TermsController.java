package app.driver.register.terms;

import android.content.Context;
import android.util.Log;

import app.driver.core.AppContainer;
import app.api.ApiClientFactory;
import app.api.ShipmentApi;
import app.network.ResponseCallback;
import app.util.ViewUtils;

import com.melsator.driview.api.model.AcceptTermsRequest;
import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.api.model.TermsOfServiceResponse;

import java.util.Locale;

import s.s_2;
import s.x.b.l_2;
import s.x.c.i;
import s.x.c.j;

public final class TermsController {
    public int retryCount;
    public final Context context;
    public final TermsView view;

    public TermsController(Context context, TermsView termsView) {
        this.context = context;
        this.view = termsView;
    }

    public void acceptTerms() {
        this.view.showLoading(true);
        ViewUtils.enqueue(new ApiClientFactory().getShipmentApi(AppContainer.getConfig().getDriverId(), AppContainer.getConfig().getAuthToken()).approveTerms(new AcceptTermsRequest("APPROVED")), new TermsAcceptCallback(this));
    }

    public void fetchTerms() {
        ShipmentApi shipmentApi = new ApiClientFactory().getShipmentApi(AppContainer.getConfig().getDriverId(), AppContainer.getConfig().getAuthToken());
        StringBuilder url = new StringBuilder(ApiClientFactory.baseUrl(1) + "v3/drivers/");
        url.append(AppContainer.getConfig().getDriverId());
        url.append("/terms-of-service?locale=");
        Locale locale = Locale.getDefault();
        i.b(locale, "Locale.getDefault()");
        url.append(locale.getLanguage());
        url.append("_");
        Locale locale2 = Locale.getDefault();
        i.b(locale2, "Locale.getDefault()");
        url.append(locale2.getCountry());
        f0.d termsOfService = shipmentApi.getTermsOfService(url.toString());
        Log.i("driver API", termsOfService.u().toString());
        ViewUtils.enqueue(termsOfService, new TermsFetchCallback(this));
    }

    // Attaches the handlers for the terms-of-service request.
    static final class TermsFetchCallback extends j implements l_2<ResponseCallback<TermsOfServiceResponse>, s_2> {
        final TermsController controller;

        TermsFetchCallback(TermsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public s_2 i(Object value) {
            ResponseCallback<TermsOfServiceResponse> callback = (ResponseCallback<TermsOfServiceResponse>) value;
            if (callback == null) {
                i.f("$receiver");
                throw null;
            }
            callback.onSuccess = new TermsResponseHandler(this);
            callback.onFailure = new TermsErrorHandler(this);
            return s_2.a;
        }
    }

    // Attaches the handlers for the accept request; they hide the loading state when it ends.
    static final class TermsAcceptCallback extends j implements l_2<ResponseCallback<GeneralResponse>, s_2> {
        final TermsController controller;

        TermsAcceptCallback(TermsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public s_2 i(Object value) {
            ResponseCallback<GeneralResponse> callback = (ResponseCallback<GeneralResponse>) value;
            if (callback == null) {
                i.f("$receiver");
                throw null;
            }
            callback.onSuccess = new TermsAcceptHandler(this);
            callback.onFailure = new AcceptErrorHandler(this);
            return s_2.a;
        }
    }
}

/*
 * Success handler for the terms fetch, installed by TermsController.TermsFetchCallback. Any reply
 * resets the shared retry count. For a 2xx reply with a body, the message is parsed as HTML with
 * Jsoup, its head elements are removed, and the rest is converted to a Spanned and handed to the
 * view. A non-2xx reply or a missing body shows the HTTP status message in a long toast, using the
 * controller's context.
 */
package app.driver.register.terms;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.melsator.driview.api.model.TermsOfServiceResponse;

import retrofit2.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TermsController.TermsFetchCallback wrapper;

    public TermsResponseHandler(TermsController.TermsFetchCallback termsFetchCallback) {
        super(1);
        this.wrapper = termsFetchCallback;
    }

    @Override
    public Unit invoke(Object value) {
        Response<TermsOfServiceResponse> response = (Response<TermsOfServiceResponse>) value;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        }
        // A reply ends the retries; fetch and accept share the count.
        this.wrapper.controller.retryCount = 0;
        if (response.isSuccessful()) {
            TermsOfServiceResponse body = response.body();
            if (body != null) {
                String message = body.getMessage();
                // Parses the terms HTML, drops the <head> elements and shows the rest.
                Document doc = Jsoup.parse(message);
                doc.select("head").remove();
                String html = doc.toString();
                Intrinsics.checkNotNullExpressionValue(html, "doc.toString()");
                // From API 24 (N) the two-argument fromHtml with legacy mode is used, because
                // earlier versions offer only the one-argument form.
                Spanned termsHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
                TermsView view = this.wrapper.controller.view;
                Intrinsics.checkNotNullExpressionValue(termsHtml, "termsHtml");
                view.showTerms(termsHtml);
                return Unit.INSTANCE;
            }
        }
        // Also reached for a successful reply with a null body; the toast then shows that reply's
        // status message.
        Toast.makeText(this.wrapper.controller.context, response.message(), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}

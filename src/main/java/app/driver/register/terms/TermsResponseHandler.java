package app.driver.register.terms;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.melsator.driview.api.model.TermsOfServiceResponse;

import f0.e0_2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import s.s_2;
import s.x.b.l_2;
import s.x.c.i;
import s.x.c.j;

public final class TermsResponseHandler extends j implements l_2<e0_2<TermsOfServiceResponse>, s_2> {
    public final TermsController.TermsFetchCallback wrapper;

    public TermsResponseHandler(TermsController.TermsFetchCallback termsFetchCallback) {
        super(1);
        this.wrapper = termsFetchCallback;
    }

    @Override
    public s_2 i(Object value) {
        e0_2<TermsOfServiceResponse> response = (e0_2<TermsOfServiceResponse>) value;
        if (response == null) {
            i.f("it");
            throw null;
        }
        // A reply ends the retries; fetch and accept share the count.
        this.wrapper.controller.retryCount = 0;
        if (response.a()) {
            TermsOfServiceResponse body = response.b;
            if (body != null) {
                String message = body.getMessage();
                // Parses the terms HTML, drops the <head> elements and shows the rest.
                Document doc = Jsoup.parse(message);
                doc.select("head").remove();
                String html = doc.toString();
                i.b(html, "doc.toString()");
                Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
                TermsView view = this.wrapper.controller.view;
                i.b(fromHtml, "termsHtml");
                view.showTerms(fromHtml);
                return s_2.a;
            }
        }
        Toast.makeText(this.wrapper.controller.context, response.a.i, 1).show();
        return s_2.a;
    }
}

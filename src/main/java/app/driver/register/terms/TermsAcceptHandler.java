package app.driver.register.terms;

import com.melsator.driview.api.model.GeneralResponse;

import f0.e0_2;

import s.s_2;
import s.x.b.l_2;
import s.x.c.i;
import s.x.c.j;

public final class TermsAcceptHandler extends j implements l_2<e0_2<GeneralResponse>, s_2> {
    public final TermsController.TermsAcceptCallback wrapper;

    public TermsAcceptHandler(TermsController.TermsAcceptCallback termsAcceptCallback) {
        super(1);
        this.wrapper = termsAcceptCallback;
    }

    @Override
    public s_2 i(Object value) {
        e0_2<GeneralResponse> response = (e0_2<GeneralResponse>) value;
        if (response == null) {
            i.f("it");
            throw null;
        }
        // A reply ends the retries; fetch and accept share the count.
        this.wrapper.controller.retryCount = 0;
        this.wrapper.controller.view.showLoading(false);
        if (response.a()) {
            this.wrapper.controller.view.onTermsAccepted();
        } else {
            this.wrapper.controller.view.showError(response.a.i);
        }
        return s_2.a;
    }
}

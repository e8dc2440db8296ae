package app.driver.register.terms;

import s.s_2;
import s.x.b.l_2;
import s.x.c.j;

public final class AcceptErrorHandler extends j implements l_2<Throwable, s_2> {
    public final TermsController.TermsAcceptCallback wrapper;

    public AcceptErrorHandler(TermsController.TermsAcceptCallback termsAcceptCallback) {
        super(1);
        this.wrapper = termsAcceptCallback;
    }

    // Retries the request until the attempt limit, then reports the error.
    @Override
    public s_2 i(Object value) {
        Throwable th = (Throwable) value;
        TermsController termsController = this.wrapper.controller;
        termsController.view.showLoading(false);
        if (++termsController.retryCount < 3) {
            termsController.acceptTerms();
        } else {
            termsController.retryCount = 0;
            termsController.view.showError(th != null ? th.getMessage() : null);
        }
        return s_2.a;
    }
}

package app.driver.register.terms;

import s.s_2;
import s.x.b.l_2;
import s.x.c.j;

public final class TermsErrorHandler extends j implements l_2<Throwable, s_2> {
    public final TermsController.TermsFetchCallback wrapper;

    public TermsErrorHandler(TermsController.TermsFetchCallback termsFetchCallback) {
        super(1);
        this.wrapper = termsFetchCallback;
    }

    // Retries the request until the attempt limit, then reports the error.
    @Override
    public s_2 i(Object value) {
        Throwable th = (Throwable) value;
        TermsController termsController = this.wrapper.controller;
        if (++termsController.retryCount < 3) {
            termsController.fetchTerms();
        } else {
            termsController.retryCount = 0;
            String str = "Server Error";
            if (th != null) {
                String message = th.getMessage();
                if (message != null) {
                    str = message;
                }
            }
            this.wrapper.controller.view.showError(str);
        }
        return s_2.a;
    }
}

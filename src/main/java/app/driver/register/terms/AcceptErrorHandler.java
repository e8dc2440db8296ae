/*
 * Failure handler for the terms-accept request, installed by TermsController.TermsAcceptCallback.
 * It hides the loading state, then either retries acceptTerms or shows the error, using the
 * controller's shared retryCount.
 */
package app.driver.register.terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AcceptErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TermsController.TermsAcceptCallback wrapper;

    public AcceptErrorHandler(TermsController.TermsAcceptCallback termsAcceptCallback) {
        super(1);
        this.wrapper = termsAcceptCallback;
    }

    // Retries the request until the attempt limit, then reports the error.
    @Override
    public Unit invoke(Object value) {
        Throwable error = (Throwable) value;
        TermsController termsController = this.wrapper.controller;
        termsController.view.showLoading(false);
        // Pre-increment: failures 1 and 2 retry, and acceptTerms shows loading again. The third
        // failure resets the count to 0 and shows the error, so there are three attempts in total.
        if (++termsController.retryCount < 3) {
            termsController.acceptTerms();
        } else {
            termsController.retryCount = 0;
            // A null throwable passes null to showError.
            termsController.view.showError(error != null ? error.getMessage() : null);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Failure handler for the terms fetch, installed by TermsController.TermsFetchCallback. It retries
 * fetchTerms using the controller's shared retryCount and reports an error once the limit is
 * reached.
 */
package app.driver.register.terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TermsErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TermsController.TermsFetchCallback wrapper;

    public TermsErrorHandler(TermsController.TermsFetchCallback termsFetchCallback) {
        super(1);
        this.wrapper = termsFetchCallback;
    }

    // Retries the request until the attempt limit, then reports the error.
    @Override
    public Unit invoke(Object value) {
        Throwable error = (Throwable) value;
        TermsController termsController = this.wrapper.controller;
        // Failures 1 and 2 call fetchTerms again; the third failure resets the count to 0 and
        // shows the error.
        if (++termsController.retryCount < 3) {
            termsController.fetchTerms();
        } else {
            termsController.retryCount = 0;
            // Falls back to "Server Error" when the failure has no throwable or the throwable has
            // no message.
            String errorMessage = "Server Error";
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    errorMessage = message;
                }
            }
            this.wrapper.controller.view.showError(errorMessage);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callbacks through which TermsController and its handlers update the terms screen.
 */
package app.driver.register.terms;

import android.text.Spanned;

public interface TermsView {
    void showError(String message);

    void showTerms(Spanned termsHtml);

    void onTermsAccepted();

    void showLoading(boolean loading);
}

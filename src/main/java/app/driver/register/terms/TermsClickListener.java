/*
 * Click handler shared by the two buttons of TermsFragment, which are told apart by actionId.
 * Accept starts the terms-accept request through the fragment's controller; cancel hands control
 * back to the host's TermsListener. Both paths log an analytics event.
 */
package app.driver.register.terms;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Handles the accept (0) and cancel (1) buttons of a TermsFragment.
public final class TermsClickListener implements View.OnClickListener {
    public final int actionId;
    public final TermsFragment fragment;

    public TermsClickListener(int actionId, TermsFragment fragment) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        if (action != 0) {
            if (action == 1) {
                this.fragment.getFirebaseAnalytics().logEvent("button_tap_cancel_tos_viewed", null);
                this.fragment.getTermsListener().onTermsCancelled();
                return;
            }
            throw null;
        }
        // The controller is set in onViewCreated, so an accept tap before that throws.
        TermsController termsController = this.fragment.termsController;
        if (termsController != null) {
            termsController.acceptTerms();
            // Logged only after acceptTerms has queued the request.
            this.fragment.getFirebaseAnalytics().logEvent("button_tap_accept_tos_viewed", null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("action");
        throw null;
    }
}

/*
 * Implements TermsView on top of a TermsFragment. Acceptance goes to the host's TermsListener,
 * errors open the fragment's service-unavailable dialog, and loading swaps the accept button for
 * its animation and progress bar. The terms text goes into the fragment's text view.
 */
package app.driver.register.terms;

import android.text.Spanned;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.driver.core.binding.DwellTimerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TermsViewCallbacks implements TermsView {
    public final TermsFragment fragment;

    public TermsViewCallbacks(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public void onTermsAccepted() {
        this.fragment.getTermsListener().onTermsAccepted();
    }

    @Override
    public void showError(String message) {
        // The message argument is not shown; the same dialog appears for every error.
        this.fragment.showServiceUnavailableDialog();
    }

    @Override
    public void showLoading(boolean loading) {
        DwellTimerViewModel binding = this.fragment.getBinding();
        // While loading, the animation plays in place of the button (0 is VISIBLE, 4 is INVISIBLE)
        // and the progress bar is shown.
        if (loading) {
            ImageView shownAnimation = binding.acceptTermsButtonAnimation;
            Intrinsics.checkNotNullExpressionValue(shownAnimation, "acceptTermsButtonAnimation");
            shownAnimation.setVisibility(0);
            binding.acceptTermsButtonAnimation.playAnimation();
            Button button = binding.acceptTermsButton;
            Intrinsics.checkNotNullExpressionValue(button, "acceptTermsButton");
            button.setVisibility(4);
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(0);
            return;
        }
        // When loading ends, the animation stops and hides, the button returns, and the progress
        // bar becomes GONE (8). INVISIBLE keeps the space of the hidden button or animation, so
        // neither shifts the layout.
        binding.acceptTermsButtonAnimation.cancelAnimation();
        ImageView hiddenAnimation = binding.acceptTermsButtonAnimation;
        Intrinsics.checkNotNullExpressionValue(hiddenAnimation, "acceptTermsButtonAnimation");
        hiddenAnimation.setVisibility(4);
        Button button2 = binding.acceptTermsButton;
        Intrinsics.checkNotNullExpressionValue(button2, "acceptTermsButton");
        button2.setVisibility(0);
        ProgressBar progressBar2 = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
        progressBar2.setVisibility(8);
    }

    @Override
    public void showTerms(Spanned termsHtml) {
        if (termsHtml == null) {
            Intrinsics.checkNotNullParameter(termsHtml, "htmlSpanned");
            throw null;
        }
        TextView termsText = this.fragment.termsText;
        // termsText is set in onViewCreated, so a reply that arrives before then throws here.
        if (termsText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtTerms");
            throw null;
        }
        termsText.setText(termsHtml);
    }
}

package app.driver.register.terms;

import android.text.Spanned;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.driver.core.binding.DwellTimerViewModel;

import s.x.c.i;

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
        this.fragment.showServiceUnavailableDialog();
    }

    @Override
    public void showLoading(boolean loading) {
        DwellTimerViewModel binding = this.fragment.getBinding();
        if (loading) {
            ImageView imageView = binding.acceptTermsButtonAnimation;
            i.b(imageView, "acceptTermsButtonAnimation");
            imageView.setVisibility(0);
            binding.acceptTermsButtonAnimation.playAnimation();
            Button button = binding.acceptTermsButton;
            i.b(button, "acceptTermsButton");
            button.setVisibility(4);
            ProgressBar progressBar = binding.progressBar;
            i.b(progressBar, "progressBar");
            progressBar.setVisibility(0);
            return;
        }
        binding.acceptTermsButtonAnimation.cancelAnimation();
        ImageView imageView2 = binding.acceptTermsButtonAnimation;
        i.b(imageView2, "acceptTermsButtonAnimation");
        imageView2.setVisibility(4);
        Button button2 = binding.acceptTermsButton;
        i.b(button2, "acceptTermsButton");
        button2.setVisibility(0);
        ProgressBar progressBar2 = binding.progressBar;
        i.b(progressBar2, "progressBar");
        progressBar2.setVisibility(8);
    }

    @Override
    public void showTerms(Spanned spanned) {
        if (spanned == null) {
            i.f("htmlSpanned");
            throw null;
        }
        TextView termsText = this.fragment.termsText;
        if (termsText == null) {
            i.g("txtTerms");
            throw null;
        }
        termsText.setText(spanned);
    }
}

/*
 * Holds the terms screen's views in public final fields that are set once in the constructor, with
 * no null checks.
 */
package app.driver.core.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The binding of fragment_show_terms, the terms of service screen.
 */
public final class DwellTimerViewModel {
  public final RelativeLayout root;

  public final Button acceptTermsButton;

  public final LottieAnimationView acceptTermsButtonAnimation;

  public final TextView cancelLink;

  public final ProgressBar progressBar;

  public DwellTimerViewModel(RelativeLayout rootView, Button acceptTermsButton,
      LottieAnimationView acceptTermsButtonAnimation, TextView cancelLink,
      LinearLayout optionsContainer, ProgressBar progressBar, TextView txtTerms) {
    // The rootView argument is stored in the field named root, so callers read it as root.
    this.root = rootView;
    this.acceptTermsButton = acceptTermsButton;
    this.acceptTermsButtonAnimation = acceptTermsButtonAnimation;
    this.cancelLink = cancelLink;
    this.progressBar = progressBar;
  }
}

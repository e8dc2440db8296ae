/*
 * Plain holder for the code entry screen's thirteen views, each kept in a public final field set
 * once by the constructor. Callers reach the code entry component, error text, resend controls and
 * verify button directly.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.melsator.driview.onboarding.ui.CodeEntryComponent;

/**
 * Holds the views of fragment_enter_code, in the layout's order.
 */
public final class EnterCodeBinding {
  public final LinearLayout root;

  public final LottieAnimationView animation;

  public final TextView changePhoneNumber;

  public final CodeEntryComponent codeEntryComponent;

  public final TextView codeErrorMessage;

  public final TextView codeInfoText;

  public final TextView codeTitle;

  public final TextView expectedCodeText;

  public final ImageView lockGraphic;

  public final TextView resendCode;

  public final LinearLayout resendCodeContainer;

  public final Button verifyCodeButton;

  public final LottieAnimationView verifyCodeButtonAnimation;

  /**
   * Arguments are stored without null checks, in the same order as the fields; the first argument,
   * rootView, goes into the field named root.
   */
  public EnterCodeBinding(LinearLayout rootView, LottieAnimationView animation,
      TextView changePhoneNumber, CodeEntryComponent codeEntryComponent, TextView codeErrorMessage,
      TextView codeInfoText, TextView codeTitle, TextView expectedCodeText, ImageView lockGraphic,
      TextView resendCode, LinearLayout resendCodeContainer, Button verifyCodeButton,
      LottieAnimationView verifyCodeButtonAnimation) {
    this.root = rootView;
    // animation and verifyCodeButtonAnimation are separate Lottie views, so a caller animating one
    // leaves the other untouched.
    this.animation = animation;
    this.changePhoneNumber = changePhoneNumber;
    this.codeEntryComponent = codeEntryComponent;
    this.codeErrorMessage = codeErrorMessage;
    this.codeInfoText = codeInfoText;
    this.codeTitle = codeTitle;
    this.expectedCodeText = expectedCodeText;
    this.lockGraphic = lockGraphic;
    this.resendCode = resendCode;
    this.resendCodeContainer = resendCodeContainer;
    this.verifyCodeButton = verifyCodeButton;
    this.verifyCodeButtonAnimation = verifyCodeButtonAnimation;
  }
}

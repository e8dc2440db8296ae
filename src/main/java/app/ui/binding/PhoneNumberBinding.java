/*
 * Groups the phone number screen's views as final fields, so the screen can read its root, error
 * text, number field, request button and button animation without looking each one up again.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryCodePicker;

/**
 * Holds the views of fragment_phone_number that the phone number screen reads.
 */
public final class PhoneNumberBinding {
  public final LinearLayout root;

  public final TextView errorMessage;

  public final AppCompatEditText phoneNumberEditText;

  public final Button requestCodeButton;

  public final LottieAnimationView requestCodeButtonAnimation;

  /**
   * Each view is stored as given, with no null check, so a caller that passes null gets a null
   * field.
   */
  public PhoneNumberBinding(LinearLayout rootView, CountryCodePicker countryCodePicker,
      TextView errorMessage, ImageView onboardingGraphic, AppCompatEditText phoneNumberEditText,
      Button requestCodeButton, LottieAnimationView requestCodeButtonAnimation) {
    this.root = rootView;
    this.errorMessage = errorMessage;
    this.phoneNumberEditText = phoneNumberEditText;
    this.requestCodeButton = requestCodeButton;
    this.requestCodeButtonAnimation = requestCodeButtonAnimation;
  }
}

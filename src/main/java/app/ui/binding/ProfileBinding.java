package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileBinding {
  public final ConstraintLayout root;

  public final Button button;

  public final AppCompatImageView iconView;

  /**
   * iconView takes the argument named closeButton, not activeTrackingImage, and button takes signupButton. With many
   * image views of the same type, argument order alone decides which view is exposed.
   */
  public ProfileBinding(ConstraintLayout rootView, AppCompatImageView activeTrackingImage,
      TextView activeTrackingText, AppCompatImageView analyticsImage,
      TextView analyticsText, AppCompatImageView closeButton,
      AppCompatImageView pricingImage, TextView pricingText,
      AppCompatImageView shareShipmentsImage, TextView shareShipmentsText,
      AppCompatImageView shipmentNotificationImage, TextView shipmentNotificationText,
      Button signupButton, TextView vocInfoScreenTitleText,
      TextView vocInfoScreenToolbarText) {
    this.root = rootView;
    this.iconView = closeButton;
    this.button = signupButton;
  }
}

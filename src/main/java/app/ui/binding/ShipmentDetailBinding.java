/*
 * Keeps a detail screen's root, icon and two buttons. The title, subtitle and progress arguments
 * are dropped. Both buttons are of type Button and sit apart, with progress between them, so
 * argument position alone decides which is primary.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShipmentDetailBinding {
  public final ConstraintLayout rootView;

  public final Button primaryButton;

  public final ImageView iconView;

  public final Button secondaryButton;

  public ShipmentDetailBinding(ConstraintLayout rootView, ImageView icon,
      TextView titleView, TextView subtitle, Button primaryButton,
      ProgressBar progress, Button secondaryButton) {
    this.rootView = rootView;
    this.iconView = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}

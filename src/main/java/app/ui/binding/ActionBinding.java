package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionBinding {
  public final ConstraintLayout root;

  public final Button buttonPrimary;

  public final Button buttonSecondary;

  public final ImageView iconView;

  /**
   * buttonPrimary takes buttonCompleteWithPod and buttonSecondary takes buttonCompleteWithoutPod. Both are Button, so
   * swapped arguments would compile and swap the fields.
   */
  public ActionBinding(ConstraintLayout rootView, Button buttonCompleteWithPod,
      Button buttonCompleteWithoutPod, ImageView closeIcon, TextView dwellTimeTitleLabel,
      TextView dwellTimeTitleMessage) {
    this.root = rootView;
    this.buttonPrimary = buttonCompleteWithPod;
    this.buttonSecondary = buttonCompleteWithoutPod;
    this.iconView = closeIcon;
  }
}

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
   * buttonPrimary takes fromButton and buttonSecondary takes openButton. Both are Button, so
   * swapped arguments would compile and swap the fields.
   */
  public ActionBinding(ConstraintLayout rootView, Button fromButton,
      Button openButton, ImageView fromIcon, TextView toText,
      TextView fromText) {
    this.root = rootView;
    this.buttonPrimary = fromButton;
    this.buttonSecondary = openButton;
    this.iconView = fromIcon;
  }
}

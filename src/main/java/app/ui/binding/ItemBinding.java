package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an item's root layout and its button. Both are final, so they are fixed for the binding's
 * lifetime.
 */
public final class ItemBinding {
  public final ConstraintLayout root;

  public final Button button;

  public ItemBinding(ConstraintLayout rootView, Button namebtn,
      TextView instanceName, ImageView fabControl,
      TextView titleView, TextView detailText) {
    this.root = rootView;
    this.button = namebtn;
  }
}

/*
 * Keeps only the root and the bottom button. The heading, icon and two description texts passed in
 * are dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
  public final ConstraintLayout root;

  public final Button button;

  public ItemBinding(ConstraintLayout rootView, Button bottomButton,
      TextView permissionHeading, ImageView permissionIcon,
      TextView txtLocationPermissionDescription, TextView txtLocationPermissionDescription2) {
    this.root = rootView;
    this.button = bottomButton;
  }
}

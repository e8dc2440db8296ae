/*
 * Keeps only a dialog's root and its bottom button. The constructor also receives three
 * description texts, a heading and an icon, but stores none of them.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
  public final ConstraintLayout root;

  public final Button button;

  public DialogBinding(ConstraintLayout rootView, Button bottomButton,
      TextView locationPermissionDescription, TextView locationPermissionDescription2, TextView locationPermissionDescription3,
      TextView permissionHeading, ImageView permissionIcon) {
    this.root = rootView;
    this.button = bottomButton;
  }
}

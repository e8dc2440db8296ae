/*
 * Wraps a scrollable sheet and keeps only its NestedScrollView root and the btnRefresh button,
 * exposed as actionButton. The image, group and two text arguments are dropped. MapScreenBinding
 * takes one as navBinding.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class SheetBinding {
  public final NestedScrollView scrollView;

  public final Button actionButton;

  public SheetBinding(NestedScrollView rootView, Button btnRefresh,
      AppCompatImageView sheetImage, ConstraintLayout sheetGroup,
      TextView sheetTitle, TextView sheetLocation) {
    this.scrollView = rootView;
    this.actionButton = btnRefresh;
  }
}

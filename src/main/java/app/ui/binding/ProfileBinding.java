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
   * iconView takes the argument named header, not avatar, and button takes timeCursor. With many
   * image views of the same type, argument order alone decides which view is exposed.
   */
  public ProfileBinding(ConstraintLayout rootView, AppCompatImageView avatar,
      TextView usernameText, AppCompatImageView background,
      TextView subheadingLabel, AppCompatImageView header,
      AppCompatImageView mainTitle, TextView subtitle,
      AppCompatImageView footerDivider, TextView footerBadge,
      AppCompatImageView textColor, TextView firstLabel,
      Button timeCursor, TextView secondLabel,
      TextView rightSection) {
    this.root = rootView;
    this.iconView = header;
    this.button = timeCursor;
  }
}

package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView avatarView;

  public final TextInputLayout inputAddress;

  public final TextInputLayout inputEmail;

  public final TextInputLayout inputName;

  public final TextInputLayout inputPhone;

  public final LinearLayout detailsLayout;

  public final ConstraintLayout containerLayout;

  public final ProgressBar progressBar;

  public final TextView footerView;

  public final TextView hintView;

  public final TextView labelEmail;

  public final TextView labelName;

  public final TextView labelPhone;

  /**
   * Fields are bound by position. inputName and labelName take manifestNumberLayout and
   * manifestNumberView, labelEmail takes title, labelPhone takes locationView and hintView takes
   * orientation. The four TextInputLayout parameters share a type, as do the many TextView ones,
   * so a reordered call compiles but rewires the form.
   */
  public FormBinding(ConstraintLayout rootView, AppCompatImageView avatar,
      TextInputLayout manifestNumberLayout, TextView manifestNumberView,
      TextInputLayout inputEmail, TextView title,
      TextInputLayout inputPhone, TextView locationView,
      ProgressBar progress, TextInputLayout inputAddress,
      LinearLayout layout, TextView footer, TextView orientation,
      TextView titleView, TextView subtitle, ConstraintLayout container,
      TextView weightTitle) {
    this.root = rootView;
    this.avatarView = avatar;
    this.inputName = manifestNumberLayout;
    this.labelName = manifestNumberView;
    this.inputEmail = inputEmail;
    this.labelEmail = title;
    this.inputPhone = inputPhone;
    this.labelPhone = locationView;
    this.progressBar = progress;
    this.inputAddress = inputAddress;
    this.detailsLayout = layout;
    this.footerView = footer;
    this.hintView = orientation;
    this.containerLayout = container;
  }
}

package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView closeButton;

  public final TextInputLayout relationshipLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout companyLayout;

  public final TextInputLayout nameLayout;

  public final LinearLayout sendButton;

  public final ConstraintLayout vocRequestParentLayout;

  public final ProgressBar progressBar;

  public final TextView sendButtonText;

  public final TextView vocInfoScreenErrorMessage;

  public final TextView emailValidationLabel;

  public final TextView companyValidationLabel;

  public final TextView nameValidationLabel;

  /**
   * Fields are bound by position, in the order VocRequestFragment passes the views of
   * fragment_voc_request. The TextInputLayout and TextView parameters share a type, so a reordered
   * call compiles but rewires the form.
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
    this.closeButton = avatar;
    this.companyLayout = manifestNumberLayout;
    this.companyValidationLabel = manifestNumberView;
    this.emailLayout = inputEmail;
    this.emailValidationLabel = title;
    this.nameLayout = inputPhone;
    this.nameValidationLabel = locationView;
    this.progressBar = progress;
    this.relationshipLayout = inputAddress;
    this.sendButton = layout;
    this.sendButtonText = footer;
    this.vocInfoScreenErrorMessage = orientation;
    this.vocRequestParentLayout = container;
  }
}

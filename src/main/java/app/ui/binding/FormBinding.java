/*
 * Holds a form screen's views so calling code can reach its input layouts, validation labels, send
 * control, progress bar and error text without view lookups. Each stored argument goes into the
 * field of the same name. The subtitle, title and toolbar text views are accepted but not stored.
 */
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

  /**
   * relationshipLayout is the only input layout that has no validation label field.
   */
  public final TextInputLayout relationshipLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout companyLayout;

  public final TextInputLayout nameLayout;

  /**
   * The send control is typed as a LinearLayout, not a Button. Its label is the separate
   * sendButtonText field.
   */
  public final LinearLayout sendButton;

  /**
   * This is a second ConstraintLayout next to root. The two come from separate arguments, and
   * nothing checks whether they are the same view.
   */
  public final ConstraintLayout vocRequestParentLayout;

  public final ProgressBar progressBar;

  public final TextView sendButtonText;

  /**
   * This label stands apart from the company, email and name validation labels.
   */
  public final TextView vocInfoScreenErrorMessage;

  public final TextView emailValidationLabel;

  public final TextView companyValidationLabel;

  public final TextView nameValidationLabel;

  /**
   * Fields are bound by position, in the order VocRequestFragment passes the views of
   * fragment_voc_request. The TextInputLayout and TextView parameters share a type, so a reordered
   * call compiles but rewires the form.
   */
  public FormBinding(ConstraintLayout rootView, AppCompatImageView closeButton,
      TextInputLayout companyLayout, TextView companyValidationLabel,
      TextInputLayout emailLayout, TextView emailValidationLabel,
      TextInputLayout nameLayout, TextView nameValidationLabel,
      ProgressBar progressBar, TextInputLayout relationshipLayout,
      LinearLayout sendButton, TextView sendButtonText, TextView vocInfoScreenErrorMessage,
      TextView vocInfoScreenSubtitleText, TextView vocInfoScreenTitleText, ConstraintLayout vocRequestParentLayout,
      TextView vocRequestScreenToolbarText) {
    // No argument is null-checked, so a null view is stored as it is and fails only when used.
    this.root = rootView;
    this.closeButton = closeButton;
    this.companyLayout = companyLayout;
    this.companyValidationLabel = companyValidationLabel;
    this.emailLayout = emailLayout;
    this.emailValidationLabel = emailValidationLabel;
    this.nameLayout = nameLayout;
    this.nameValidationLabel = nameValidationLabel;
    this.progressBar = progressBar;
    this.relationshipLayout = relationshipLayout;
    this.sendButton = sendButton;
    this.sendButtonText = sendButtonText;
    this.vocInfoScreenErrorMessage = vocInfoScreenErrorMessage;
    this.vocRequestParentLayout = vocRequestParentLayout;
  }
}

/*
 * Plain holder for the settings screen's views. The constructor copies its arguments into public
 * final fields, so each view reference is fixed once the binding is built. Callers reach the views
 * directly through the fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The views of activity_settings, in the order SettingsActivity passes them.
 */
public final class ActivitySettingsBinding {
  /**
   * rootView and activitySettingsParentLayout are separate arguments, so the caller decides
   * whether they are the same layout.
   */
  public final RelativeLayout rootView;

  public final RelativeLayout activitySettingsParentLayout;

  public final ImageView imagePrivacyPolicy;

  public final TextView labelPrivacyPolicy;

  public final ImageView newFeatureImage;

  public final TextView viewApplicationVersion;

  public final TextView viewRegisteredNumber;

  public final Spinner viewSpinnerLanguage;

  public final LinearLayout visibilityOperationsCenterLayout;

  public final LinearLayout yourShipmentsLayout;

  public ActivitySettingsBinding(RelativeLayout rootView, RelativeLayout activitySettingsParentLayout,
      LinearLayout asLl1, ImageView imagePrivacyPolicy, TextView labelPrivacyPolicy,
      ImageView newFeatureImage, TextView viewApplicationVersion, TextView viewRegisteredNumber,
      Spinner viewSpinnerLanguage, LinearLayout visibilityOperationsCenterLayout,
      LinearLayout yourShipmentsLayout) {
    // No argument is checked, so a null view is stored as given and fails only when a caller uses
    // that field.
    this.rootView = rootView;
    this.activitySettingsParentLayout = activitySettingsParentLayout;
    this.imagePrivacyPolicy = imagePrivacyPolicy;
    this.labelPrivacyPolicy = labelPrivacyPolicy;
    this.newFeatureImage = newFeatureImage;
    this.viewApplicationVersion = viewApplicationVersion;
    this.viewRegisteredNumber = viewRegisteredNumber;
    this.viewSpinnerLanguage = viewSpinnerLanguage;
    this.visibilityOperationsCenterLayout = visibilityOperationsCenterLayout;
    this.yourShipmentsLayout = yourShipmentsLayout;
  }
}

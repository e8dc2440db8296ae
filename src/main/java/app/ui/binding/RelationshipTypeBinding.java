/*
 * Gives the relationship bottom sheet's three rows (dispatcher, other and self) and the icon of
 * each as final fields, so the sheet can attach row clicks and switch the icons.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of relationship_type_bottom_sheet_layout: a row and its radio icon for each
 * relationship.
 */
public final class RelationshipTypeBinding {
  public final LinearLayout root;

  public final AppCompatImageView dispatcherIcon;

  public final LinearLayout dispatcherLayout;

  public final AppCompatImageView otherIcon;

  public final LinearLayout otherLayout;

  public final AppCompatImageView selfIcon;

  public final LinearLayout selfLayout;

  /**
   * Each row's layout follows its icon in the argument list. Two arguments of the same type can be
   * swapped and still compile, so the order must match the fields.
   */
  public RelationshipTypeBinding(LinearLayout rootView, AppCompatImageView dispatcherIcon,
      LinearLayout dispatcherLayout, AppCompatImageView otherIcon, LinearLayout otherLayout,
      AppCompatImageView selfIcon, LinearLayout selfLayout) {
    this.root = rootView;
    this.dispatcherIcon = dispatcherIcon;
    this.dispatcherLayout = dispatcherLayout;
    this.otherIcon = otherIcon;
    this.otherLayout = otherLayout;
    this.selfIcon = selfIcon;
    this.selfLayout = selfLayout;
  }
}

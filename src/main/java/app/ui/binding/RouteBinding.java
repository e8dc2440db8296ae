/*
 * Holds a route row's views. Field names differ from parameter names: iconView takes label,
 * badgeView takes secondary, titleView takes nameView, labelView takes detail and bodyLayout takes
 * right. The centerLayout argument is accepted but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class RouteBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout bodyLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final ImageView iconView;

  public final ImageView badgeView;

  public final TextView titleView;

  public final TextView labelView;

  public final TextView valueView;

  public final Spinner spinner;

  public RouteBinding(RelativeLayout rootView, RelativeLayout right,
      LinearLayout centerLayout, ImageView label, TextView detail, ImageView secondary,
      TextView nameView, TextView value, Spinner spinner, LinearLayout layout,
      LinearLayout container) {
    this.rootView = rootView;
    this.bodyLayout = right;
    // leftLayout and rightLayout come from the last two arguments, layout and container. Both are
    // LinearLayout, so only their order decides which side is which.
    this.leftLayout = layout;
    this.rightLayout = container;
    this.iconView = label;
    this.badgeView = secondary;
    this.titleView = nameView;
    this.labelView = detail;
    this.valueView = value;
    this.spinner = spinner;
  }
}

package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollPanelBinding {
  public final ScrollView scrollView;

  public final Button button;

  public final TextView textView;

  /**
   * textView takes locationPermissionDescription, the second TextView argument, not allSetExtraCopy. Argument order
   * decides which text view is exposed.
   */
  public ScrollPanelBinding(ScrollView rootView, TextView allSetExtraCopy,
      Button bottomButton, TextView locationPermissionDescription,
      TextView permissionHeading, ImageView permissionIcon) {
    this.scrollView = rootView;
    this.button = bottomButton;
    this.textView = locationPermissionDescription;
  }
}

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
   * textView takes managerValue, the second TextView argument, not fromMessage. Argument order
   * decides which text view is exposed.
   */
  public ScrollPanelBinding(ScrollView rootView, TextView fromMessage,
      Button namebtn, TextView managerValue,
      TextView contentView, ImageView leftIcon) {
    this.scrollView = rootView;
    this.button = namebtn;
    this.textView = managerValue;
  }
}

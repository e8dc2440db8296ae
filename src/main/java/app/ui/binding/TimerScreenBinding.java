package app.ui.binding;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one layout's views as final fields. Each field is set once in the constructor, and nothing
 * here checks for null.
 */
public final class TimerScreenBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ConstraintLayout contentView;

  public final ImageView iconView;

  public final ImageView imageView;

  public final LinearLayout listLayout;

  public final ProgressBar progressBar;

  public final Chronometer timerView;

  public final ImageView thumbView;

  public final ImageView infoView;

  public final TextView titleView;

  public TimerScreenBinding(ConstraintLayout rootView, AppCompatTextView button, ImageView icon,
      Chronometer timer, AppCompatTextView secondaryTimer,
      AppCompatTextView secondaryTextView, ConstraintLayout content,
      TextView textView, TextView secondaryText, TextView titleText,
      ImageView image, LinearLayout layout, ProgressBar progress,
      ImageView thumb, LinearLayout peripheralLayout, ImageView info,
      LinearLayout linearLayout, Button actionButton) {
    // Fields are filled by argument position, so callers must pass views in the declared order.
    // titleView comes from textView, and listLayout from the LinearLayout just before
    // actionButton.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentView = content;
    this.iconView = icon;
    this.titleView = textView;
    this.imageView = image;
    this.progressBar = progress;
    this.timerView = timer;
    this.thumbView = thumb;
    this.infoView = info;
    this.listLayout = linearLayout;
  }
}

/*
 * Holds a dwell-time screen's views: a Chronometer, back, pause, resume and reset icons, a
 * progress bar, a list layout, a content layout, a title and a submit button exposed as
 * actionButton. The constructor takes eighteen views and stores eleven. The status, total, hint,
 * subtitle and label texts and the dwellButtons and dwellExtra layouts are dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TimerScreenBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ConstraintLayout contentView;

  public final ImageView backIcon;

  public final ImageView pauseIcon;

  public final LinearLayout listLayout;

  public final ProgressBar progressBar;

  /**
   * A Chronometer counts from its base once it is started; this binding only exposes it and does
   * not start it.
   */
  public final Chronometer timerView;

  /**
   * resetIcon and resumeIcon are both ImageView, with only dwellExtra between them in the argument
   * list, so passing them in swapped order would compile.
   */
  public final ImageView resetIcon;

  public final ImageView resumeIcon;

  public final TextView titleView;

  public TimerScreenBinding(ConstraintLayout rootView, AppCompatTextView txtDwellStatus, ImageView imgBack,
      Chronometer dwellChronometer, AppCompatTextView txtDwellTotal,
      AppCompatTextView txtDwellHint, ConstraintLayout dwellContent,
      TextView txtDwellTitle, TextView txtDwellSubtitle, TextView txtDwellLabel,
      ImageView imgPause, LinearLayout dwellButtons, ProgressBar dwellProgressBar,
      ImageView imgReset, LinearLayout dwellExtra, ImageView imgResume,
      LinearLayout dwellList, Button btnSubmitDwellTime) {
    // Fields are filled by argument position, so callers must pass views in the declared order.
    // titleView comes from txtDwellTitle, and listLayout from the LinearLayout just before
    // btnSubmitDwellTime.
    this.rootView = rootView;
    this.actionButton = btnSubmitDwellTime;
    this.contentView = dwellContent;
    this.backIcon = imgBack;
    this.titleView = txtDwellTitle;
    this.pauseIcon = imgPause;
    this.progressBar = dwellProgressBar;
    this.timerView = dwellChronometer;
    this.resetIcon = imgReset;
    this.resumeIcon = imgResume;
    this.listLayout = dwellList;
  }
}

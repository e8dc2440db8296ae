package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

/**
 * Holds the map screen's views plus a nested SheetBinding. navBinding gives access to the sheet's
 * own fields instead of copying them here.
 */
public final class MapScreenBinding {
  public final RelativeLayout root;

  public final RelativeLayout leftPanel;

  public final SheetBinding navBinding;

  public final LinearLayout contentLayout;

  public final LottieAnimationView animationView;

  public final RecyclerViewIndicator indicator;

  public final RelativeLayout rightPanel;

  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView footerView;

  public final TextView headerView;

  public final TextView priceView;

  public final TextView statusView;

  public final TextView subtitleView;

  // The names the tracking screen's observers read
  public final RecyclerView trackedShipmentsRecycler;

  public final RecyclerViewIndicator shipmentsRecyclerIndicator;

  public final RelativeLayout rlContent;

  /**
   * The mapping is by position, and many parameters share a type. contentLayout takes
   * bottomNavigationView, recyclerView takes listView, animationView takes logo, headerView takes
   * textView, priceView takes titleView and footerView takes detailView. Reordering same-typed
   * arguments rewires fields without a compile error.
   */
  public MapScreenBinding(RelativeLayout root, SheetBinding navBinding, ImageView image,
      LinearLayoutCompat layoutCompat, LinearLayout bottomNavigationView,
      RelativeLayout leftPanel, RelativeLayout rightPanel,
      RecyclerViewIndicator indicator, RecyclerView listView, LottieAnimationView logo,
      ProgressBar progressBar, LinearLayout viewContainer, TextView textView,
      TextView subtitle, TextView titleView, TextView statusText, TextView detailView) {
    this.root = root;
    this.navBinding = navBinding;
    this.imageView = image;
    this.contentLayout = bottomNavigationView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.indicator = indicator;
    this.recyclerView = listView;
    this.animationView = logo;
    this.progressBar = progressBar;
    this.headerView = textView;
    this.subtitleView = subtitle;
    this.priceView = titleView;
    this.statusView = statusText;
    this.footerView = detailView;
    this.trackedShipmentsRecycler = listView;
    this.shipmentsRecyclerIndicator = indicator;
    this.rlContent = rightPanel;
  }
}

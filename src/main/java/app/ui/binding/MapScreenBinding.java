/*
 * Holds the tracking screen's views in one place, including a nested SheetBinding passed in as
 * navBinding. Fields are filled by argument position. Three views have two field names each:
 * recyclerView and trackedShipmentsRecycler, indicator and shipmentsRecyclerIndicator, and
 * rightPanel and rlContent point to the same objects. Changing the view through one name is
 * therefore seen through the other. The emptyLayout and viewContainer arguments are accepted but
 * not stored.
 */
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

public final class MapScreenBinding {
  public final RelativeLayout root;

  /**
   * leftPanel is filled from the topBar argument.
   */
  public final RelativeLayout leftPanel;

  /**
   * This SheetBinding is built elsewhere and passed in whole. Its actionButton and scrollView are
   * reached through this field.
   */
  public final SheetBinding navBinding;

  public final LinearLayout contentLayout;

  public final LottieAnimationView animationView;

  public final RecyclerViewIndicator indicator;

  /**
   * rightPanel holds the rlContent argument, the same object as the rlContent field.
   */
  public final RelativeLayout rightPanel;

  /**
   * This field is filled from trackingProgressBar.
   */
  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView footerView;

  public final TextView headerView;

  public final TextView noLoadsText;

  public final TextView statusView;

  public final TextView subtitleView;

  // The names the tracking screen's observers read
  public final RecyclerView trackedShipmentsRecycler;

  public final RecyclerViewIndicator shipmentsRecyclerIndicator;

  public final RelativeLayout rlContent;

  /**
   * The mapping is by position, and many parameters share a type. contentLayout takes
   * bottomNavigation, recyclerView takes trackedShipmentsRecycler, animationView takes animationView, headerView takes
   * txtTitle, noLoadsText takes txtNoLoads and footerView takes txtFooter. Reordering same-typed
   * arguments rewires fields without a compile error.
   */
  public MapScreenBinding(RelativeLayout trackingRoot, SheetBinding navBinding, ImageView imgVoc,
      LinearLayoutCompat emptyLayout, LinearLayout bottomNavigation,
      RelativeLayout topBar, RelativeLayout rlContent,
      RecyclerViewIndicator shipmentsRecyclerIndicator, RecyclerView trackedShipmentsRecycler, LottieAnimationView animationView,
      ProgressBar trackingProgressBar, LinearLayout viewContainer, TextView txtTitle,
      TextView txtSubtitle, TextView txtNoLoads, TextView txtStatus, TextView txtFooter) {
    this.root = trackingRoot;
    this.navBinding = navBinding;
    // imageView takes imgVoc, the only ImageView argument.
    this.imageView = imgVoc;
    this.contentLayout = bottomNavigation;
    this.leftPanel = topBar;
    this.rightPanel = rlContent;
    this.indicator = shipmentsRecyclerIndicator;
    this.recyclerView = trackedShipmentsRecycler;
    this.animationView = animationView;
    this.progressBar = trackingProgressBar;
    this.headerView = txtTitle;
    this.subtitleView = txtSubtitle;
    this.noLoadsText = txtNoLoads;
    this.statusView = txtStatus;
    this.footerView = txtFooter;
    this.trackedShipmentsRecycler = trackedShipmentsRecycler;
    this.shipmentsRecyclerIndicator = shipmentsRecyclerIndicator;
    this.rlContent = rlContent;
  }
}

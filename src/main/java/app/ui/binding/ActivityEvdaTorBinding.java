/*
 * Holds the past loads screen's five views in public final fields, copied unchanged from the
 * constructor. ActivityShipmentsBinding extends this class without adding views, so code may
 * receive either type.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of activity_shipments, the past loads screen.
 */
public class ActivityEvdaTorBinding {
  public final ConstraintLayout rootView;

  public final TextView noShipmentsText;

  public final ProgressBar shipmentsProgressBar;

  public final RecyclerView shipmentsRecyclerView;

  public final SwipeRefreshLayout swipeContainer;

  /**
   * No argument is checked; a null view is stored and fails only when that field is used.
   */
  public ActivityEvdaTorBinding(ConstraintLayout rootView, TextView noShipmentsText,
      ProgressBar shipmentsProgressBar, RecyclerView shipmentsRecyclerView,
      SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noShipmentsText = noShipmentsText;
    this.shipmentsProgressBar = shipmentsProgressBar;
    this.shipmentsRecyclerView = shipmentsRecyclerView;
    this.swipeContainer = swipeContainer;
  }
}

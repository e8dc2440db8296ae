/*
 * Subclass of ActivityEvdaTorBinding that adds nothing, so code typed against either class reaches
 * the same five view fields.
 */
package app.driver.core.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ActivityEvdaTorBinding;

/**
 * The past loads screen's binding under the name its activity uses.
 */
public final class ActivityShipmentsBinding extends ActivityEvdaTorBinding {
  public ActivityShipmentsBinding(ConstraintLayout rootView, TextView noShipmentsText,
      ProgressBar shipmentsProgressBar, RecyclerView shipmentsRecyclerView,
      SwipeRefreshLayout swipeContainer) {
    // Passes every view to the parent unchanged and in the same order; the parent constructor does
    // the storing.
    super(rootView, noShipmentsText, shipmentsProgressBar, shipmentsRecyclerView, swipeContainer);
  }
}

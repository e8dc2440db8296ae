/*
 * Exposes a list screen's root, recycler and two text views. titleView takes bolNumber and
 * footerView takes txtCustomerName, and the shipmentStatus argument is not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView footerView;

  public ListScreenBinding(LinearLayout rootView, TextView bolNumber,
      TextView shipmentStatus, RecyclerView shipmentsRecyclerView,
      TextView txtCustomerName) {
    this.rootView = rootView;
    this.titleView = bolNumber;
    this.recyclerView = shipmentsRecyclerView;
    this.footerView = txtCustomerName;
  }
}

package app.evdator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsator.driview.evdator.EvdaTorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler that restarts paging from the first page.
 */
public final class EvdaTorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EvdaTorActivity activity;

    public EvdaTorRefreshListener(EvdaTorActivity evdaTorActivity) {
        this.activity = evdaTorActivity;
    }

    @Override
    public final void onRefresh() {
        EvdaTorActivity evdaTorActivity = this.activity;
        // With pageOffset back at 0, the next result is treated as a first page and the adapter is
        // rebuilt.
        evdaTorActivity.pageOffset = 0;
        evdaTorActivity.shipments.clear();
        // The emptied list's rows go with its adapter, as in onResume; the first page sets a new one.
        EvdaTorActivity.getBinding(this.activity).shipmentsRecyclerView.setAdapter(null);
        // The list stays frozen while it is emptied, until EvdaTorShipmentsObserver unsuppresses
        // it on the next result.
        EvdaTorActivity.getBinding(this.activity).shipmentsRecyclerView.suppressLayout(true);
        EvdaTorViewModel viewModel = this.activity.viewModel;
        if (viewModel != null) {
            viewModel.refreshShipments();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}

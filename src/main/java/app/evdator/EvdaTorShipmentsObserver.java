/*
 * Applies each shipments ApiResult to the activity's screen and paging state. Every result first
 * hides the progress bar, stops the refresh animation and unfreezes the list; a failure shows the
 * empty-state text and a service-unavailable dialog. A successful non-empty page is appended to
 * the activity's shipments list, builds the RecyclerView, adapter and scroll listener when
 * pageOffset is 0, or reports the inserted range otherwise, and then advances pageOffset by the
 * page size. EvdaTorScrollListener reads pageOffset and totalCount to decide on further fetches,
 * and EvdaTorRefreshListener resets pageOffset to 0 and clears the list so the next page rebuilds
 * it.
 */
package app.evdator;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsator.driview.evdator.EvdaTorActivity;
import com.melsator.driview.track.locationWorker.HistoryShipment;
import com.melsator.driview.track.model.Shipment;

import app.api.ApiResult;
import app.network.HistoricalShipmentAdapter;
import app.ui.binding.ActivityEvdaTorBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class EvdaTorShipmentsObserver implements Observer<ApiResult> {
    public final EvdaTorActivity activity;

    public EvdaTorShipmentsObserver(EvdaTorActivity evdaTorActivity) {
        this.activity = evdaTorActivity;
    }

    @Override
    public void onChanged(ApiResult apiResult) {
        // These indicator steps run before the result is inspected, so a pending spinner or
        // pull-to-refresh animation ends on success and failure alike.
        ProgressBar progressBar = EvdaTorActivity.getBinding(this.activity).shipmentsProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.shipmentsProgressBar");
        // The value starts as GONE for the progress bar and is reused for the empty-state text,
        // which only the zero-total branch below switches to VISIBLE.
        int visibility = View.GONE;
        progressBar.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = EvdaTorActivity.getBinding(this.activity).swipeContainer;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeContainer");
        swipeRefreshLayout.setRefreshing(false);
        // Unfreezing comes before any adapter change below, so the new rows can lay out; a layout
        // requested while frozen is run now.
        EvdaTorActivity.getBinding(this.activity).shipmentsRecyclerView.suppressLayout(false);
        // A success whose data is null does nothing more: no text change, no append, and
        // pageOffset stays put.
        boolean success = apiResult.success;
        if (success) {
            EvdaTorActivity evdaTorActivity = this.activity;
            HistoryShipment data = (HistoryShipment) apiResult.data;
            if (data != null) {
                // historyShipments holds only the latest page, while the activity's shipments list
                // holds every page appended so far.
                evdaTorActivity.historyShipments = data;
                // totalCount from the latest page bounds further fetches in
                // EvdaTorScrollListener.
                evdaTorActivity.totalCount = data.getTotalCount();
                HistoryShipment historyShipments = evdaTorActivity.historyShipments;
                if (historyShipments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyShipments");
                    throw null;
                }
                // An empty page never advances pageOffset and makes no adapter call.
                if (historyShipments.getData().isEmpty()) {
                    HistoryShipment currentShipments = evdaTorActivity.historyShipments;
                    if (currentShipments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyShipments");
                        throw null;
                    }
                    TextView noShipmentsText;
                    // With totalCount 0 the empty-state text is shown; with totalCount 25 and an
                    // empty page it is hidden instead.
                    if (currentShipments.getTotalCount() > 0) {
                        ActivityEvdaTorBinding binding = evdaTorActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        noShipmentsText = binding.noShipmentsText;
                        Intrinsics.checkNotNullExpressionValue(noShipmentsText, "binding.noShipmentsText");
                    } else {
                        ActivityEvdaTorBinding binding = evdaTorActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        noShipmentsText = binding.noShipmentsText;
                        Intrinsics.checkNotNullExpressionValue(noShipmentsText, "binding.noShipmentsText");
                        visibility = View.VISIBLE;
                    }
                    noShipmentsText.setVisibility(visibility);
                    List<Shipment> shipments = evdaTorActivity.shipments;
                    HistoryShipment loadedShipments = evdaTorActivity.historyShipments;
                    if (loadedShipments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyShipments");
                        throw null;
                    }
                    shipments.addAll(loadedShipments.getData());
                } else {
                    ActivityEvdaTorBinding binding = evdaTorActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView noShipmentsText = binding.noShipmentsText;
                    Intrinsics.checkNotNullExpressionValue(noShipmentsText, "binding.noShipmentsText");
                    noShipmentsText.setVisibility(View.GONE);
                    List<Shipment> shipments = evdaTorActivity.shipments;
                    HistoryShipment loadedShipments = evdaTorActivity.historyShipments;
                    if (loadedShipments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyShipments");
                        throw null;
                    }
                    // Rows are appended to the activity's list before the adapter is created or
                    // notified, so both paths below already see the new page.
                    shipments.addAll(loadedShipments.getData());
                    // First page sets up the list; later pages report the appended range to the adapter.
                    if (evdaTorActivity.pageOffset == 0) {
                        List<Shipment> adapterShipments = evdaTorActivity.shipments;
                        // A new layout manager and adapter are built on every first page,
                        // replacing any from before a refresh.
                        evdaTorActivity.viewManager = new LinearLayoutManager(evdaTorActivity, LinearLayoutManager.VERTICAL, false);
                        // The adapter is handed the activity's shipments list, the same list later
                        // pages are appended to, and the activity as both its first and third
                        // argument.
                        evdaTorActivity.viewAdapter = new HistoricalShipmentAdapter(evdaTorActivity, adapterShipments, evdaTorActivity);
                        ActivityEvdaTorBinding recyclerBinding = evdaTorActivity.binding;
                        if (recyclerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = recyclerBinding.shipmentsRecyclerView;
                        // Fixed size tells RecyclerView that item inserts do not change its own
                        // bounds, so appending a page need not resize the view.
                        recyclerView.setHasFixedSize(true);
                        RecyclerView.LayoutManager viewManager = evdaTorActivity.viewManager;
                        if (viewManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewManager");
                            throw null;
                        }
                        recyclerView.setLayoutManager(viewManager);
                        RecyclerView.Adapter viewAdapter = evdaTorActivity.viewAdapter;
                        if (viewAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                            throw null;
                        }
                        recyclerView.setAdapter(viewAdapter);
                        ActivityEvdaTorBinding listenerBinding = evdaTorActivity.binding;
                        if (listenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The scroll listener is attached only on a first page, so paging starts
                        // once results exist; setOnScrollListener replaces any earlier listener
                        // instead of adding a second one.
                        listenerBinding.shipmentsRecyclerView.setOnScrollListener(new EvdaTorScrollListener(evdaTorActivity));
                    } else {
                        ActivityEvdaTorBinding recyclerBinding = evdaTorActivity.binding;
                        if (recyclerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = recyclerBinding.shipmentsRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.shipmentsRecyclerView");
                        // A later page relies on the adapter set by the first page; if none is
                        // set, this throws.
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // With pageOffset 20 and a page of 10, the call gets start 20 and count 10.
                        int start = evdaTorActivity.pageOffset;
                        HistoryShipment pageShipments = evdaTorActivity.historyShipments;
                        if (pageShipments == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("historyShipments");
                            throw null;
                        }
                        int count = pageShipments.getData().size();
                        // This runs before pageOffset is advanced, so start is the list size
                        // before the page was appended.
                        adapter.notifyItemRangeInserted(start, count);
                    }
                    int previousOffset = evdaTorActivity.pageOffset;
                    HistoryShipment lastShipments = evdaTorActivity.historyShipments;
                    if (lastShipments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyShipments");
                        throw null;
                    }
                    // Example: a first page of 15 moves pageOffset from 0 to 15, so the next
                    // page's insert starts at 15 and the scroll check compares 15 with totalCount.
                    evdaTorActivity.pageOffset = lastShipments.getData().size() + previousOffset;
                }
            }
        } else {
            // A failure leaves shipments and pageOffset untouched, so rows already listed stay
            // while the empty-state text and dialog are shown.
            TextView textView = EvdaTorActivity.getBinding(this.activity).noShipmentsText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.noShipmentsText");
            textView.setVisibility(View.VISIBLE);
            this.activity.showServiceUnavailableDialog();
        }
    }
}

/*
 * Shows a list of shipments in a swipe-to-refresh list and opens ProofOfDeliveryActivity for a
 * chosen shipment. onCreate binds the layout and sets the action bar title and up arrow. It then
 * gets an EvdaTorViewModel, sends swipe gestures to an EvdaTorRefreshListener and sends
 * shipmentsLiveData values to an EvdaTorShipmentsObserver; both are given this activity. Every
 * onResume resets pageOffset and shipments, detaches the list's adapter and asks the view model to
 * refresh. onCreate must therefore run before onResume, which reads both binding and viewModel.
 */
package com.melsator.driview.evdator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsator.driview.R;
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;
import com.melsator.driview.track.locationWorker.HistoryShipment;
import com.melsator.driview.track.model.Shipment;

import java.util.ArrayList;
import java.util.List;

import app.network.HistoricalShipmentAdapter;
import app.base.BaseActivity;
import app.driver.core.binding.ActivityShipmentsBinding;
import app.evdator.EvdaTorRefreshListener;
import app.evdator.EvdaTorShipmentsObserver;
import app.evdator.EvdaTorViewModel;
import app.tracking.TrackingCallbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

public final class EvdaTorActivity extends BaseActivity implements TrackingCallbacks {

    public final float fullScrollPercent = 100.0f;
    public final int loadMorePercent = 50;
    public int totalCount;
    /**
     * Set back to 0 in every onResume, at the same moment shipments is cleared.
     */
    public int pageOffset;
    public HistoryShipment historyShipments;

    /**
     * Returns the activity's binding, or throws an UninitializedPropertyAccessException naming
     * "binding" while onCreate has not yet assigned it; the Intrinsics call always throws, so the
     * trailing throw null is never reached.
     */
    public static final ActivityShipmentsBinding getBinding(EvdaTorActivity activity) {
        ActivityShipmentsBinding binding = activity.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Null until onCreate assigns it; code that reads it from outside goes through getBinding,
     * which turns that null into a named exception.
     */
    public ActivityShipmentsBinding binding;
    public RecyclerView.Adapter<?> viewAdapter;
    public RecyclerView.LayoutManager viewManager;

    /**
     * Starts empty and is emptied again on every onResume.
     */
    public List<Shipment> shipments = new ArrayList<>();
    public EvdaTorViewModel viewModel;

    /**
     * Returns true without adding items, so the only selections that reach onOptionsItemSelected
     * come from the action bar's up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item makes the Intrinsics parameter check throw, naming "item"; throw null only
        // closes the branch.
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and simply finishes
            // this screen; every other id goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the action bar and the views created
        // afterwards use it.
        setTheme(R.style.AppTheme_ActionBar);
        super.onCreate(savedInstanceState);

        // Binds the layout's views, failing on the first one that is missing
        View view = getLayoutInflater().inflate(R.layout.activity_shipments, null, false);
        // missingId always holds the id about to be looked up, so a null result leaves it naming
        // that view; for example, if the progress bar is absent, missingId is still
        // shipmentsProgressBar when the exception below is built.
        int missingId = R.id.noShipmentsText;
        TextView noShipmentsText = (TextView) view.findViewById(R.id.noShipmentsText);
        if (noShipmentsText != null) {
            missingId = R.id.shipmentsProgressBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.shipmentsProgressBar);
            if (progressBar != null) {
                missingId = R.id.shipmentsRecyclerView;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.shipmentsRecyclerView);
                if (recyclerView != null) {
                    missingId = R.id.swipeContainer;
                    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
                    if (swipeContainer != null) {
                        // Reached only when all four views exist; the root is cast to
                        // ConstraintLayout, so a layout with another root type fails here with a
                        // ClassCastException.
                        ActivityShipmentsBinding shipmentsBinding = new ActivityShipmentsBinding(
                                (ConstraintLayout) view, noShipmentsText, progressBar, recyclerView, swipeContainer);
                        Intrinsics.checkNotNullExpressionValue(shipmentsBinding, "ActivityShipmentsBinding.inflate(layoutInflater)");
                        binding = shipmentsBinding;
                        if (shipmentsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setContentView(shipmentsBinding.rootView);
                        // Both the title and the up arrow are skipped when the theme gives no
                        // action bar.
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            String title = getResources().getString(R.string.label_loads);
                            actionBar.setTitle(title);
                        }

                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }

                        // A ViewModelProvider scoped to this activity returns the same
                        // EvdaTorViewModel across configuration changes, so its shipmentsLiveData
                        // outlives a rotation.
                        EvdaTorViewModel viewModel = new ViewModelProvider(this).get(EvdaTorViewModel.class);
                        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026adsViewModel::class.java)");
                        this.viewModel = viewModel;

                        ActivityShipmentsBinding activityShipmentsBinding = this.binding;
                        if (activityShipmentsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityShipmentsBinding.swipeContainer.setOnRefreshListener(new EvdaTorRefreshListener(this));
                        // Observing with this activity as lifecycle owner delivers values only
                        // while it is at least started, and removes the observer when it is
                        // destroyed.
                        this.viewModel.shipmentsLiveData.observe(this, new EvdaTorShipmentsObserver(this));
                        return;
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns missingId into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onTrackedCountChanged(int code) { }

    @Override
    public void onResultLoaded(HistoricalShipmentAdapter.ViewHolder viewHolder) {
        // Only rejects a null holder; a non-null holder is left as it is.
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
    }

    /**
     * A null URL throws before any intent is built; otherwise the shipment id travels under
     * "shipment_id_key" and the URL under "upload_document_url".
     */
    @Override
    public void onProofOfDeliveryRequested(long shipmentId, String statusUpdateUrl) {
        if (statusUpdateUrl == null) {
            Intrinsics.checkNotNullParameter(statusUpdateUrl, "statusUpdateUrl");
            throw null;
        }
        Intent intent = new Intent(this, ProofOfDeliveryActivity.class);
        intent.putExtra("shipment_id_key", shipmentId);
        intent.putExtra("upload_document_url", statusUpdateUrl);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first showing and on each return to this screen, so the list is rebuilt from
        // an empty state at offset 0 every time.
        pageOffset = 0;
        shipments.clear();
        // The emptied list's rows go with its adapter; the first page sets a new one.
        getBinding(this).shipmentsRecyclerView.setAdapter(null);
        // Asks the view model for fresh data; this activity takes shipment updates only through
        // the observer that onCreate registered on shipmentsLiveData.
        viewModel.refreshShipments();
    }
}

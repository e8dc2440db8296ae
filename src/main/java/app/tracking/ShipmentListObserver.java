/*
 * Shows the tracked shipments in a horizontal, paging carousel on the tracking map screen each
 * time the list changes. It builds a new adapter with the activity and its dwell timer, attaches a
 * snap helper so that one card settles at a time, links the page indicator and reveals the content
 * area. The indicator is visible only when the list is longer than the activity's threshold.
 */
package app.tracking;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dwell.DwellTimer;
import app.ui.binding.MapScreenBinding;

import com.melsator.driview.track.TrackingActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShipmentListObserver<T> implements Observer<T> {
    public final TrackingActivity activity;

    public ShipmentListObserver(TrackingActivity trackingActivity) {
        this.activity = trackingActivity;
    }

    @Override
    public final void onChanged(T t) {
        List shipments = (List) t;
        // Kotlin's check throws if the emitted list is null.
        Intrinsics.checkNotNullExpressionValue(shipments, "it");
        MapScreenBinding mapScreenBinding = activity.binding;
        // Both binding and dwellTimer must be set before the first emission, or this
        // throws.
        if (mapScreenBinding != null) {
            RecyclerView trackedShipmentsRecycler = mapScreenBinding.trackedShipmentsRecycler;
            Intrinsics.checkNotNullExpressionValue(trackedShipmentsRecycler, "trackedShipmentsRecycler");
            // 0 is View.VISIBLE.
            trackedShipmentsRecycler.setVisibility(0);
            RecyclerView recyclerView = mapScreenBinding.trackedShipmentsRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "trackedShipmentsRecycler");
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
            RecyclerView recyclerView2 = mapScreenBinding.trackedShipmentsRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "trackedShipmentsRecycler");
            DwellTimer dwellTimer = activity.dwellTimer;
            if (dwellTimer != null) {
                // A new adapter is built on each emission, replacing any earlier one.
                recyclerView2.setAdapter(new TrackedLoadsAdapter(activity, shipments, activity, activity, dwellTimer));
                RecyclerView recyclerView3 = mapScreenBinding.trackedShipmentsRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "trackedShipmentsRecycler");
                // attachToRecyclerView throws IllegalStateException when an OnFlingListener is
                // already set, so clearing it first lets a fresh PagerSnapHelper attach on every
                // emission.
                recyclerView3.setOnFlingListener(null);
                new PagerSnapHelper().attachToRecyclerView(mapScreenBinding.trackedShipmentsRecycler);
                mapScreenBinding.shipmentsRecyclerIndicator.setRecyclerView(mapScreenBinding.trackedShipmentsRecycler);
                LinearLayout shipmentsRecyclerIndicator = mapScreenBinding.shipmentsRecyclerIndicator;
                Intrinsics.checkNotNullExpressionValue(shipmentsRecyclerIndicator, "shipmentsRecyclerIndicator");
                // 4 is View.INVISIBLE, which keeps the indicator's space. Example: with a
                // threshold of 1, two shipments show the indicator and one hides it.
                shipmentsRecyclerIndicator.setVisibility(shipments.size() > activity.indicatorThreshold ? 0 : 4);
                RelativeLayout rlContent = mapScreenBinding.rlContent;
                Intrinsics.checkNotNullExpressionValue(rlContent, "rlContent");
                rlContent.setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("chronometerService");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

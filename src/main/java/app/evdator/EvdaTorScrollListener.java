package app.evdator;

import androidx.recyclerview.widget.RecyclerView;

import com.melsator.driview.evdator.EvdaTorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests the next page of past loads once the list is scrolled far enough down.
 */
public final class EvdaTorScrollListener extends RecyclerView.OnScrollListener {
    public final EvdaTorActivity activity;

    public EvdaTorScrollListener(EvdaTorActivity evdaTorActivity) {
        this.activity = evdaTorActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (recyclerView != null) {
            int scrollOffset = recyclerView.computeVerticalScrollOffset();
            int scrollExtent = recyclerView.computeVerticalScrollExtent();
            int scrollRange = recyclerView.computeVerticalScrollRange();
            EvdaTorActivity evdaTorActivity = this.activity;
            // The range != extent check avoids dividing by zero when all content fits on screen.
            // With fractional maths, fullScrollPercent 100, offset 450, range 1500 and extent 500 give
            // 100*450/1000 = 45, which is compared with loadMorePercent. No fetch happens once
            // pageOffset reaches totalCount.
            if (scrollRange != scrollExtent && evdaTorActivity.fullScrollPercent * scrollOffset / (scrollRange - scrollExtent) > evdaTorActivity.loadMorePercent && evdaTorActivity.pageOffset < evdaTorActivity.totalCount) {
                EvdaTorViewModel viewModel = evdaTorActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.fetchShipments();
                return;
            }
            return;
        }
        // A null recyclerView throws rather than returning quietly.
        Intrinsics.checkNotNullParameter(null, "recyclerView");
        throw null;
    }
}

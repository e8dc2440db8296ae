/*
 * Rebuilds one 8dp oval dot per adapter item on setRecyclerView and on the adapter's onChanged,
 * then on each scroll makes the dot of the first visible position opaque (position 0 unless the
 * layout manager is a LinearLayoutManager) and the rest 30% opaque.
 */
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for com.kingfisher.easyviewindicator.RecyclerViewIndicator (easyviewindicator is not
 * served): a row of dots, one per item of the attached RecyclerView's adapter, the dot of the first
 * visible item drawn opaque and the others faded.
 */
public class RecyclerViewIndicator extends LinearLayout {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            select();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRecyclerView(RecyclerView view) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = view;
        view.addOnScrollListener(scrollListener);
        if (view.getAdapter() != null) {
            view.getAdapter().registerAdapterDataObserver(dataObserver);
        }
        update();
    }

    // The position whose dot is opaque
    private int getSelected() {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        return manager instanceof LinearLayoutManager ? Math.max(0, ((LinearLayoutManager) manager).findFirstVisibleItemPosition()) : 0;
    }

    private void update() {
        removeAllViews();
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF607D8B);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select();
    }

    private void select() {
        int selected = getSelected();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == selected ? 1f : 0.3f);
        }
    }
}

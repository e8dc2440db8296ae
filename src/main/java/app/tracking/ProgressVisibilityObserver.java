/*
 * Keeps the tracking screen's progress bar in step with a LiveData Boolean loading flag: true
 * shows the bar and false hides it. It reads the bar through the activity's view binding each
 * time, so the binding must be set before the first value arrives.
 */
package app.tracking;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.melsator.driview.track.TrackingActivity;

import app.ui.binding.MapScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityObserver<T> implements Observer {
    public final TrackingActivity activity;

    public ProgressVisibilityObserver(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Boolean loading = (Boolean) value;
        // A null value fails here with a NullPointerException, so the observed LiveData must never
        // emit null.
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        boolean visible = loading;
        ProgressBar progressBar;
        if (visible) {
            MapScreenBinding binding = this.activity.binding;
            // An unset binding throws instead of returning, so values delivered before the layout
            // is bound crash.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.trackingProgressBar");
            // 0 is View.VISIBLE.
            progressBar.setVisibility(0);
        } else {
            MapScreenBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.trackingProgressBar");
            // 8 is View.GONE, which hides the bar and frees its layout space.
            progressBar.setVisibility(8);
        }
    }

}

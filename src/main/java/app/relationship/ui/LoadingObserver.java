/*
 * Swaps the send button's label for a progress bar while the loading flag is true and back when it
 * is false. True hides the text (GONE) and shows the progress bar; false does the reverse, so
 * exactly one of the two is visible after each change. Views are read through getBinding, so this
 * must not run after the fragment's view is destroyed.
 */
package app.relationship.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver<T> implements Observer<Boolean> {
    public final VocRequestFragment fragment;

    public LoadingObserver(VocRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        // A null value fails this check and throws before any view changes.
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        if (loading.booleanValue()) {
            TextView textView = this.fragment.getBinding().sendButtonText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.sendButtonText");
            textView.setVisibility(8);
            ProgressBar progressBar = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(0);
            return;
        }
        TextView textView2 = this.fragment.getBinding().sendButtonText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.sendButtonText");
        textView2.setVisibility(0);
        ProgressBar progressBar2 = this.fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
        progressBar2.setVisibility(8);
    }
}

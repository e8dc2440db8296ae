package app.relationship.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import x.o.u;

/**
 * Swaps the send button label for a spinner while a request runs.
 */
public final class LoadingObserver<T> implements u {
    public final VocRequestFragment fragment;

    public LoadingObserver(VocRequestFragment vocRequestFragment) {
        this.fragment = vocRequestFragment;
    }

    @Override
    public void a(Object t) {
        Boolean bool = (Boolean) t;
        s.x.c.i.b(bool, "it");
        // Loading hides the text entirely so only the spinner shows inside the button.
        if (bool.booleanValue()) {
            TextView textView = this.fragment.getBinding().sendButtonText;
            s.x.c.i.b(textView, "binding.sendButtonText");
            textView.setVisibility(8);
            ProgressBar progressBar = this.fragment.getBinding().progressBar;
            s.x.c.i.b(progressBar, "binding.progressBar");
            progressBar.setVisibility(0);
            return;
        }
        // Not loading restores the text and removes the spinner from layout.
        TextView textView2 = this.fragment.getBinding().sendButtonText;
        s.x.c.i.b(textView2, "binding.sendButtonText");
        textView2.setVisibility(0);
        ProgressBar progressBar2 = this.fragment.getBinding().progressBar;
        s.x.c.i.b(progressBar2, "binding.progressBar");
        progressBar2.setVisibility(8);
    }
}

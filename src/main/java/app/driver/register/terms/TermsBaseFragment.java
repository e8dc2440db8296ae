/*
 * Base fragment for the terms screens. On attach it takes the host context as its TermsListener,
 * and subclasses reach that listener through getTermsListener to report review, cancel or accept.
 * onStart calls onStartContent after the base start, so subclasses override onStartContent with
 * their own start-up work.
 */
package app.driver.register.terms;

import android.content.Context;

import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public class TermsBaseFragment extends BaseFragment {
    public TermsListener listener;

    public interface TermsListener {
        void onReviewTerms();

        void onTermsCancelled();

        void onTermsAccepted();
    }

    // Requires the host to implement TermsListener.
    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        super.onAttach(context);
        if (context instanceof TermsListener) {
            this.listener = (TermsListener) context;
            return;
        }
        // A host that does not implement TermsListener fails at attach time rather than on the
        // first button tap.
        throw new ClassCastException(context + " must implement TermsListener.");
    }

    /**
     * Throws if called before onAttach has stored a listener.
     */
    public final TermsListener getTermsListener() {
        TermsListener termsListener = this.listener;
        if (termsListener != null) {
            return termsListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("termsListener");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartContent();
    }

    @Override
    public void onStartContent() {
        throw null;
    }
}

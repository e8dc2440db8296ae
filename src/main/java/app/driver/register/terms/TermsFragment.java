/*
 * Shows the terms of service and lets the driver accept or cancel them. onCreateView inflates the
 * layout and wraps the required views in a DwellTimerViewModel binding. onViewCreated creates the
 * TermsController with a TermsViewCallbacks that writes into this fragment, starts the fetch, and
 * wires both buttons to TermsClickListener. The controller's handlers then call back through
 * TermsView to show the text, the loading state, errors or acceptance, and the binding is cleared
 * when the view is destroyed.
 */
package app.driver.register.terms;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.driver.core.binding.DwellTimerViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.melsator.driview.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsFragment extends TermsBaseFragment {
    /**
     * Holds the inflated views. It is null before onCreateView and after onDestroyView, and
     * getBinding throws while it is null.
     */
    public DwellTimerViewModel binding;
    /**
     * Set in onViewCreated; TermsClickListener reads it for the accept action.
     */
    public TermsController termsController;
    /**
     * Set in onViewCreated and written by TermsViewCallbacks.showTerms.
     */
    public TextView termsText;

    // Inflates fragment_show_terms and binds its views.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        View rootView = inflater.inflate(R.layout.fragment_show_terms, container, false);
        // viewId follows the lookup in progress, so a missing view is named in the exception
        // message.
        int viewId = R.id.acceptTermsButton;
        Button acceptTermsButton = (Button) rootView.findViewById(R.id.acceptTermsButton);
        if (acceptTermsButton != null) {
            viewId = R.id.acceptTermsButtonAnimation;
            LottieAnimationView acceptTermsButtonAnimation = (LottieAnimationView) rootView.findViewById(R.id.acceptTermsButtonAnimation);
            if (acceptTermsButtonAnimation != null) {
                viewId = R.id.cancelLink;
                TextView cancelLink = (TextView) rootView.findViewById(R.id.cancelLink);
                if (cancelLink != null) {
                    viewId = R.id.ll_terms_options_container;
                    LinearLayout optionsContainer = (LinearLayout) rootView.findViewById(R.id.ll_terms_options_container);
                    if (optionsContainer != null) {
                        viewId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
                        if (progressBar != null) {
                            viewId = R.id.txtTerms;
                            TextView txtTerms = (TextView) rootView.findViewById(R.id.txtTerms);
                            if (txtTerms != null) {
                                // Reached only when every lookup succeeds; the root is cast to
                                // RelativeLayout, so the layout root has to be one.
                                this.binding = new DwellTimerViewModel((RelativeLayout) rootView, acceptTermsButton, acceptTermsButtonAnimation, cancelLink, optionsContainer, progressBar, txtTerms);
                                return getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here; for example, without cancelLink the message names the
        // resource for R.id.cancelLink.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    // Loads the terms and wires the accept and cancel buttons.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // The text view is looked up again from the view rather than taken from the binding; both
        // lookups use R.id.txtTerms.
        View termsTextView = view.findViewById(R.id.txtTerms);
        Intrinsics.checkNotNullExpressionValue(termsTextView, "view.findViewById(R.id.txtTerms)");
        this.termsText = (TextView) termsTextView;
        Context context = getContext();
        // A missing context throws here, before any controller or request exists.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        TermsController termsController = new TermsController(context, new TermsViewCallbacks(this));
        this.termsController = termsController;
        // The fetch starts before the buttons get their listeners, and its reply arrives later on
        // the callback path.
        termsController.fetchTerms();
        getFirebaseAnalytics().logEvent("view_terms_of_service", null);
        // Action ids 0 and 1 select accept and cancel in TermsClickListener.
        getBinding().acceptTermsButton.setOnClickListener(new TermsClickListener(0, this));
        getBinding().cancelLink.setOnClickListener(new TermsClickListener(1, this));
    }

    public final DwellTimerViewModel getBinding() {
        DwellTimerViewModel binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding, so getBinding throws from here until the next onCreateView.
        this.binding = null;
    }

    /**
     * Nothing extra runs on start, because the terms load from onViewCreated.
     */
    @Override
    public void onStartContent() {
    }
}

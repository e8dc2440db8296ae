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
    public DwellTimerViewModel binding;
    public TermsController termsController;
    public TextView termsText;

    // Inflates fragment_show_terms and binds its views.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_show_terms, viewGroup, false);
        int viewId = R.id.acceptTermsButton;
        Button button = (Button) inflate.findViewById(R.id.acceptTermsButton);
        if (button != null) {
            viewId = R.id.acceptTermsButtonAnimation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.acceptTermsButtonAnimation);
            if (lottieAnimationView != null) {
                viewId = R.id.cancelLink;
                TextView textView = (TextView) inflate.findViewById(R.id.cancelLink);
                if (textView != null) {
                    viewId = R.id.ll_terms_options_container;
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_terms_options_container);
                    if (linearLayout != null) {
                        viewId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
                        if (progressBar != null) {
                            viewId = R.id.txtTerms;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.txtTerms);
                            if (textView2 != null) {
                                this.binding = new DwellTimerViewModel((RelativeLayout) inflate, button, lottieAnimationView, textView, linearLayout, progressBar, textView2);
                                return getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    // Loads the terms and wires the accept and cancel buttons.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        View findViewById = view.findViewById(R.id.txtTerms);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.txtTerms)");
        this.termsText = (TextView) findViewById;
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        TermsController termsController = new TermsController(context, new TermsViewCallbacks(this));
        this.termsController = termsController;
        termsController.fetchTerms();
        getFirebaseAnalytics().logEvent("view_terms_of_service", null);
        getBinding().acceptTermsButton.setOnClickListener(new TermsClickListener(0, this));
        getBinding().cancelLink.setOnClickListener(new TermsClickListener(1, this));
    }

    public final DwellTimerViewModel getBinding() {
        DwellTimerViewModel dwellTimerViewModel = this.binding;
        if (dwellTimerViewModel != null) {
            return dwellTimerViewModel;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onStartContent() {
    }
}

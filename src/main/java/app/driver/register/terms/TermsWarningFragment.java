package app.driver.register.terms;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding.ScrollCardBinding;

import com.melsator.driview.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsWarningFragment extends TermsBaseFragment {
    public ScrollCardBinding binding;

    // Inflates fragment_terms_warning and binds its views.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_terms_warning, viewGroup, false);
        int viewId = R.id.bottomButton;
        Button button = (Button) inflate.findViewById(R.id.bottomButton);
        if (button != null) {
            viewId = R.id.locationPermissionDescription;
            TextView textView = (TextView) inflate.findViewById(R.id.locationPermissionDescription);
            if (textView != null) {
                viewId = R.id.permissionHeading;
                TextView textView2 = (TextView) inflate.findViewById(R.id.permissionHeading);
                if (textView2 != null) {
                    viewId = R.id.permissionIcon;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.permissionIcon);
                    if (imageView != null) {
                        this.binding = new ScrollCardBinding((ScrollView) inflate, button, textView, textView2, imageView);
                        return getBinding().scrollView;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    // Builds the warning text with its highlighted middle part and wires the review button.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        SpannableString spannableString = new SpannableString(getString(R.string.label_accept_terms_message_1));
        SpannableString spannableString2 = new SpannableString(getString(R.string.label_accept_terms_message_2));
        SpannableString spannableString3 = new SpannableString(getString(R.string.label_accept_terms_message_3));
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maize)), 0, spannableString2.length(), 33);
        TextView textView = getBinding().textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.locationPermissionDescription");
        textView.setText(TextUtils.concat(spannableString, " ", spannableString2, " ", spannableString3));
        getFirebaseAnalytics().logEvent("view_tos_accepted", null);
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TermsWarningFragment.this.getFirebaseAnalytics().logEvent("button_tap_view_tos_after_cancel", null);
                TermsWarningFragment.this.getTermsListener().onReviewTerms();
            }
        });
    }

    public final ScrollCardBinding getBinding() {
        ScrollCardBinding scrollCardBinding = this.binding;
        if (scrollCardBinding != null) {
            return scrollCardBinding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStartContent() {
    }
}

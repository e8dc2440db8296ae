/*
 * Shows a three-part message from string resources with the middle part coloured, plus one button
 * that sends the host back to the terms through TermsListener.onReviewTerms. onCreateView binds
 * the layout's required views into a ScrollCardBinding, and onViewCreated builds the message and
 * wires the button. Analytics events mark both the view creation and the tap.
 */
package app.driver.register.terms;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
    /**
     * Set in onCreateView; getBinding throws while it is null.
     */
    public ScrollCardBinding binding;

    // Inflates fragment_terms_warning and binds its views.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        View rootView = inflater.inflate(R.layout.fragment_terms_warning, container, false);
        // viewId follows the lookup in progress, so a missing view is named in the exception
        // message.
        int viewId = R.id.bottomButton;
        Button bottomButton = (Button) rootView.findViewById(R.id.bottomButton);
        if (bottomButton != null) {
            viewId = R.id.locationPermissionDescription;
            TextView locationPermissionDescription = (TextView) rootView.findViewById(R.id.locationPermissionDescription);
            if (locationPermissionDescription != null) {
                viewId = R.id.permissionHeading;
                TextView permissionHeading = (TextView) rootView.findViewById(R.id.permissionHeading);
                if (permissionHeading != null) {
                    viewId = R.id.permissionIcon;
                    ImageView permissionIcon = (ImageView) rootView.findViewById(R.id.permissionIcon);
                    if (permissionIcon != null) {
                        // The root must be a ScrollView for this cast. The description text is
                        // later reached as the binding's textView, and the bottom button as its
                        // button.
                        this.binding = new ScrollCardBinding((ScrollView) rootView, bottomButton, locationPermissionDescription, permissionHeading, permissionIcon);
                        return getBinding().scrollView;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    // Builds the warning text with its highlighted middle part and wires the review button.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        SpannableString messageStart = new SpannableString(getString(R.string.label_accept_terms_message_1));
        SpannableString messageHighlight = new SpannableString(getString(R.string.label_accept_terms_message_2));
        SpannableString messageEnd = new SpannableString(getString(R.string.label_accept_terms_message_3));
        // The colour span covers the whole middle string, from 0 to its length; with
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not coloured.
        messageHighlight.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maize)), 0, messageHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = getBinding().textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.locationPermissionDescription");
        // Joins the three parts with single spaces, and TextUtils.concat keeps the span on the
        // middle part.
        textView.setText(TextUtils.concat(messageStart, " ", messageHighlight, " ", messageEnd));
        // Logged on every view creation, so re-creating the view logs the event again.
        getFirebaseAnalytics().logEvent("view_tos_accepted", null);
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The analytics event is logged before the host switches screens.
                TermsWarningFragment.this.getFirebaseAnalytics().logEvent("button_tap_view_tos_after_cancel", null);
                TermsWarningFragment.this.getTermsListener().onReviewTerms();
            }
        });
    }

    public final ScrollCardBinding getBinding() {
        ScrollCardBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Only the base cleanup runs, and the binding keeps its old views until the next
        // onCreateView replaces them.
        super.onDestroyView();
    }

    /**
     * Nothing extra runs on start.
     */
    @Override
    public void onStartContent() {
    }
}

/*
 * Builds the permission screen whose button continues to TrackingActivity. onCreateView inflates
 * the layout, looks up its five required views and wraps them with the root ScrollView in a
 * ScrollPanelBinding. onViewCreated then logs an analytics event, fills the binding's text view
 * with a two-part message and wires the bottom button. The binding is valid only between
 * onCreateView and onDestroyView, and everything after inflation reads it through getBinding.
 */
package app.permissions.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melsator.driview.R;
import com.melsator.driview.track.TrackingActivity;

import app.ui.binding.ScrollPanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AllSetFragment extends PermissionsBaseFragment {
    /**
     * Holds the root scroll view and the five views found in onCreateView, so the fragment keeps
     * no view references once its view is gone.
     */
    public ScrollPanelBinding binding;

    /**
     * Throws when called before onCreateView builds the binding or after onDestroyView clears it.
     */
    public final ScrollPanelBinding getBinding() {
        ScrollPanelBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView because the fragment can outlive its view and must not
        // hold the destroyed views.
        this.binding = null;
    }

    /**
     * Must stay overridden, because the base onStartContent throws and the base onStart calls it.
     */
    @Override
    public void onStartContent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.fragment_all_set, container, false);
            // missingViewId is updated before each lookup, so the exception names the first missing view.
            int missingViewId = R.id.allSetExtraCopy;
            TextView allSetExtraCopy = (TextView) rootView.findViewById(R.id.allSetExtraCopy);
            if (allSetExtraCopy != null) {
                missingViewId = R.id.bottomButton;
                Button bottomButton = (Button) rootView.findViewById(R.id.bottomButton);
                if (bottomButton != null) {
                    missingViewId = R.id.locationPermissionDescription;
                    TextView locationPermissionDescription = (TextView) rootView.findViewById(R.id.locationPermissionDescription);
                    if (locationPermissionDescription != null) {
                        missingViewId = R.id.permissionHeading;
                        TextView permissionHeading = (TextView) rootView.findViewById(R.id.permissionHeading);
                        if (permissionHeading != null) {
                            missingViewId = R.id.permissionIcon;
                            ImageView permissionIcon = (ImageView) rootView.findViewById(R.id.permissionIcon);
                            if (permissionIcon != null) {
                                // Built only when all five lookups succeed; the cast requires the
                                // layout's root to be a ScrollView, and any other root type throws
                                // ClassCastException.
                                this.binding = new ScrollPanelBinding((ScrollView) rootView, allSetExtraCopy, bottomButton, locationPermissionDescription, permissionHeading, permissionIcon);
                                return getBinding().scrollView;
                            }
                        }
                    }
                }
            }
            // Example: if the button is missing, the first lookup passes, missingViewId holds
            // R.id.bottomButton, and the message ends with that view's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
        }
        // A null inflater fails the parameter check and throws.
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // The event is logged each time the view is created, so returning to this fragment
            // after its view was destroyed logs it again.
            getFirebaseAnalytics().logEvent("view_location_access_accepted", null);
            SpannableString grantedMessage = new SpannableString(getString(R.string.label_permission_granted_message_1));
            SpannableString detailMessage = new SpannableString(getString(R.string.label_permission_granted_message_2));
            // Only the first message is white and bold, and a space joins it to the plain second
            // one.
            grantedMessage.setSpan(new ForegroundColorSpan(Color.WHITE), 0, grantedMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            grantedMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, grantedMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = getBinding().textView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.locationPermissionDescription");
            // TextUtils.concat keeps each part's spans, which joining them as plain strings would
            // drop.
            textView.setText(TextUtils.concat(grantedMessage, " ", detailMessage));
            getBinding().button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(AllSetFragment.this.getActivity(), TrackingActivity.class);
                    // The host activity is finished after TrackingActivity starts, so it does not
                    // stay in the back stack. If the fragment is detached, getActivity() is null and finish
                    // is skipped.
                    AllSetFragment.this.startActivity(intent);
                    Activity activity = AllSetFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            return;
        }
        // A null view fails the parameter check and throws.
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}

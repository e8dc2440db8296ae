package app.permissions.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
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

/**
 * Final permission screen: confirms access and continues to TrackingActivity.
 */
public final class AllSetFragment extends PermissionsBaseFragment {
    public ScrollPanelBinding binding;

    /**
     * Throws when called before R builds the binding or after T clears it.
     */
    public final ScrollPanelBinding getBinding() {
        ScrollPanelBinding scrollPanelBinding = this.binding;
        if (scrollPanelBinding != null) {
            return scrollPanelBinding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Must stay overridden, because the base onStartContent throws and the base T calls it.
     */
    @Override
    public void onStartContent() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_all_set, viewGroup, false);
            // i is updated before each lookup, so the exception names the first missing view.
            int i = R.id.allSetExtraCopy;
            TextView textView = (TextView) inflate.findViewById(R.id.allSetExtraCopy);
            if (textView != null) {
                i = R.id.bottomButton;
                Button button = (Button) inflate.findViewById(R.id.bottomButton);
                if (button != null) {
                    i = R.id.locationPermissionDescription;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.locationPermissionDescription);
                    if (textView2 != null) {
                        i = R.id.permissionHeading;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.permissionHeading);
                        if (textView3 != null) {
                            i = R.id.permissionIcon;
                            ImageView imageView = (ImageView) inflate.findViewById(R.id.permissionIcon);
                            if (imageView != null) {
                                this.binding = new ScrollPanelBinding((ScrollView) inflate, textView, button, textView2, textView3, imageView);
                                // The layout root must be a ScrollView for the binding cast to
                                // succeed.
                                return getBinding().scrollView;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // The analytics event fires each time the view is created.
            getFirebaseAnalytics().logEvent("view_location_access_accepted", null);
            SpannableString spannableString = new SpannableString(getString(R.string.label_permission_granted_message_1));
            SpannableString spannableString2 = new SpannableString(getString(R.string.label_permission_granted_message_2));
            // Color -1 is opaque white and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Only the first
            // message is white and bold, and a space joins it to the plain second one.
            spannableString.setSpan(new ForegroundColorSpan(-1), 0, spannableString.length(), 33);
            spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
            TextView textView = getBinding().textView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.locationPermissionDescription");
            textView.setText(TextUtils.concat(spannableString, " ", spannableString2));
            getBinding().button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(AllSetFragment.this.getActivity(), TrackingActivity.class);
                    // The host activity is finished after TrackingActivity starts, so it does not
                    // stay in the back stack. If the fragment is detached, k() is null and finish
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
        // A null view throws before any setup.
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}

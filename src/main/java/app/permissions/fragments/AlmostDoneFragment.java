package app.permissions.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsator.driview.R;

import app.permissions.PermissionsListener;
import app.ui.binding.DialogBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permission step that asks the user to allow location access.
 */
public final class AlmostDoneFragment extends PermissionsBaseFragment {
    public DialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Each lookup sets i first, so a missing view is reported by its resource name.
            View inflate = layoutInflater.inflate(R.layout.fragment_almost_done, viewGroup, false);
            int i = R.id.bottomButton;
            Button button = (Button) inflate.findViewById(R.id.bottomButton);
            if (button != null) {
                i = R.id.locationPermissionDescription;
                TextView textView = (TextView) inflate.findViewById(R.id.locationPermissionDescription);
                if (textView != null) {
                    i = R.id.locationPermissionDescription2;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.locationPermissionDescription2);
                    if (textView2 != null) {
                        i = R.id.locationPermissionDescription3;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.locationPermissionDescription3);
                        if (textView3 != null) {
                            i = R.id.permissionHeading;
                            TextView textView4 = (TextView) inflate.findViewById(R.id.permissionHeading);
                            if (textView4 != null) {
                                i = R.id.permissionIcon;
                                ImageView imageView = (ImageView) inflate.findViewById(R.id.permissionIcon);
                                if (imageView != null) {
                                    // The layout root must be a ConstraintLayout or this cast
                                    // fails.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    this.binding = new DialogBinding(constraintLayout, button, textView, textView2, textView3, textView4, imageView);
                                    return constraintLayout;
                                }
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
            getFirebaseAnalytics().logEvent("view_almost_done", null);
            DialogBinding dialogBinding = this.binding;
            // The binding exists only between R and T, so a null here throws.
            if (dialogBinding != null) {
                dialogBinding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        AlmostDoneFragment.this.getFirebaseAnalytics().logEvent("button_tap_allow_location_access", null);
                        // The listener is set in L from the host context and is never null after
                        // attach.
                        PermissionsListener listener = AlmostDoneFragment.this.permissionsListener;
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionsListener");
                            throw null;
                        }
                        listener.onAllowAccess();
                    }
                });
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    /**
     * Must stay overridden, because the base onStartContent throws and the base T calls it.
     */
    @Override
    public void onStartContent() {
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped after teardown and cannot be used again until R runs.
        super.onDestroyView();
        this.binding = null;
    }
}

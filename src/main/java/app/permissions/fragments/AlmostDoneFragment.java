/*
 * Builds the permission step whose button asks the host to allow access. onCreateView inflates the
 * layout, looks up six required views and wraps them with the root ConstraintLayout in a
 * DialogBinding. onViewCreated logs a view event and wires the button. A tap logs its own event
 * and calls onAllowAccess on the PermissionsListener that PermissionsBaseFragment took from the
 * host in onAttach, so the host decides what follows.
 */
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

public final class AlmostDoneFragment extends PermissionsBaseFragment {
    /**
     * Holds the root layout and the six views found in onCreateView, in the order DialogBinding's
     * constructor takes them.
     */
    public DialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // Each lookup sets missingViewId first, so a missing view is reported by its resource name.
            View rootView = inflater.inflate(R.layout.fragment_almost_done, container, false);
            // Lookups run in a fixed order and stop at the first null, so only the first missing
            // view is reported even if several are absent.
            int missingViewId = R.id.bottomButton;
            Button bottomButton = (Button) rootView.findViewById(R.id.bottomButton);
            if (bottomButton != null) {
                missingViewId = R.id.locationPermissionDescription;
                TextView locationPermissionDescription = (TextView) rootView.findViewById(R.id.locationPermissionDescription);
                if (locationPermissionDescription != null) {
                    missingViewId = R.id.locationPermissionDescription2;
                    TextView locationPermissionDescription2 = (TextView) rootView.findViewById(R.id.locationPermissionDescription2);
                    if (locationPermissionDescription2 != null) {
                        missingViewId = R.id.locationPermissionDescription3;
                        TextView locationPermissionDescription3 = (TextView) rootView.findViewById(R.id.locationPermissionDescription3);
                        if (locationPermissionDescription3 != null) {
                            missingViewId = R.id.permissionHeading;
                            TextView permissionHeading = (TextView) rootView.findViewById(R.id.permissionHeading);
                            if (permissionHeading != null) {
                                missingViewId = R.id.permissionIcon;
                                ImageView permissionIcon = (ImageView) rootView.findViewById(R.id.permissionIcon);
                                if (permissionIcon != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    this.binding = new DialogBinding(root, bottomButton, locationPermissionDescription, locationPermissionDescription2, locationPermissionDescription3, permissionHeading, permissionIcon);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
            // Example: with permissionHeading absent, the four earlier lookups succeed,
            // missingViewId is R.id.permissionHeading, and the message names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
        }
        // A null inflater fails the parameter check and throws.
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // Logged on each view creation, before the button is wired.
            getFirebaseAnalytics().logEvent("view_almost_done", null);
            DialogBinding binding = this.binding;
            // The binding exists only between onCreateView and onDestroyView, so a null here throws.
            if (binding != null) {
                binding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The tap event is logged before the listener runs, so it is recorded even
                        // if onAllowAccess throws.
                        AlmostDoneFragment.this.getFirebaseAnalytics().logEvent("button_tap_allow_location_access", null);
                        // The listener is set in onAttach from the host context and is never null after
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
     * Must stay overridden, because the base onStartContent throws and the base onStart calls it.
     */
    @Override
    public void onStartContent() {
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped after teardown and cannot be used again until onCreateView runs.
        super.onDestroyView();
        this.binding = null;
    }
}

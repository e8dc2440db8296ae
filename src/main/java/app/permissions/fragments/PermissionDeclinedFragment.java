/*
 * Builds a permission screen whose single button hands control to the host's onOpenSettings.
 * onCreateView inflates the layout, looks up five required views and wraps them with the root
 * ConstraintLayout in an ItemBinding. onViewCreated logs a view event and wires the button, whose
 * tap logs its own event before calling the PermissionsListener set in onAttach.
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
import app.ui.binding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeclinedFragment extends PermissionsBaseFragment {
    /**
     * Holds the root and the five views found in onCreateView; ItemBinding takes the button first,
     * then the heading, the icon and the two descriptions.
     */
    public ItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            View rootView = inflater.inflate(R.layout.fragment_permission_declined, container, false);
            // Each lookup sets missingViewId first, so a missing view is reported by its resource name.
            int missingViewId = R.id.bottomButton;
            Button bottomButton = (Button) rootView.findViewById(R.id.bottomButton);
            if (bottomButton != null) {
                missingViewId = R.id.permissionHeading;
                TextView permissionHeading = (TextView) rootView.findViewById(R.id.permissionHeading);
                if (permissionHeading != null) {
                    missingViewId = R.id.permissionIcon;
                    ImageView permissionIcon = (ImageView) rootView.findViewById(R.id.permissionIcon);
                    if (permissionIcon != null) {
                        missingViewId = R.id.txt_location_permission_description;
                        TextView locationPermissionDescription = (TextView) rootView.findViewById(R.id.txt_location_permission_description);
                        if (locationPermissionDescription != null) {
                            missingViewId = R.id.txt_location_permission_description_2;
                            TextView locationPermissionDescription2 = (TextView) rootView.findViewById(R.id.txt_location_permission_description_2);
                            if (locationPermissionDescription2 != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException here.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                this.binding = new ItemBinding(root, bottomButton, permissionHeading, permissionIcon, locationPermissionDescription, locationPermissionDescription2);
                                return root;
                            }
                        }
                    }
                }
            }
            // Example: if only txt_location_permission_description_2 is absent, the first four
            // lookups pass and the message names that id.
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
            getFirebaseAnalytics().logEvent("view_location_permission_denied", null);
            ItemBinding binding = this.binding;
            // The binding exists only between onCreateView and onDestroyView, so a null here throws.
            if (binding != null) {
                binding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The tap event is logged before the listener call, so it is recorded even
                        // if onOpenSettings throws.
                        PermissionDeclinedFragment.this.getFirebaseAnalytics().logEvent("button_tap_go_to_phone_settings", null);
                        PermissionsListener listener = PermissionDeclinedFragment.this.permissionsListener;
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionsListener");
                            throw null;
                        }
                        // The listener is the host activity, assigned in onAttach.
                        listener.onOpenSettings();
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

    @Override
    public void onDestroyView() {
        // The binding is dropped after teardown and cannot be used again until onCreateView runs.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Must stay overridden, because the base onStartContent throws and the base onStart calls it.
     */
    @Override
    public void onStartContent() {
    }
}

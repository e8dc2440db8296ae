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

/**
 * Permission step shown after location access was declined. It sends the user to phone settings.
 */
public final class PermissionDeclinedFragment extends PermissionsBaseFragment {
    public ItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_permission_declined, viewGroup, false);
            // Each lookup sets i first, so a missing view is reported by its resource name.
            int i = R.id.bottomButton;
            Button button = (Button) inflate.findViewById(R.id.bottomButton);
            if (button != null) {
                i = R.id.permissionHeading;
                TextView textView = (TextView) inflate.findViewById(R.id.permissionHeading);
                if (textView != null) {
                    i = R.id.permissionIcon;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.permissionIcon);
                    if (imageView != null) {
                        i = R.id.txt_location_permission_description;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.txt_location_permission_description);
                        if (textView2 != null) {
                            i = R.id.txt_location_permission_description_2;
                            TextView textView3 = (TextView) inflate.findViewById(R.id.txt_location_permission_description_2);
                            if (textView3 != null) {
                                // The layout root must be a ConstraintLayout or this cast fails.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new ItemBinding(constraintLayout, button, textView, imageView, textView2, textView3);
                                return constraintLayout;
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
            getFirebaseAnalytics().logEvent("view_location_permission_denied", null);
            ItemBinding itemBinding = this.binding;
            // The binding exists only between R and T, so a null here throws.
            if (itemBinding != null) {
                itemBinding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        PermissionDeclinedFragment.this.getFirebaseAnalytics().logEvent("button_tap_go_to_phone_settings", null);
                        PermissionsListener listener = PermissionDeclinedFragment.this.permissionsListener;
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionsListener");
                            throw null;
                        }
                        // The listener is the host activity, assigned in L.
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
        // The binding is dropped after teardown and cannot be used again until R runs.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Must stay overridden, because the base onStartContent throws and the base T calls it.
     */
    @Override
    public void onStartContent() {
    }
}

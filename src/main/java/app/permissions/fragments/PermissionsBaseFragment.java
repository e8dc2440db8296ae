/*
 * Base for the permission screens. On attach it requires the host context to implement
 * PermissionsListener and keeps it for the subclasses' button handlers. Its onStartContent throws,
 * so a subclass that does not override it fails on start.
 */
package app.permissions.fragments;

import android.content.Context;

import app.base.BaseFragment;
import app.permissions.PermissionsListener;

import kotlin.jvm.internal.Intrinsics;

public class PermissionsBaseFragment extends BaseFragment {
    public PermissionsListener permissionsListener;

    @Override
    public void onAttach(Context context) {
        if (context != null) {
            super.onAttach(context);
            // The check runs after super.onAttach, so a host without the interface fails at attach
            // time rather than on the first button tap.
            if (!(context instanceof PermissionsListener)) {
                throw new ClassCastException(context.toString() + " must implement PermissionsListener.");
            }
            this.permissionsListener = (PermissionsListener) context;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public void onStart() {
        // BaseFragment's onStart runs onStartContent once. Every subclass must override it, since
        // the version here throws.
        super.onStart();
    }

    @Override
    public void onStartContent() {
        throw null;
    }
}

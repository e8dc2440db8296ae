/*
 * A base fragment that gets analytics in onCreate when a context is present and hands onStart to a
 * hook that subclasses supply. It also shows a service unavailable dialog whose confirm button
 * does nothing beyond the dialog's own dismissal.
 */
package app.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsator.driview.R;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the superclass start. The base onStartContent throws a NullPointerException,
        // so a subclass that does not override it fails on every start.
        onStartContent();
    }

    /**
     * Throws if onCreate found no context and the field was never set.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    public final void showServiceUnavailableDialog() {
        // getContext() and getString() both need the fragment to be attached, so call this only
        // while it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.dialog_title_service_unavailable));
        builder.setMessage(getString(R.string.dialog_message_service_unavailable));
        // The listener does nothing itself; the dialog still closes because a button press
        // dismisses an AlertDialog by default.
        builder.setPositiveButton(getString(R.string.button_confirm_text), NoOpDialogListener.instance);
        builder.create().show();
    }

    // Subclasses are expected to override this
    public void onStartContent() {
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Without a context the field stays unset until some later onCreate call finds one.
        if (context != null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(analytics, "FirebaseAnalytics.getInstance(it)");
            this.firebaseAnalytics = analytics;
        }
    }

    /**
     * One shared instance serves every dialog, since it holds no state.
     */
    public static final class NoOpDialogListener implements DialogInterface.OnClickListener {
        public static final NoOpDialogListener instance = new NoOpDialogListener();

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialog, int which) {
        }
    }
}

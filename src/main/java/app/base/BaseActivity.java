/*
 * A base activity that applies the app's chosen locale, sets up analytics and layout direction,
 * and offers shared helpers. attachBaseContext routes the context through LocaleHelper before
 * anything else. onCreate sets the layout direction from the default locale and, except on the
 * splash and EvdaTor screens, draws content under a transparent status bar. onPause and onResume
 * forward to the locale delegate after the superclass calls.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsator.driview.R;
import com.melsator.driview.evdator.EvdaTorActivity;
import com.melsator.driview.splash.SplashActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl;
import com.zeugmasolutions.localehelper.Locales;

import java.util.Locale;
import java.util.Objects;

import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created with the object because attachBaseContext runs before onCreate and already reads it.
     */
    public LocaleHelperActivityDelegateImpl localeHelper = new LocaleHelperActivityDelegateImpl();

    @Override
    public void attachBaseContext(Context context) {
        // A null context throws. Otherwise the superclass receives the context returned by
        // LocaleHelper.onAttach, not the one passed in.
        if (context != null) {
            LocaleHelperActivityDelegateImpl localeDelegate = this.localeHelper;
            Objects.requireNonNull(localeDelegate);
            super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(context));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "newBase");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Crashlytics instance is only fetched and null-checked here, not kept in a field.
        Intrinsics.checkNotNullExpressionValue(FirebaseCrashlytics.getInstance(), "FirebaseCrashlytics.getInstance()");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(analytics, "FirebaseAnalytics.getInstance(this)");
        // Kept for getFirebaseAnalytics, which fails if it is called before this assignment.
        this.firebaseAnalytics = analytics;
        LocaleHelperActivityDelegateImpl localeDelegate = this.localeHelper;
        Objects.requireNonNull(localeDelegate);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "activity.window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        Objects.requireNonNull(Locales.INSTANCE);
        // Languages in this set are laid out right to left
        decorView.setLayoutDirection(Locales.INSTANCE.getRTL().contains(locale.getLanguage()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // The splash screen stops here, keeping the layout direction but skipping the window
        // changes below.
        if (this instanceof SplashActivity) {
            return;
        }
        // EvdaTorActivity also keeps the default window flags and status bar.
        if (!(this instanceof EvdaTorActivity)) {
            Window systemUiWindow = getWindow();
            Intrinsics.checkNotNullExpressionValue(systemUiWindow, "window");
            View systemUiDecorView = systemUiWindow.getDecorView();
            Intrinsics.checkNotNullExpressionValue(systemUiDecorView, "window.decorView");
            // Content is laid out as if the status bar were hidden, while the stable flag keeps
            // insets from shifting when system bars change.
            systemUiDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Window win = getWindow();
            Intrinsics.checkNotNullExpressionValue(win, "win");
            WindowManager.LayoutParams attributes = win.getAttributes();
            // Clear the translucent status bar flag
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setAttributes(attributes);
            Window statusBarWindow = getWindow();
            Intrinsics.checkNotNullExpressionValue(statusBarWindow, "window");
            // Color 0 has zero alpha, so the status bar is fully transparent and the content drawn
            // beneath it shows through.
            statusBarWindow.setStatusBarColor(0);
        }
    }

    /**
     * Pause is forwarded to the locale delegate after the superclass call, matching onResumed
     * below.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocaleHelperActivityDelegateImpl localeDelegate = this.localeHelper;
        Objects.requireNonNull(localeDelegate);
        localeDelegate.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delegate gets this activity on resume, after the superclass has resumed.
        this.localeHelper.onResumed(this);
    }

    /**
     * Throws UninitializedPropertyAccessException when onCreate has not yet assigned the field.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    public final boolean isLocationEnabled() {
        try {
            // A location mode of 0 means location is off, and any other mode counts as on.
            return Settings.Secure.getInt(getContentResolver(), "location_mode") != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void showServiceUnavailableDialog() {
        String title = getString(R.string.dialog_title_service_unavailable);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo\u2026itle_service_unavailable)");
        String message = getString(R.string.dialog_message_service_unavailable);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo\u2026sage_service_unavailable)");
        DismissListener dismissListener = DismissListener.instance;
        // Shows the service unavailable title and message with DismissListener as the button
        // action, and passes the remaining arguments to AlertDialogModel as given.
        AlertDialogHelper.show(new AlertDialogModel(this, title, message, null, null, dismissListener, null, false, 216));
    }

    /**
     * One shared instance closes whichever dialog calls it, so it can serve every dialog.
     */
    public static final class DismissListener implements DialogInterface.OnClickListener {
        public static final DismissListener instance = new DismissListener();

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}

/*
 * Starts code verification when tapped. It disables the verify button before calling
 * confirmDriver, so a second tap cannot start another confirmation, and then logs an analytics
 * event.
 */
package app.driver.register;

import android.view.View;

public final class VerifyCodeClickListener implements View.OnClickListener {
    public final EnterCodeFragment fragment;

    public VerifyCodeClickListener(EnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EnterCodeFragment.setVerifyButtonEnabled(this.fragment, false);
        EnterCodeFragment.confirmDriver(this.fragment);
        this.fragment.getFirebaseAnalytics().logEvent("button_tap_verify_code", null);
    }
}

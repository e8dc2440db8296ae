/*
 * Returns the fragment to its enter-code state when tapped, through
 * EnterCodeFragment.showEnterCodeState; this listener sends no request and logs no event.
 */
package app.driver.register;

import android.view.View;

public final class SendCodeClickListener implements View.OnClickListener {
    public final EnterCodeFragment fragment;

    public SendCodeClickListener(EnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EnterCodeFragment.showEnterCodeState(this.fragment);
    }
}

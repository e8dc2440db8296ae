/*
 * One click listener class serving two buttons of an enter-code fragment, with the action code
 * passed to the constructor choosing the branch: 0 confirms the driver and 1 pops the back stack.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.driver.register.EnterCodeFragment;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * Picks the branch in onClick; target is cast there to EnterCodeFragment, so it must be that
     * fragment.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EnterCodeFragment.confirmDriver((EnterCodeFragment) this.target);
                return;
            case 1:
                FragmentManager fragmentManager = ((EnterCodeFragment) this.target).getFragmentManager();
                // If the fragment is detached the click is ignored.
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                    return;
                }
                return;
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }
    }

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

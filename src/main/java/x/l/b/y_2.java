package x.l.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stands for androidx's FragmentTransaction, over one begun on the given manager: g is
 * setCustomAnimations, b replace, d commit.
 */
public class y_2 {
    public final FragmentTransaction transaction;

    public y_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public y_2 g(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    public y_2 b(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int d() {
        return transaction.commit();
    }
}

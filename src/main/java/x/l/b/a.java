package x.l.b;

import androidx.fragment.app.FragmentManager;

/**
 * Stands for androidx's BackStackRecord, the FragmentTransaction a manager begins.
 */
public final class a extends y_2 {
    public a(FragmentManager manager) {
        super(manager);
    }
}

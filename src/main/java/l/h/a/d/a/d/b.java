package l.h.a.d.a.d;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Stands for Play's InstallStateUpdatedListener: a is onStateUpdate.
 */
public interface b extends InstallStateUpdatedListener {
    void a(Object state);

    @Override
    default void onStateUpdate(InstallState state) {
        a(state);
    }
}

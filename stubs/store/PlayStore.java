package store;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stands for the Play Store's in-app update service, which is absent here (AppUpdateManagerFactory
 * would bind to it): the app's update manager is app-update's own FakeAppUpdateManager, which
 * answers "no update" until a test offers one (setUpdateAvailable) and then plays the update flow.
 */
public final class PlayStore {
    private static l.h.a.d.a.a.b manager;

    private PlayStore() {
    }

    public static synchronized l.h.a.d.a.a.b appUpdateManager(Context context) {
        if (manager == null) {
            manager = new l.h.a.d.a.a.b(new FakeAppUpdateManager(context.getApplicationContext()));
        }
        return manager;
    }
}

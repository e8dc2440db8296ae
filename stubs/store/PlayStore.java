package store;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stands for the Play Store's in-app update service, which is absent here (AppUpdateManagerFactory
 * would bind to it): the app's update manager is app-update's own FakeAppUpdateManager, which
 * answers "no update" until a test offers one (setUpdateAvailable) and then plays the update flow.
 */
public final class PlayStore {
    private static AppUpdateManager manager;

    private PlayStore() {
    }

    public static synchronized AppUpdateManager appUpdateManager(Context context) {
        // Only the first call's context is used; later calls get that same fake.
        if (manager == null) {
            manager = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return manager;
    }
}

package app.tracking;

import android.content.SharedPreferences;
import android.util.Log;

public final class AppUpdateSuccessListener implements l.h.a.d.a.h.b {
    public final AppUpdateChecker owner;
    public final int updateType;
    public final l.h.a.d.a.a.b appUpdateManager;

    public AppUpdateSuccessListener(AppUpdateChecker owner, int updateType, l.h.a.d.a.a.b appUpdateManager) {
        this.owner = owner;
        this.updateType = updateType;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void b(Object result) {
        l.h.a.d.a.a.a myAppUpdateInfo = new l.h.a.d.a.a.a((com.google.android.play.core.appupdate.AppUpdateInfo) result);

        String key = "remote_update_version";
        // Only o() values 2 and 3 can start an update flow. Any other value falls through to the
        // version write below.
        if (myAppUpdateInfo.o() == 2 || myAppUpdateInfo.o() == 3) {
            l.h.a.d.a.a.c options = l.h.a.d.a.a.c.c(updateType);
            boolean isUpdateAvailable = myAppUpdateInfo.j(options) != null;
            if (isUpdateAvailable) {



                Log.d("acme", "Update available on Play Store");
                if (updateType == 1) {
                    // Type 1 uses request code 1450 and returns without storing any version.
                    appUpdateManager.d(myAppUpdateInfo, updateType, owner.activity, 1450);
                    return;
                }

                if (updateType != 0) {
                    return;
                }

                // The listener is registered and stored in owner.updateListener before the flow
                // starts, so InstallStateListener can later pass that same object to e().
                appUpdateManager.c(owner.updateListener = new InstallStateListener(owner, appUpdateManager));
                appUpdateManager.d(myAppUpdateInfo, updateType, owner.activity, 1451);

                SharedPreferences.Editor editor = owner.getPreferences().edit();

                // Type 0, with request code 1451, records flexibleUpdateVersion under
                // remote_update_version.
                editor.putString(key, owner.currentVersion).apply();
                return;
            }
        }

        // Reached when no update is offered. Only type 1 then records immediateUpdateVersion.
        if (updateType != 1) {
            return;
        }

        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putString(key, owner.remoteVersion).apply();
    }



}

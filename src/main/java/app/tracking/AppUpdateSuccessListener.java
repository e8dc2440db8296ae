package app.tracking;

import android.content.IntentSender;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateChecker owner;
    public final int updateType;
    public final AppUpdateManager appUpdateManager;

    public AppUpdateSuccessListener(AppUpdateChecker owner, int updateType, AppUpdateManager appUpdateManager) {
        this.owner = owner;
        this.updateType = updateType;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {

        String key = "remote_update_version";
        // Only updateAvailability() values 2 and 3 can start an update flow. Any other value falls through to the
        // version write below.
        if (appUpdateInfo.updateAvailability() == 2 || appUpdateInfo.updateAvailability() == 3) {
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(updateType);
            boolean isUpdateAvailable = appUpdateInfo.isUpdateTypeAllowed(options);
            if (isUpdateAvailable) {



                Log.d("acme", "Update available on Play Store");
                if (updateType == 1) {
                    // Type 1 uses request code 1450 and returns without storing any version.
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, owner.activity, 1450);
                    } catch (IntentSender.SendIntentException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }

                if (updateType != 0) {
                    return;
                }

                // The listener is registered and stored in owner.updateListener before the flow
                // starts, so InstallStateListener can later pass that same object to unregisterListener().
                appUpdateManager.registerListener(owner.updateListener = new InstallStateListener(owner, appUpdateManager));
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, owner.activity, 1451);
                } catch (IntentSender.SendIntentException e) {
                    throw new IllegalStateException(e);
                }

                SharedPreferences.Editor editor = owner.getPreferences().edit();

                // Type 0, with request code 1451, records softUpdateVersion under
                // remote_update_version.
                editor.putString(key, owner.softUpdateVersion).apply();
                return;
            }
        }

        // Reached when no update is offered. Only type 1 then records hardUpdateVersion.
        if (updateType != 1) {
            return;
        }

        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putString(key, owner.hardUpdateVersion).apply();
    }



}

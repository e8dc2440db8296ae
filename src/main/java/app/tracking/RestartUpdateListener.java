/*
 * Dialog button handler that calls completeUpdate on the held AppUpdateManager, ignoring the
 * dialog and the button pressed.
 */
package app.tracking;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class RestartUpdateListener implements DialogInterface.OnClickListener {
    public final AppUpdateManager appUpdateManager;

    public RestartUpdateListener(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Play Core installs the update that is already downloaded, which restarts the app.
        appUpdateManager.completeUpdate();
    }
}

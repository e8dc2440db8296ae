/*
 * Watches install progress for an update flow that AppUpdateChecker started. On status 4 it
 * unregisters the listener object the owner stored in updateListener. On status 11 it shows a
 * dialog on the owner's activity, and that dialog's restart button hands the same AppUpdateManager
 * to RestartUpdateListener. Every other status is ignored.
 */
package app.tracking;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.melsator.driview.R;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateManager appUpdateManager;
    public final AppUpdateChecker owner;

    public InstallStateListener(AppUpdateChecker owner, AppUpdateManager appUpdateManager) {
        this.owner = owner;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Statuses 5 to 10 and any unlisted value fall through to default and do nothing.
        switch(state.installStatus()) {
            // On state 4 this same stored listener object is passed to unregisterListener() on the manager it was
            // registered with.
            case 4:
                appUpdateManager.unregisterListener(owner.updateListener);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                break;
            case 11:
                // The downloaded update is installed only after the user agrees to restart
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                // Title, message and button text all come from the owner's activity, and so does
                // the dialog's window.
                String title = owner.activity.getString(R.string.dialog_update_title);
                builder.setTitle(title);
                String message = owner.activity.getString(R.string.dialog_update_message);
                builder.setMessage(message);
                String restartText = owner.activity.getString(R.string.button_restart_text);
                // RestartUpdateListener gets the same manager this listener is registered with, so
                // completeUpdate acts on the update being tracked. Only a positive button is set,
                // so no other button calls it.
                RestartUpdateListener restartListener = new RestartUpdateListener(appUpdateManager);
                builder.setPositiveButton(restartText, restartListener);
                builder.create().show();

                break;
        }

    }
}

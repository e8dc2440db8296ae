/*
 * Runs when the update-check task fails and falls back on comparing versions. If the installed
 * version compares as -1 against hardUpdateVersion, it starts a type-1 check. Otherwise, if it
 * compares as -1 against softUpdateVersion, it starts a type-0 check. If neither holds, it does
 * nothing.
 */
package app.tracking;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateFailureListener implements OnFailureListener {
    public final AppUpdateChecker appUpdateChecker;


    public UpdateFailureListener (AppUpdateChecker appUpdateChecker) {
        this.appUpdateChecker = appUpdateChecker;
    }

    @Override
    public final void onFailure(Exception error) {

        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "it");
            throw null;
        }

        // The hard threshold is tested first, so a version below both triggers only the type-1
        // check. Only a result of exactly -1 counts.
        if (AppUpdateChecker.compareVersions(appUpdateChecker, appUpdateChecker.installedVersion, appUpdateChecker.hardUpdateVersion) == -1) {
            AppUpdateChecker.checkForUpdate(appUpdateChecker, 1);
            return;
        }

        if (AppUpdateChecker.compareVersions(appUpdateChecker, appUpdateChecker.installedVersion, appUpdateChecker.softUpdateVersion) != -1) {
            return;
        }

        AppUpdateChecker.checkForUpdate(appUpdateChecker, 0);
    }
}

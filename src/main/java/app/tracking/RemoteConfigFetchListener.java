package app.tracking;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import kotlin.jvm.internal.Intrinsics;

/**
 * Stores fetched update versions, then decides whether to prompt for an update.
 */
public final class RemoteConfigFetchListener<TResult> implements OnCompleteListener<Boolean> {
    public final AppUpdateChecker updateChecker;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(AppUpdateChecker updateChecker, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.updateChecker = updateChecker;
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task == null) {
            Intrinsics.checkNotNullParameter(null, "task");
            throw null;
        } else if (task.isSuccessful()) {
            String softVersion = this.remoteConfig.getString("soft_update_version");
            Intrinsics.checkNotNullExpressionValue(softVersion, "remoteConfig.getString(\"soft_update_version\")");
            // The soft version goes into softUpdateVersion and the hard version into hardUpdateVersion.
            updateChecker.softUpdateVersion = softVersion;
            String hardVersion = this.remoteConfig.getString("hard_update_version");
            Intrinsics.checkNotNullExpressionValue(hardVersion, "remoteConfig.getString(\"hard_update_version\")");
            updateChecker.hardUpdateVersion = hardVersion;
            SharedPreferences.Editor softEditor = this.updateChecker.getPreferences().edit();
            // Both versions are persisted so later launches can read the last values fetched.
            softEditor.putString("last_known_soft_update", this.updateChecker.softUpdateVersion).apply();
            SharedPreferences.Editor hardEditor = this.updateChecker.getPreferences().edit();
            hardEditor.putString("last_known_hard_update", this.updateChecker.hardUpdateVersion).apply();
        }
        // The comparison runs even when the fetch did not apply, using whatever values the checker
        // already holds.
        // The hard check runs first, so at most one prompt is shown. Only a result of exactly -1
        // triggers a prompt.
        if (AppUpdateChecker.compareVersions(updateChecker, updateChecker.installedVersion, updateChecker.hardUpdateVersion) == -1) {
            AppUpdateChecker.askForUpdate(this.updateChecker, 1);
        } else {
            // The soft prompt, mode 0, is only considered when no hard prompt was raised.
            if (AppUpdateChecker.compareVersions(updateChecker, updateChecker.installedVersion, updateChecker.softUpdateVersion) == -1) {
                AppUpdateChecker.askForUpdate(this.updateChecker, 0);
            }
        }
    }
}

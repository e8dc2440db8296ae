/*
 * Compares dotted version strings and starts a Play Store update check. checkForUpdate asks the
 * Play Store update manager for update info and, only once that task succeeds, hands the info, the
 * requested mode and the same manager to AppUpdateSuccessListener. The companion gives static
 * forms that take the checker as their first argument.
 */
package app.tracking

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import store.PlayStore
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.melsator.driview.track.TrackingActivity

class AppUpdateChecker(val context: Context, @JvmField val activity: TrackingActivity) {
    @JvmField var installedVersion: String = ""
    @JvmField var softUpdateVersion: String = ""
    @JvmField var hardUpdateVersion: String = ""
    @JvmField var updateListener: InstallStateUpdatedListener? = null

    fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences("com.melsator.driview", Context.MODE_PRIVATE)
    }

    // Function to compare two version strings
    fun compareVersions(version1: String, version2: String): Int {
        val v1 = version1.split(".")
        val v2 = version2.split(".")

        val minSize = minOf(v1.size, v2.size)

        for (i in 0 until minSize) {
            // toInt throws NumberFormatException on any part that is not a plain integer, so both
            // strings must be purely numeric dotted versions.
            val part1 = v1[i].toInt()
            val part2 = v2[i].toInt()

            if (part1 < part2) return -1
            if (part1 > part2) return 1
        }

        // With 1.2 and 1.2.0 the shared parts tie, so the longer string counts as newer and the
        // result is -1, even though its extra part is zero.
        if (v1.size != v2.size) return if (v1.size > v2.size) 1 else -1
        return 0
    }

    fun checkForUpdate(updateMode: Int) {
        val manager = PlayStore.appUpdateManager(context)
        val result = manager.appUpdateInfo

        Log.d("p44", "An update is suggested from Firebase")
        // No failure listener is attached, so a failed info request ends silently here.
        result.addOnSuccessListener(AppUpdateSuccessListener(this, updateMode, manager))
    }

    // The forms the listeners call
    companion object {
        @JvmStatic
        fun compareVersions(checker: AppUpdateChecker, version1: String, version2: String) = checker.compareVersions(version1, version2)

        @JvmStatic
        fun checkForUpdate(checker: AppUpdateChecker, updateMode: Int) = checker.checkForUpdate(updateMode)

        /**
         * askForUpdate does exactly what checkForUpdate does.
         */
        @JvmStatic
        fun askForUpdate(checker: AppUpdateChecker, updateMode: Int) = checker.checkForUpdate(updateMode)
    }
}

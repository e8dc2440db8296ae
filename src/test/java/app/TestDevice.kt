/*
 * Shared Robolectric setup for the JVM tests. readyForLocationWork grants fine location, marks the
 * active network as Wi-Fi and installs a WorkManager that runs tasks on the submitting thread.
 * releaseWorkManager must follow it, since it closes the database of the instance installed there.
 * The other two helpers search a view tree for a text and advance the main looper's clock.
 */
package app

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.Executor

/** What several tests set up on the device, or look for on its screen. */
object TestDevice {
    /** Fine location granted, Wi-Fi up, and WorkManager as the app's start sets it up, running work at once. */
    @JvmStatic
    fun readyForLocationWork(app: Application) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Only the active network's capabilities change: it gains the Wi-Fi transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // Runs each task at once on the thread that submits it, both for work and for
        // WorkManager's own bookkeeping, so no pool threads are involved.
        val direct = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).setDefaultProcessName(app.packageName).build()
        // setDelegate replaces the process-wide instance, so getInstance returns this one from now
        // on. The last argument selects WorkManager's test database.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** Leaves WorkManager as the test found it. */
    @JvmStatic
    fun releaseWorkManager(app: Application) {
        // The database is closed before the delegate is cleared, because getInstance needs the
        // delegate to find it.
        WorkManagerImpl.getInstance(app).workDatabase.close()
        WorkManagerImpl.setDelegate(null)
    }

    /** Whether the view, or one inside it, shows the text. */
    @JvmStatic
    fun shows(view: View, text: String): Boolean = (view as? TextView)?.text?.toString() == text ||
        (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    /**
     * Lets a snackbar that the test showed time out, as it does on a device. Material's SnackbarManager is one for
     * all tests, and Robolectric's clock stands still, so a snackbar left current would hold back the next test's.
     */
    @JvmStatic
    fun letSnackbarsTimeOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
}

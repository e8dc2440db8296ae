/*
 * A foreground service that keeps driver location tracking in step with the app's tracking
 * setting. onCreate posts the foreground notification and starts a 15-minute timer. onStartCommand
 * fills the lateinit fields and sets started. Each tick after that, while no app process is in the
 * foreground, updateTrackingStatus checks permission and location mode, then either schedules
 * LocationUpdateWorker as unique periodic work or cancels it by tag. Every tick re-reads the
 * tracking flag and stops the service once tracking is off.
 */
package com.melsator.driview.track

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.AppContainer
import app.network.ConnectivityChecker
import app.tracking.BringToFrontRunnable
import app.tracking.LocationLogListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsator.driview.R
import com.melsator.driview.activity.MainActivity
import com.melsator.driview.workers.LocationUpdateWorker
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class BackgroundLocationWorker : Service() {
    private val channelName = "ANDROID_CHANNEL"
    /**
     * The same id is used to create the channel and to build the notification, so on O and later
     * the notification is posted to that channel.
     */
    private val channelId = "com.melsator.driview.track"
    private val binder: IBinder = NotificationServiceBinder()
    /**
     * 900000 ms = 900 s = 15 minutes, the same as intervalMinutes, so the timer ticks once per
     * periodic work interval.
     */
    private val timerPeriodMillis: Long = 900000L

    /**
     * Set only at the end of onStartCommand. The timer checks it because updateTrackingStatus
     * reads lateinit fields that onStartCommand initializes, and reading them earlier would throw.
     */
    private var started: Boolean = false
    /**
     * Copied from AppContainer.appConfig in onStartCommand and on every timer tick;
     * updateTrackingStatus reads this copy.
     */
    private var trackingEnabled = false
    /**
     * Used both as the periodic work interval and as input data under key_time_interval.
     */
    private val intervalMinutes: Long = 15L
    /** The timer that onCreate starts, cancelled when the service is destroyed. */
    private var timer: Timer? = null

    /**
     * Assigned only when scheduleLocationWork requests work.
     */
    private lateinit var locationClient: FusedLocationProviderClient
    /**
     * This field and the next two are assigned in onStartCommand; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var appContext: Context
    private lateinit var connectivity: ConnectivityChecker

    /**
     * Initializes the shared fields, clears the app's posted notifications, and puts the service
     * in the foreground when tracking is enabled, before marking it started.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        appContext = applicationContext
        trackingEnabled = AppContainer.appConfig.trackingEnabled
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

        connectivity = ConnectivityChecker(appContext)

        val pendingIntent = PendingIntent.getActivity(this, 0,
                Intent(this, TrackingActivity::class.java), 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            // cancelAll removes every notification this app has posted, not only this service's.
            if (manager.activeNotifications.isNotEmpty()){
                manager.cancelAll()
            }
        }
        // activeNotifications exists from M (API 23). Together with the branch above, this clears
        // notifications on every version from M up and does nothing below M.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.N_MR1){
            val manager = (getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager)
            if (manager.activeNotifications.isNotEmpty()){
                manager.cancelAll()
            }
        }

        val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(getString(R.string.notification_active_load_title))
                .setContentText(getString(R.string.notification_active_load_message))
                .setContentIntent(pendingIntent)
                .build()

        // Id 1 matches onCreate, so this replaces the same foreground notification rather than
        // adding a second one.
        if (trackingEnabled) startForeground(1, notification)

        started = true
        // If the system kills the service, it is restarted with the last intent redelivered, so
        // onStartCommand runs again and sets up the fields.
        return START_REDELIVER_INTENT
    }

    /**
     * Goes foreground as early as possible and starts the fixed-rate timer that drives all later
     * tracking decisions.
     */
    override fun onCreate() {
        val pendingIntent = PendingIntent.getActivity(this, 0,
                Intent(this, TrackingActivity::class.java), 0)

        val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(getString(R.string.notification_active_load_title))
                .setContentText(getString(R.string.notification_active_load_message))
                .setContentIntent(pendingIntent)
                .build()

        // onCreate runs before onStartCommand, so the foreground notification is posted at the
        // earliest point, on the channel that it names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW))
        // Reads AppContainer directly because the trackingEnabled field is copied only in
        // onStartCommand.
        if (AppContainer.appConfig.trackingEnabled) startForeground(1, notification)

        // The first tick runs at once (delay 0), and later ticks follow every 15 minutes on a
        // non-daemon thread. If started is still false on a tick, that tick only refreshes
        // trackingEnabled.
        Timer("timer", false).also { timer = it }.scheduleAtFixedRate(object: TimerTask() {
            override fun run() {
                val context = applicationContext
                val taskAvailable = isAppTaskAvailable(context)

                // Tracking status is re-evaluated only when no foreground app process is found and
                // onStartCommand has run. While the app is in the foreground, the tick only
                // refreshes the flag.
                if (!taskAvailable && started) {
                    updateTrackingStatus(this@BackgroundLocationWorker)
                }

                // Re-read each tick, so disabling tracking stops the service; its onDestroy cancels
                // this timer.
                trackingEnabled = AppContainer.appConfig.trackingEnabled
                if (!trackingEnabled) stopSelf()
            }
            /**
             * Checks if our app process is active in the foreground
             */
            private fun isAppTaskAvailable(context: Context): Boolean {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processName = context.packageName
                val processes = activityManager.runningAppProcesses

                // A null runningAppProcesses list counts as not in the foreground, so the tick
                // goes on to update tracking status.
                return processes?.any { appProcess ->
                    appProcess?.processName == processName && appProcess.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                } ?: false
            }
        }, 0L, timerPeriodMillis)
    }

    /**
     * A plain Binder with no methods; onBind returns this single instance.
     */
    inner class NotificationServiceBinder : Binder()

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onDestroy() {
        stopSelf()
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Chooses between scheduling work, cancelling work and stopping the service. Example: with
         * tracking enabled and location mode off, needsToBeRunning is false, view_tracking_issue
         * is logged, and scheduleLocationWork(false) cancels the work.
         */
        private fun updateTrackingStatus(service: BackgroundLocationWorker) {
            // The && short-circuits, so ensureLocationAccess and its possible activity launch run
            // only when tracking is enabled.
            val needsToBeRunning = (service.trackingEnabled && service.ensureLocationAccess())
            var trackingOn = true

            if (needsToBeRunning) {
                service.firebaseAnalytics.logEvent("view_tracking_on", null)
            } else if (service.trackingEnabled) {
                service.firebaseAnalytics.logEvent("view_tracking_issue", null)
                trackingOn = false
            } else {
                if (!service.trackingEnabled) {
                    service.stopSelf()
                }
                return
            }

            service.scheduleLocationWork(trackingOn)
        }
    }

    /**
     * Side effect before the check: when location mode is off, MainActivity is launched through
     * the main looper. The method still returns false in that case.
     */
    private fun ensureLocationAccess(): Boolean {
        if (!isLocationModeOn()) {
            // bring the main activity to front
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(
                object : Runnable {
                    override fun run() {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // NEW_TASK is required to start an activity from a non-activity context
                        // such as the application context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        applicationContext.startActivity(intent)
                    }
                }
            )
        }

        // make sure we have access
        return (ActivityCompat.checkSelfPermission(appContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && isLocationModeOn()
    }

    /**
     * Checks if Location Mode is turned on in Settings.
     * @return true if Location Mode is on, else false.
     */
    fun isLocationModeOn(): Boolean {
        var locationModeOn = false
        try {
            // A value of 0 is LOCATION_MODE_OFF, and any other mode counts as on. If the setting
            // is missing, the exception is caught and the method returns false.
            locationModeOn = Settings.Secure.getInt(appContext.contentResolver, Settings.Secure.LOCATION_MODE) != 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return locationModeOn
    }

    /**
     * Builds the periodic location update work request, or cancels the location work.
     * @param requestWork Indicates to the class to build the work request or cancel.
     */
    private fun scheduleLocationWork(requestWork: Boolean) {
        // When offline, the method returns without scheduling or cancelling, so existing work is
        // left as it is.
        if (!connectivity.isOnline()) return
        // Without fine location permission, a BringToFrontRunnable is posted to the main looper
        // and the work is left unchanged.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(BringToFrontRunnable(this))
            return
        } else if (requestWork) {
            // Fetches the last known location once and passes it to LocationLogListener on
            // success.
            locationClient = LocationServices.getFusedLocationProviderClient(this).also {
                it.lastLocation.addOnSuccessListener(LocationLogListener<Any>(this))
            }

            // 15 minutes equals WorkManager's minimum period for periodic work. The worker reads
            // this value from its input data under key_time_interval.
            val data : Data = workDataOf("key_time_interval" to intervalMinutes)

            // Periodic work request for tracking the driver location
            val request: PeriodicWorkRequest =
                    PeriodicWorkRequestBuilder<LocationUpdateWorker>(
                            intervalMinutes, TimeUnit.MINUTES
                    )
                            .addTag(LocationUpdateWorker.TAG)
                            .setInputData(data)
                            .build()
            // One periodic work at a time: each timer tick keeps the one already scheduled
            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(LocationUpdateWorker.TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        } else {
            // Cancel the location work
            Log.e("BackgroundLocation","___ Work Cancelled ____")
            // Cancels all work tagged LocationUpdateWorker.TAG, which includes the unique periodic
            // work enqueued above, since that request carries the same tag.
            WorkManager.getInstance().cancelAllWorkByTag(LocationUpdateWorker.TAG)
        }
    }
}

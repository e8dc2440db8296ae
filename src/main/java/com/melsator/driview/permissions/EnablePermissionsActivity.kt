/*
 * Guides the user through granting location access by swapping fragments in one frame: a starting
 * fragment, then either an all-set or a declined fragment. Fragments call back through the
 * listener methods to request permissions in-app or to open the app's system settings page. The
 * awaitingSettingsReturn flag links opening settings to the recheck in onResume. Once access is
 * confirmed, a location-permission-changed event is posted to the shipment API before the all-set
 * fragment is shown.
 */
package com.melsator.driview.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.AppContainer
import app.api.ApiClientFactory
import app.base.BaseActivity
import app.tracking.model.Event
import app.permissions.PermissionsListener
import app.permissions.fragments.AllSetFragment
import app.permissions.fragments.AlmostDoneFragment
import app.permissions.fragments.PermissionDeclinedFragment
import app.permissions.fragments.PermissionsBaseFragment
import app.tracking.events.EventReporter
import app.tracking.events.RetryConfigurer
import com.melsator.driview.R
import com.melsator.driview.api.model.EventsRequest
import kotlin.jvm.internal.Ref
import l.i.Utils

class EnablePermissionsActivity : BaseActivity(), PermissionsListener {
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored.
     */
    private val permissionRequestCode = 1
    /**
     * Set only by onOpenSettings and cleared on the next onResume, so the permission recheck runs
     * once per trip to settings, not on every resume.
     */
    private var awaitingSettingsReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_permissions)
        // Before M (API 23) permissions are granted at install, so the flow starts directly at the
        // all-set fragment.
        val permissionsFragment: PermissionsBaseFragment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlmostDoneFragment()
        } else {
            AllSetFragment()
        }
        // commitNow attaches the first fragment synchronously during onCreate, unlike the later
        // swaps, which use commit and are applied asynchronously.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.default_fade_in, R.anim.default_fade_out)
                .replace(R.id.permissionsFrameLayout, permissionsFragment)
                .commitNow()
    }

    override fun onResume() {
        super.onResume()

        val permissions: MutableList<String> = mutableListOf()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // Same permission list as onAllowAccess: background location is included only on API 29
        // (Q); on R and later it is checked separately in showLocationGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        if (awaitingSettingsReturn) {
            awaitingSettingsReturn = false
            // If any listed permission is still missing, nothing happens and the current fragment
            // stays shown.
            if (permissions.all { permission -> ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED }) {
                showLocationGranted()
            }
        }
    }

    override fun onOpenSettings() {
        awaitingSettingsReturn = true
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    override fun onAllowAccess() {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        // Background location is requested together with fine location only on Android Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        // Example: on API 29 with fine location granted but background location not, any() is true
        // and both permissions are requested again.
        val needAccess = permissions.any { permission -> ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED }

        if (needAccess) {
            firebaseAnalytics.logEvent("view_request_location_permission", null)
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), permissionRequestCode)
        } else {
            // Everything is already granted, so the system dialog is skipped and the all-set
            // fragment is shown, without the event that showLocationGranted posts.
            val allSetFragment = AllSetFragment()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.default_fade_in, R.anim.default_fade_out)
                .replace(R.id.permissionsFrameLayout, allSetFragment)
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            // An empty result array, which an interrupted request can deliver, counts as declined.
            if (grantResults.isNotEmpty() && grantResults.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED }) {
                showLocationGranted()
            } else {
                showDeclinedFragment()
            }
        }
    }

    private fun showDeclinedFragment() {
        firebaseAnalytics.logEvent("event_location_access_declined", null)
        val permissionDeclinedFragment = PermissionDeclinedFragment()

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.default_fade_in, R.anim.default_fade_out)
            .replace(R.id.permissionsFrameLayout, permissionDeclinedFragment)
            .commit()
    }

    private fun showLocationGranted() {
        // On R (API 30) and later, background location is never in the requested list, so it is
        // checked here. Example: on API 30 with fine location granted and background location
        // denied, the user sees the declined fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showDeclinedFragment()
            return
        }

        firebaseAnalytics.logEvent("event_location_access_granted", null)

        val eventReporter = EventReporter()
        val eventType = EventReporter.EventType.LOCATION_PERMISSIONS_CHANGED
        // The same event is built twice: once as the request body for postEvents and once as an
        // Event wrapped in a Ref for RetryConfigurer.
        val eventsRequest = listOf(EventsRequest(
                "", 0L, EventReporter.timestamp(), eventReporter.eventName(eventType)
        ))
        val event = Event("", 0L, EventReporter.timestamp(), eventReporter.eventName(eventType), false, "")
        val apiClientFactory = ApiClientFactory()
        // The call is handed to Utils.enqueue with the retry configurer, and its return value is
        // not used. The fragment swap below runs regardless.
        Utils.enqueue(
                apiClientFactory.getShipmentApi(AppContainer.appConfig.driverId, AppContainer.appConfig.signature).postEvents(eventsRequest),
                RetryConfigurer(Ref.ObjectRef<Event>().apply { element = event })
        )

        val allSetFragment = AllSetFragment()

        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.default_fade_in, R.anim.default_fade_out)
                .replace(R.id.permissionsFrameLayout, allSetFragment)
                .commit()
    }
}

/*
 * Tests the location-permission screen and the events it reports, against a DriviewServer whose
 * URL reaches the API client through a system property. Before each test a driver is registered
 * and confirmed, and its id and signature are stored in preferences. After each test the property
 * is cleared, the server stopped and the shared database closed. Events are checked two ways: by
 * the requests the server received and by rows in the event table. storedEvents polls for those
 * rows because they are inserted in the background after each response. The permission tests step
 * through the fragments shown and deliver grant or denial results to the activity by hand.
 */
package com.melsator.driview.permissions

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.api.ApiClientFactory
import app.api.RegisterApi
import app.data.dao.EventDaoImpl
import app.permissions.fragments.AllSetFragment
import app.permissions.fragments.AlmostDoneFragment
import app.permissions.fragments.PermissionDeclinedFragment
import app.repository.EventRepository
import app.tracking.events.EventReporter
import com.melsator.driview.DriviewApplication
import com.melsator.driview.R
import com.melsator.driview.api.model.ConfirmDriverRequest
import com.melsator.driview.api.model.RegisterDriverRequest
import com.melsator.driview.db.AppDatabase
import com.melsator.driview.track.TrackingActivity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DriviewServer
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class EnablePermissionsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = DriviewServer(0)
    private var driverId = 0
    private var signature = ""

    // A registered, confirmed driver, stored as the code-entry screen stores it
    @Before
    fun registerDriver() {
        // Set before any client is built, because every API call in this test goes to this
        // address.
        System.setProperty("driview.api.url", server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val registered = ApiClientFactory.buildRetrofit(OkHttpClient()).create(RegisterApi::class.java)
            .registerDriver(RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "fcm")).execute().body()!!
        driverId = registered.driverId
        signature = ApiClientFactory().getDriverApi(driverId).confirmDriver(ConfirmDriverRequest(registered.confirmationCode))
            .execute().body()!!.xProject44Signature
        // commit writes at once, so screens and reporters created later read the driver and
        // signature.
        DriviewApplication.preferences!!.preferences.edit().putInt("driver_id_key", driverId).putString("X_Project44_Signature_key", signature).commit()
    }

    @After
    fun stop() {
        System.clearProperty("driview.api.url")
        server.stop()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    // Waits for the response handlers' background inserts; one "type uploaded url" line per stored event
    private fun storedEvents(count: Int): List<String> {
        // Up to 500 rounds with a 10 ms sleep, about five seconds, before giving up.
        repeat(500) {
            // Idling the main looper lets response callbacks run and start their inserts.
            shadowOf(Looper.getMainLooper()).idle()
            val dao = EventRepository(app).eventDao as EventDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT type, timestamp, is_uploaded, status_update_url FROM event", 0)
            val cursor = DBUtil.query(dao.__db, query, false, null)
            val rows = mutableListOf<String>()
            while (cursor.moveToNext()) {
                // Timestamps are parsed as UTC; each must lie within a minute of now, which shows
                // the event was stamped when it was sent.
                val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
                assertTrue(cursor.getString(1), abs(utc.parse(cursor.getString(1))!!.time - System.currentTimeMillis()) < 60_000)
                // Each row becomes type, uploaded flag as 0 or 1, and status URL, for example
                // "DRIVER_STARTED_DWELLING 1 " followed by the events URL.
                rows.add(cursor.getString(0) + " " + cursor.getInt(2) + " " + cursor.getString(3))
            }
            cursor.close()
            query.release()
            // Returns once at least count rows exist; any extra rows are returned too, and the
            // caller's list comparison catches them.
            if (rows.size >= count) return rows
            Thread.sleep(10)
        }
        throw AssertionError("events not stored")
    }

    @Test
    fun eventReporterPostsToTheShipmentsEventsUrlAndStoresTheEventUploadedOrNot() {
        val shipment = ApiClientFactory().getShipmentApi(driverId, signature).getShipments().execute().body()!![0]
        val shipmentIdAndUrl = kotlin.Pair(shipment.shipmentId, shipment.statusUpdateUrl)
        // The reporter posts to the events counterpart of the status URL, so the expected URL is
        // derived the same way.
        val events = shipment.statusUpdateUrl.replace("locations", "events")
        EventReporter().sendEvent(shipmentIdAndUrl, EventReporter.EventType.DRIVER_STARTED_DWELLING)
        assertEquals(listOf("DRIVER_STARTED_DWELLING 1 $events"), storedEvents(1))
        val request = server.received.last()
        // The stored URL is absolute while the request URI is only a path, so the path must be its
        // ending; the body must carry the shipment id.
        assertTrue(request.uri, events.endsWith(request.uri) && request.body.contains("\"shipmentId\":${shipment.shipmentId},"))

        // Unreachable server: the event is kept to be sent later
        server.stop()
        // The failed post still stores a row, second after the first, with the uploaded flag 0.
        EventReporter().sendEvent(shipmentIdAndUrl, EventReporter.EventType.DRIVER_PAUSED_DWELLING)
        assertEquals("DRIVER_PAUSED_DWELLING 0 $events", storedEvents(2)[1])
    }

    /**
     * Idles the main looper first, so any pending fragment transaction is applied before the
     * container is read.
     */
    private fun EnablePermissionsActivity.shown() =
        supportFragmentManager.also { shadowOf(Looper.getMainLooper()).idle() }.findFragmentById(R.id.permissionsFrameLayout)!!

    /**
     * Every permission step has its action on bottomButton.
     */
    private fun EnablePermissionsActivity.tapButton() = shown().requireView().findViewById<View>(R.id.bottomButton)!!.performClick()

    @Test
    fun grantingShowsAllSetAndTheEventReachesTheServerAndTheDatabase() {
        val activity = Robolectric.buildActivity(EnablePermissionsActivity::class.java).setup().get()
        // The screen opens on the almost-done step, whose button asks for fine location only.
        assertTrue(activity.shown() is AlmostDoneFragment)
        activity.tapButton()
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Both permissions are granted before the result arrives, so the activity's own check sees
        // them.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        // The result is delivered by hand because no permission dialog is shown under Robolectric.
        activity.onRequestPermissionsResult(1, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_GRANTED))
        assertTrue(activity.shown() is AllSetFragment)
        // The permission change is stored as uploaded with an empty status URL and is posted to
        // the driver's own events path.
        assertEquals(listOf("LOCATION_PERMISSIONS_CHANGED 1 "), storedEvents(1))
        val request = server.received.last()
        assertTrue(request.body, request.uri == "/mobile/v3/drivers/$driverId/events" && request.body.contains("LOCATION_PERMISSIONS_CHANGED"))

        activity.tapButton()
        // The all-set button moves on to tracking and finishes this screen.
        assertEquals(TrackingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun denyingShowsDeclinedWhoseButtonOpensTheAppSettingsAndReturningGrantedMovesOn() {
        val controller = Robolectric.buildActivity(EnablePermissionsActivity::class.java).setup()
        val activity = controller.get()
        // A denial leads to the declined step.
        activity.onRequestPermissionsResult(1, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED))

        // On API 30+ fine location alone still leads to the declined screen; background location moves on
        for (granted in listOf(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)) {
            // Each round: declined is shown, its button opens this app's details settings, one
            // permission is granted there, and pause then resume has the screen check permissions
            // again.
            assertTrue(activity.shown() is PermissionDeclinedFragment)
            activity.tapButton()
            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.melsator.driview", settings.action + " " + settings.data)
            shadowOf(app).grantPermissions(granted)
            controller.pause().resume()
        }
        // After background location is granted, all-set is shown and an event has been stored.
        assertTrue(activity.shown() is AllSetFragment)
        assertEquals(1, storedEvents(1).size)
    }
}

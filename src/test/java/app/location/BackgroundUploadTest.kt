/*
 * Exercises the background location path: worker runs, resending stored locations, stopping when
 * no shipments remain, the foreground service's notification and timer, and geofence triggers.
 * Before each test a driver is registered and confirmed against a fresh replacement server, and
 * its id and signature go into the app's preferences. The driver's first shipment is then stored
 * locally and WorkManager is set up to run work directly. Each test moves the simulated GPS,
 * starts work, polls with waitFor, and then checks the local repositories and the POST bodies the
 * server logged. Afterwards the property, server, WorkManager and shared AppDatabase instance are
 * reset, so nothing carries over between tests.
 */
package app.location

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.TestDevice
import app.api.ApiClientFactory
import app.api.ContentTypeInterceptor
import app.api.RegisterApi
import app.api.ShipmentApi
import app.repository.GeofenceTriggerRepository
import app.repository.LocationRepository
import app.repository.ShipmentRepository
import app.tracking.GeofenceTransitionReceiver
import app.tracking.TrackingViewModel
import app.tracking.model.LocationEntity
import app.tracking.model.ShipmentEntity
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.melsator.driview.DriviewApplication
import com.melsator.driview.api.model.ConfirmDriverRequest
import com.melsator.driview.api.model.EventsRequest
import com.melsator.driview.api.model.RegisterDriverRequest
import com.melsator.driview.db.AppDatabase
import com.melsator.driview.track.BackgroundLocationWorker
import com.melsator.driview.track.model.Shipment
import com.melsator.driview.workers.LocationUpdateWorker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DriviewServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundUploadTest {
    /**
     * Every repository, service and system shadow in this test is handed this one application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created with each test instance, so every test has its own server and request log; stop()
     * shuts it down.
     */
    private val server = DriviewServer(0)
    private lateinit var shipment: Shipment
    private lateinit var api: ShipmentApi

    @Before
    fun driverWithTrackedShipment() {
        // Set before the first client below is built, so every call in the test goes to this
        // test's server.
        System.setProperty("driview.api.url", server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Uses a client made from the two interceptors only; !! fails the setup if the server
        // returns no body.
        val registered = ApiClientFactory.buildRetrofit(OkHttpClient.Builder().addInterceptor(ApiClientFactory.createLoggingInterceptor()).addInterceptor(ContentTypeInterceptor()).build())
            .create(RegisterApi::class.java).registerDriver(RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "fcm")).execute().body()!!
        val signature = ApiClientFactory().getDriverApi(registered.driverId)
            .confirmDriver(ConfirmDriverRequest(registered.confirmationCode)).execute().body()!!.xProject44Signature
        // commit() writes synchronously, so the id and signature are in place before anything
        // below reads the preferences.
        DriviewApplication.preferences.preferences.edit()
            .putInt("driver_id_key", registered.driverId).putString("X_Project44_Signature_key", signature).commit()
        api = ApiClientFactory().getShipmentApi(registered.driverId, signature)
        // The first shipment of the default region is the one tracked in every test.
        shipment = api.getShipments().execute().body()!![0]
        track(shipment.shipmentId, shipment.statusUpdateUrl)

        TestDevice.readyForLocationWork(app)
    }

    @After
    fun stop() {
        System.clearProperty("driview.api.url")
        server.stop()
        TestDevice.releaseWorkManager(app)
        // AppDatabase keeps a static instance; closing and clearing it gives the next test a new
        // database for its new application.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Stores a shipment locally with the given id and status update URL; the other columns are
     * fixed values.
     */
    private fun track(id: Long, url: String) = ShipmentRepository(app).insertShipment(
        ShipmentEntity(id, "bol", "carrier", "img", "customer", "IN_TRANSIT", "IN_MOTION", 1, "t", 1, 1, url))

    private fun moveTo(latitude: Double, longitude: Double) =
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 12.9f
            it.time = System.currentTimeMillis()
        })

    private fun runLocationWork() {
        // A one-time request with no constraints, so it can run as soon as it is enqueued.
        WorkManagerImpl.getInstance(app).enqueue(OneTimeWorkRequest.from(LocationUpdateWorker::class.java))
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // Up to 500 rounds with a 10 ms sleep, about five seconds. The looper idles before each
        // check, so main-thread callbacks land first.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail(what)
    }

    /**
     * Only POST requests whose URI ends with the path, in the order the server received them.
     */
    private fun posts(path: String) = server.received.filter { it.method == "POST" && it.uri.endsWith(path) }

    @Test
    fun locationWorkUploadsThePositionAndStoresItUploaded() {
        moveTo(41.8781, -87.6298)
        runLocationWork()

        waitFor("stored location") { LocationRepository(app).locations.isNotEmpty() }
        val stored = LocationRepository(app).locations.single()
        assertTrue(stored.isUploaded)
        assertEquals(shipment.shipmentId, stored.shipmentId)
        // The accuracy set as 12.9 comes back as 12, so it is stored as a truncated integer.
        assertEquals(12, stored.accuracy)
        // The timestamp must be whole-second UTC with a Z suffix, with no milliseconds.
        assertTrue(stored.timestamp, stored.timestamp.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ")))
        val body = posts("/shipments/${shipment.shipmentId}/locations").single().body
        // The coordinates are checked as text in the body; on failure the message shows the whole
        // body.
        assertTrue(body, body.contains("41.8781") && body.contains("-87.6298"))
    }

    @Test
    fun failedUploadsAreStoredForALaterUpload() {
        // The server refuses an unknown shipment, then cannot be reached at all
        ShipmentRepository(app).deleteShipment(shipment.shipmentId.toString())
        // The URL is the tracked one with its id segment replaced by /999/.
        track(999, shipment.statusUpdateUrl.replace("/${shipment.shipmentId}/", "/999/"))
        moveTo(41.8781, -87.6298)
        runLocationWork()
        waitFor("location kept after an error response") { LocationRepository(app).locations.size == 1 }
        // Stopping the server turns the second run into a connection failure.
        server.stop()
        runLocationWork()
        waitFor("location kept after a network failure") { LocationRepository(app).locations.size == 2 }

        // Both rows stay not uploaded, one for each kind of failure.
        assertEquals(listOf(false, false), LocationRepository(app).locations.map { it.isUploaded })
    }

    @Test
    fun storedLocationsAreSentAgainFromTheTrackingViewModel() {
        // A stored row not yet uploaded, for the tracked shipment and its URL. Its timestamp is
        // what the POST body must carry.
        LocationRepository(app).insertLocation(LocationEntity(9, 180, 41.8781, -87.6298, "", "", false, "2024-05-06T07:00:00Z", "",
            shipment.shipmentId, 1, shipment.statusUpdateUrl))
        TrackingViewModel(app).uploadLocationFromDatabase()

        waitFor("stored location sent and marked uploaded") { LocationRepository(app).locations.single().isUploaded }
        assertTrue(posts("/shipments/${shipment.shipmentId}/locations").single().body.contains("2024-05-06T07:00:00Z"))
    }

    @Test
    fun locationWorkStopsWhenNeitherServerHasShipments() {
        // Completes every shipment the driver has in both regions, sending each completion event
        // through the client built in setup.
        for (origin in listOf(1, 2)) {
            for (ended in ApiClientFactory().getShipmentApiForRegion(DriviewApplication.preferences.driverId, DriviewApplication.preferences.signature, origin).getShipments().execute().body()!!) {
                api.postEvents(listOf(EventsRequest("delivered", ended.shipmentId, "2024-05-06T07:00:00Z", "SHIPMENT_COMPLETED"))).execute()
            }
        }
        moveTo(41.8781, -87.6298)
        val work = WorkManagerImpl.getInstance(app)
        // KEEP leaves any existing work with this name alone; 15 minutes is the shortest periodic
        // interval WorkManager allows.
        work.enqueueUniquePeriodicWork(LocationUpdateWorker.TAG, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(LocationUpdateWorker::class.java, 15, TimeUnit.MINUTES).addTag(LocationUpdateWorker.TAG).build())

        // The flag starts out true, so the false checked later must have been written during the
        // run.
        DriviewApplication.preferences.preferences.edit().putBoolean("driver_has_shipments_key", true).commit()
        // Exactly one work item carries the tag, and it must end up CANCELLED.
        waitFor("location work cancelled") { work.getWorkInfosByTag(LocationUpdateWorker.TAG).get().single().state == WorkInfo.State.CANCELLED }
        // Exactly one location upload is logged for the tracked shipment.
        assertEquals(1, posts("/shipments/${shipment.shipmentId}/locations").size)
        // The location service stops at its timer's next tick
        assertFalse(DriviewApplication.preferences.hasShipments())
        // Built only after the flag is false, so its timer finds no shipments when it fires.
        val service = Robolectric.buildService(BackgroundLocationWorker::class.java).create().get()
        waitFor("service stopped") { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun theServiceNotifiesOnItsOwnChannelFromTheStartAndItsTimerEndsWithIt() {
        DriviewApplication.preferences.setHasShipments(true)
        // Counts live threads named timer before and after, so timer threads left from other tests
        // don't change the result.
        val timers = { Thread.getAllStackTraces().keys.count { it.name == "timer" && it.isAlive } }
        val before = timers()
        val service = Robolectric.buildService(BackgroundLocationWorker::class.java).create()
        // This is the notification the service passed to startForeground during create.
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId))
        service.destroy()
        // Passes once the count is back to its value before create, that is, once the service's
        // timer thread has ended.
        waitFor("timer ended") { timers() == before }
    }

    @Test
    fun geofenceEntryAndExitReachTheServerAsTriggers() {
        // The fence id joins the shipment id, the stop number 7 and a name with underscores; the
        // ENTER body must then carry stopId 7.
        val fence = "${shipment.shipmentId}_7_Dock"
        val intent = PendingIntent.getBroadcast(app, 0, Intent(app, GeofenceTransitionReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // Starts far outside the 500 m circle, so the initial enter trigger doesn't fire here.
        moveTo(41.0, -87.0)
        LocationServices.getGeofencingClient(app).addGeofences(GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(Geofence.Builder().setRequestId(fence).setCircularRegion(41.8781, -87.6298, 500f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build())
            .build(), intent)
        // About 100 m from the centre, inside the 500 m radius, so an ENTER transition fires.
        moveTo(41.8790, -87.6300)
        waitFor("entry uploaded") { GeofenceTriggerRepository(app).geofenceTriggers.any { it.isUploaded } }
        // 0.0702 degrees of longitude at this latitude is about 5.8 km west, far outside the
        // circle, so EXIT fires.
        moveTo(41.8781, -87.7000)
        // Matches any path ending in /shipments/geofences, so it counts both the ENTER and the
        // EXIT post.
        waitFor("exit sent") { posts("/shipments/geofences").size == 2 }

        // The posts must go under the shipment's own path followed by shipments/geofences, in the
        // order they were sent.
        val sent = posts("/shipments/${shipment.shipmentId}/shipments/geofences").map { it.body }
        assertTrue(sent[0], sent[0].contains("\"direction\":\"ENTER\"") && sent[0].contains("\"stopId\":7"))
        assertTrue(sent[1], sent[1].contains("\"direction\":\"EXIT\""))
        waitFor("both triggers stored and marked uploaded") { GeofenceTriggerRepository(app).geofenceTriggers.count { it.isUploaded } == 2 }
        // The stored triggers keep their order, with ENTER first.
        assertEquals(listOf("ENTER", "EXIT"), GeofenceTriggerRepository(app).geofenceTriggers.map { it.direction })
    }
}

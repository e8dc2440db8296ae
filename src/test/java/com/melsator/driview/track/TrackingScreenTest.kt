/*
 * Exercises the tracking screen and the screens it leads to (dwell timer, load complete, proof of
 * delivery, VOC request and location settings) against one in-process server for the whole class.
 * Before each test, registerDriver creates and confirms a fresh driver through the API and stores
 * its id and signature. After each test, stop destroys every screen opened through start and drops
 * the database singleton. The helpers idle the main looper until a value appears, filter the
 * server's recorded requests by text, count database rows and fetch the dialog that is showing.
 * Tests reach error and retry paths by changing the API url property, the stored signature or the
 * server's assignments.
 */
package com.melsator.driview.track

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.TestDevice
import app.api.ApiClientFactory
import app.api.RegisterApi
import app.repository.GeofenceTriggerRepository
import app.repository.LocationRepository
import app.tracking.events.EventReporter
import app.tracking.model.GeofenceTrigger
import app.tracking.model.LocationEntity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsator.driview.DriviewApplication
import com.melsator.driview.R
import com.melsator.driview.api.model.ConfirmDriverRequest
import com.melsator.driview.api.model.RegisterDriverRequest
import com.melsator.driview.db.AppDatabase
import com.melsator.driview.dwelltimer.DwellTimerActivity
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity
import com.melsator.driview.voc.view.VocActivity
import com.melsator.driview.workers.LocationUpdateWorker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.DriviewServer
import server.ServerRule
import store.PlayStore
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackingScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This holds every controller opened through start, so that stop can pause, stop and destroy
     * each one. A test that closes a screen itself removes it from this list first, so stop does
     * not destroy it twice.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * registerDriver sets this, and first is derived from it. For example, driver 7 gives first =
     * 701, and the tests treat 702 (first + 1) as the next load.
     */
    private var driverId = 0
    // The driver's first load, from stubs/shipments.json
    private val first get() = driverId * 100L + 1

    // One server for the class, each test with its own driver, so what a test leaves in the
    // database can't be taken for another test's loads
    companion object {
        /**
         * The server is started once for the class. Its received list keeps growing across tests,
         * which is why registerDriver builds the phone number from its size.
         */
        private val server = DriviewServer(0)

        /**
         * Kotlin needs JvmStatic here so that JUnit finds a static method for AfterClass.
         */
        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    // A registered, confirmed driver, stored as the code-entry screen stores it
    @Before
    fun registerDriver() {
        // This points the app's API clients at the class server. Some tests override it with a
        // dead port, and stop clears it.
        System.setProperty("driview.api.url", server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The recorded-request count keeps each phone number distinct. With 12 requests recorded,
        // the number is +155501012.
        val registered = ApiClientFactory.buildRetrofit(OkHttpClient()).create(RegisterApi::class.java)
            .registerDriver(RegisterDriverRequest("+1555010" + server.received.size, "15", "robolectric", "1.3.4", "fcm")).execute().body()!!
        // Confirming with the code returned by registration yields the signature that later
        // requests are checked with. Tests that store "wrong" instead make the server refuse.
        val signature = ApiClientFactory().getDriverApi(registered.driverId).confirmDriver(ConfirmDriverRequest(registered.confirmationCode))
            .execute().body()!!.xProject44Signature
        driverId = registered.driverId
        // commit stores the values synchronously, before any screen reads them.
        DriviewApplication.preferences!!.preferences.edit().putInt("driver_id_key", driverId)
            .putString("X_Project44_Signature_key", signature).commit()
        // The location service the screen binds to answers with its binder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundLocationWorker::class.java),
            BackgroundLocationWorker().NotificationServiceBinder())
    }

    // The screens' view models are cleared, so none of their work outlives the test
    @After
    fun stop() {
        // Snackbars are run out before the screens are destroyed.
        TestDevice.letSnackbarsTimeOut()
        screens.forEach { it.pause().stop().destroy() }
        System.clearProperty("driview.api.url")
        // The singleton is closed and nulled so that the next test's getInstance opens a new
        // database instead of reusing this one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * setup drives the activity through create, start and resume. The controller is recorded so
     * that stop can tear it down.
     */
    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }.get()

    /**
     * The loop runs up to 500 rounds: idle the main looper, return the first non-null value,
     * otherwise sleep 10 ms. That gives about five seconds of waiting before failing with the
     * label. Idling is needed because under Robolectric, work that background threads post to the
     * main looper runs only when the test idles it.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    /**
     * The uri and body are joined with a space, so one call can match either a path or an event
     * name inside a body.
     */
    private fun received(text: String) = server.received.filter { (it.uri + " " + it.body).contains(text) }

    // The tracking screen once its cards are bound, one card per load of the driver
    private fun trackingScreen(): Pair<TrackingActivity, RecyclerView> {
        val activity = start(TrackingActivity::class.java)
        val cards = activity.findViewById<RecyclerView>(R.id.tracked_shipments_recycler)!!
        // The test waits for more than one item and at least one laid-out child, since tests read
        // getChildAt(0).
        await("cards") { cards.takeIf { it.adapter != null && it.adapter!!.itemCount > 1 && it.childCount > 0 } }
        return Pair(activity, cards)
    }

    /**
     * The where clause defaults to "1", so every row is counted. The args fill the ? placeholders
     * in order, and use closes the cursor after the single value is read.
     */
    private fun count(table: String, where: String = "1", vararg args: Any) = AppDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM `$table` WHERE $where", args).use { it.moveToFirst(); it.getInt(0) }

    /**
     * A dismissed or non-alert dialog yields null, so the wait continues until a showing
     * AlertDialog is the latest one.
     */
    private fun dialog(): AlertDialog = await("dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    @Test
    fun showsTheLoadsOfBothRegionsFromTheServer() {
        val (activity, cards) = trackingScreen()
        // Starting the screen fetches each region's loads exactly once.
        assertEquals(1, received("/mobile/v3/drivers/$driverId/shipments").size)
        assertEquals(1, received("/mobile.eu/v3/drivers/$driverId/shipments").size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_content)!!.visibility)
        val first = cards.getChildAt(0)
        assertEquals("Prairie Foods", first.findViewById<TextView>(R.id.company_label)!!.text.toString())
        assertEquals("BOL #BOL-40117", first.findViewById<TextView>(R.id.bol_number)!!.text.toString())
        assertEquals("Joliet, IL", first.findViewById<TextView>(R.id.txt_origin_city)!!.text.toString())
    }

    @Test
    fun unreachableServerShowsTheServiceDialogAndNoLoads() {
        // ServerSocket(0) binds a free port, and use closes the socket at once. The url then names
        // a port where nothing listens, so every call is refused.
        System.setProperty("driview.api.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/mobile/")
        val activity = start(TrackingActivity::class.java)
        assertEquals(app.getString(R.string.dialog_message_service_unavailable),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        await("no loads") { activity.findViewById<View>(R.id.txt_no_loads)!!.takeIf { it.visibility == View.VISIBLE } }
        await("progress hidden") { activity.findViewById<View>(R.id.tracking_progress_bar)!!.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun endingALoadSendsItsEventAndADeliveredOneLeadsToProofOfDelivery() {
        val (activity, cards) = trackingScreen()
        // "Not my shipment" should post a rejected event to the first load's events URL.
        cards.getChildAt(0).findViewById<Button>(R.id.btn_end_shipment)!!.performClick()
        dialog().findViewById<Button>(R.id.btnNotMyShipment)!!.performClick()
        await("rejected event") { received("SHIPMENT_TRACKING_REJECTED").firstOrNull() }
        assertTrue(received("SHIPMENT_TRACKING_REJECTED")[0].uri.endsWith("/shipments/$first/events"))

        // Card 0 still holds the first load after the rejection, which the proof-of-delivery extra
        // below confirms.
        cards.getChildAt(0).findViewById<Button>(R.id.btn_end_shipment)!!.performClick()
        dialog().findViewById<Button>(R.id.btnShipmentDelivered)!!.performClick()
        await("completed event") { received("SHIPMENT_TRACKING_COMPLETED").firstOrNull() }
        // Robolectric records the activities a screen starts but does not launch them, so the
        // load-complete screen is built from the recorded intent.
        val loadComplete = shadowOf(activity).nextStartedActivity
        val screen = start(LoadCompleteActivity::class.java, loadComplete)
        screen.findViewById<Button>(R.id.btn_upload_pod)!!.performClick()
        val pod = shadowOf(screen).nextStartedActivity
        assertEquals(ProofOfDeliveryActivity::class.java.name, pod.component!!.className)
        assertEquals(first, pod.getLongExtra("shipment_id_key", 0))
        // The load-complete screen finishes itself once proof of delivery is opened.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedEndEventIsKeptAndTheEndedLoadsCardBoundAgainOffersNoEnd() {
        val (_, cards) = trackingScreen()
        // The server refuses a wrong signature
        DriviewApplication.preferences!!.preferences.edit().putString("X_Project44_Signature_key", "wrong").commit()
        cards.getChildAt(0).findViewById<Button>(R.id.btn_end_shipment)!!.performClick()
        dialog().findViewById<Button>(R.id.btnNotMyShipment)!!.performClick()
        // Although the server refuses the event, the load is stored with tracking off and the
        // event is kept with is_uploaded = 0.
        await("tracking off stored") { count("shipment", "shipment_id = ? AND tracking_on = 0", first).takeIf { it == 1 } }
        await("refused event stored") { count("event", "shipment_id = ? AND is_uploaded = 0", first).takeIf { it == 1 } }

        // Rebinding the cards and idling for 100 ms makes the adapter read the ended load again.
        // The end button must then be gone and the upload label shown.
        cards.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val card = cards.getChildAt(0)
        assertEquals(View.GONE, card.findViewById<View>(R.id.btn_end_shipment)!!.visibility)
        assertEquals(app.getString(R.string.label_upload_to) + " Prairie Foods", card.findViewById<TextView>(R.id.layout_btn_complete_load)!!.text.toString())
    }

    // The load's dwell timer, once it has started (or resumed) counting
    private fun timer(shipmentId: Long): DwellTimerActivity {
        // The wait ends once dwellTimer reports running, whether it started fresh or resumed.
        val screen = start(DwellTimerActivity::class.java, DwellTimerActivity.createIntent(app, shipmentId))
        await("timer") { screen.dwellTimer.takeIf { it.running } }
        return screen
    }

    private fun submitWithoutPod(timer: DwellTimerActivity) {
        // Submitting opens a bottom sheet. Its view exists only after the fragment transaction
        // runs, so the test waits for it before tapping "complete without proof of delivery".
        timer.findViewById<View>(R.id.btn_submit_dwell_time)!!.performClick()
        await("sheet") { timer.supportFragmentManager.findFragmentByTag("DwellTimeSubmitBottomSheetFragment")?.view }
            .findViewById<Button>(R.id.buttonCompleteWithoutPod)!!.performClick()
    }

    // The dwell events the timer sent to the load's events URL
    private fun events(shipmentId: Long, event: String) =
        received("DRIVER_${event}_DWELLING").filter { it.uri.endsWith("/shipments/$shipmentId/events") }

    /**
     * This returns the message text of whichever AlertDialog is showing, after waiting for one.
     */
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun dwellTimerStartsPausesResumesResetsAndSubmitsTheDwellTime() {
        trackingScreen()
        val timer = timer(first)
        timer.findViewById<View>(R.id.img_pause)!!.performClick()
        timer.findViewById<View>(R.id.img_resume)!!.performClick()
        timer.findViewById<View>(R.id.img_reset)!!.performClick()
        // Reset asks for confirmation, and the positive button confirms it.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Each of the four events is awaited separately, so their arrival order is not asserted.
        for (event in listOf("STARTED", "PAUSED", "RESUMED", "RESET")) {
            await(event) { events(first, event).firstOrNull() }
        }
        submitWithoutPod(timer)
        await("dwell time") { received("/shipments/$first/submitDwelling").firstOrNull() }
        assertEquals(app.getString(R.string.dialog_successfully_submitted_dwell_time_message), message())
    }

    @Test
    fun aTimerLeftRunningResumesAndTheNextLoadsTimerStartsAtZero() {
        trackingScreen()
        timer(first)
        // idleFor advances the looper clock by 90 s while the timer runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // Closing the timer screen does not stop the count. The screen is removed from screens so
        // that stop does not destroy it again.
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        val again = timer(first)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        submitWithoutPod(again)
        // The two stretches add up: 90 s before closing plus 30 s after reopening gives a
        // dwellTime of 120.
        assertTrue(await("dwell time") { received("/shipments/$first/submitDwelling").firstOrNull() }.body.contains("\"dwellTime\":120"))
        // A single STARTED event shows that reopening resumed the count without starting it again.
        assertEquals(1, events(first, "STARTED").size)
        assertEquals(app.getString(R.string.dialog_successfully_submitted_dwell_time_message), message())

        // The next load's timer is submitted at once, so its dwell time must be 0, with a STARTED
        // event of its own.
        submitWithoutPod(timer(first + 1))
        assertTrue(await("next dwell time") { received("/shipments/${first + 1}/submitDwelling").firstOrNull() }.body.contains("\"dwellTime\":0"))
        assertEquals(1, events(first + 1, "STARTED").size)
    }

    @Test
    fun aRefusedDwellTimeIsSentAgainWhenTheTrackingScreenStarts() {
        trackingScreen()
        val timer = timer(first)
        // The server refuses a wrong signature
        val preferences = DriviewApplication.preferences!!.preferences
        // The real signature is kept so it can be restored for the retry.
        val signature = preferences.getString("X_Project44_Signature_key", null)
        preferences.edit().putString("X_Project44_Signature_key", "wrong").commit()
        submitWithoutPod(timer)
        assertEquals(app.getString(R.string.dialog_submit_dwell_time_failed_message), message())
        // After the refusal, the test expects the stored row's status to be 2.
        await("stored as failed") { count("dwellTime", "shipment_id = ? AND status = 2", first).takeIf { it == 1 } }

        preferences.edit().putString("X_Project44_Signature_key", signature).commit()
        start(TrackingActivity::class.java)
        // Only a new tracking screen starts the resend. The row's status moves to 3 once that
        // succeeds.
        await("sent again") { count("dwellTime", "shipment_id = ? AND status = 3", first).takeIf { it == 1 } }
        // One refused submission plus one resend makes two requests.
        assertEquals(2, received("/shipments/$first/submitDwelling").size)
    }

    @Test
    fun locationServiceTracksInTheForegroundWhileTheDriverHasLoads() {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        // Both location settings are prepared before the screen starts, because the service
        // depends on them.
        TestDevice.readyForLocationWork(app)
        try {
            // The driver's loads were all delivered before the screen opens
            ServerRule.deliverAllLoads(driverId, DriviewApplication.preferences!!.signature)
            // The screen starts the service before its fetch has answered, as Android answers it
            val activity = start(TrackingActivity::class.java)
            // The service is built from the intent the screen recorded and started with start id
            // 1. The same controller later takes the second start.
            val controller = Robolectric.buildService(BackgroundLocationWorker::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            val service = controller.get()
            // Robolectric lists the screen's binding among the started services
            shadowOf(app).clearStartedServices()
            // The wait ends once the view model has received the fetch result, which is empty
            // here.
            await("no loads") { activity.viewModel.shipments.value }
            assertFalse(DriviewApplication.preferences!!.hasShipments())
            // With no loads, the service never goes foreground and stops itself.
            assertEquals(null, shadowOf(service).lastForegroundNotification)
            await("stopped with no loads") { shadowOf(service).isStoppedBySelf.takeIf { it } }
            // The dispatcher assigns two loads, and the driver taps refresh
            server.assign(driverId, 2)
            activity.findViewById<View>(R.id.btn_refresh)!!.performClick()
            // Refresh starts the service again. Feeding that intent to the same controller as
            // start id 2 checks the same service instance.
            controller.withIntent(await("service started again") { shadowOf(app).nextStartedService }).startCommand(0, 2)
            // With loads assigned, the foreground notification now shows the active-load title.
            assertEquals(app.getString(R.string.notification_active_load_title),
                shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
            // The timer's tick, with the app in the background
            BackgroundLocationWorker.Companion::class.java.getDeclaredMethod("updateTrackingStatus", BackgroundLocationWorker::class.java)
                .apply { isAccessible = true }.invoke(BackgroundLocationWorker.Companion, service)
            // The tick must have enqueued exactly one unique location work item, and it must not
            // have finished.
            val work = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork(LocationUpdateWorker.TAG).get().single()
            assertFalse(work.state.isFinished)
            // The tick also logs the tracking-on analytics event.
            assertTrue(FirebaseAnalytics.events.contains("view_tracking_on"))
        } finally {
            // This runs in finally so that the work manager is released even when an assertion
            // fails.
            TestDevice.releaseWorkManager(app)
        }
    }

    @Test
    fun rowsOlderThanTheRetentionAreDeletedWhenTheScreenStarts() {
        val tables = listOf("location", "geofence_trigger", "shipment", "stop", "geofence", "dwellTime")
        // Two location rows and two geofence triggers tied to the first load are stored before the
        // screen's first start. With first = 701, the trigger ids are 701_1 and 701_2.
        for (i in 1..2) {
            LocationRepository(app).insertLocation(LocationEntity(9, 180, 41.0, -87.0, "", "", true, EventReporter.timestamp(), "", first, 1, "url"))
            GeofenceTriggerRepository(app).insertGeofenceTrigger(GeofenceTrigger(0, "${first}_$i", "ENTER", true, EventReporter.timestamp(), "url"))
        }
        // The first start stores the loads with their stops, fences and dwell times
        trackingScreen()
        // The wait ends once the fetched loads are stored: 3 dwell times, 6 stops and 6 geofences.
        // takeIf returns tables only when all three counts match.
        await("loads stored") { tables.takeIf { count("dwellTime") == 3 && count("stop") == 6 && count("geofence") == 6 } }
        // The first screen is closed so that the next start runs the clean-up again.
        screens.removeAt(0).pause().stop().destroy()
        // One row of each table is eight days old
        val old = "2024-05-06T07:00:00Z"
        val db = AppDatabase.getInstance(app).openHelper.writableDatabase
        // Only the row with the smallest rowid in each table gets the old timestamp, so exactly
        // one row per table is due for deletion.
        tables.forEach { db.execSQL("UPDATE `$it` SET timestamp = ? WHERE rowid = (SELECT MIN(rowid) FROM `$it`)", arrayOf(old)) }
        val before = tables.map { count(it) }

        // A dead server means the second start stores no fetched loads, so the counts change only
        // through the deletion.
        System.setProperty("driview.api.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/mobile/")
        start(TrackingActivity::class.java)
        await("old rows deleted") { tables.takeIf { it.all { table -> count(table, "timestamp = ?", old) == 0 } } }
        // Each table must lose exactly one row; for example, location goes from 2 rows to 1.
        assertEquals(before.map { it - 1 }, tables.map { count(it) })
    }

    @Test
    fun anUpdateFlowStartsOnlyForAVersionNewerThanTheApps() {
        val store = PlayStore.appUpdateManager(app) as FakeAppUpdateManager
        store.setUpdateAvailable(61)
        try {
            start(TrackingActivity::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            // With neither update-version property set, an available update starts no flow.
            assertFalse(store.isImmediateFlowVisible || store.isConfirmationDialogVisible)
            System.setProperty("soft_update_version", "1.3.5")
            start(TrackingActivity::class.java)
            // A soft update version leads to the flexible flow's confirmation dialog, which the
            // driver then rejects.
            await("flexible update") { store.isConfirmationDialogVisible.takeIf { it } }
            store.userRejectsUpdate()
            System.setProperty("hard_update_version", "1.4.0")
            start(TrackingActivity::class.java)
            // A hard update version leads to the immediate flow.
            await("immediate update") { store.isImmediateFlowVisible.takeIf { it } }
        } finally {
            // The properties are cleared and the fake reset in finally, so a failed step leaves no
            // pending update behind.
            System.clearProperty("soft_update_version")
            System.clearProperty("hard_update_version")
            store.setUpdateNotAvailable()
        }
    }

    @Test
    fun aVocRequestSentFromTheTrackingScreenShowsItsResult() {
        val activity = start(TrackingActivity::class.java)
        activity.findViewById<View>(R.id.img_voc)!!.performClick()
        // The VOC screen is opened for a result. Robolectric only records it, so the test hands
        // back a result by hand.
        val voc = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VocActivity::class.java.name, voc.intent.component!!.className)
        shadowOf(activity).receiveResult(voc.intent, Activity.RESULT_OK, Intent().putExtra("voc_result_key", "ann@fleet.example"))
        // Idling lets the screen handle the result and show the success message with the returned
        // email.
        shadowOf(Looper.getMainLooper()).idle()
        val message = app.getString(R.string.request_cvoc_success_message_text, "ann@fleet.example")
        assertTrue(TestDevice.shows(activity.window.decorView, message))
    }

    @Test
    fun withLocationTurnedOffTheScreenAsksToOpenTheLocationSettings() {
        start(TrackingActivity::class.java)
        // With location on, starting the screen shows no dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        val activity = start(TrackingActivity::class.java)
        assertEquals(app.getString(R.string.dialog_location_off_message), message())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}

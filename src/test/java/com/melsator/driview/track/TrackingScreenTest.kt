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
import app.api.ApiClientFactory
import app.api.RegisterApi
import com.melsator.driview.DriviewApplication
import com.melsator.driview.R
import com.melsator.driview.api.model.ConfirmDriverRequest
import com.melsator.driview.api.model.RegisterDriverRequest
import com.melsator.driview.db.AppDatabase
import com.melsator.driview.dwelltimer.DwellTimerActivity
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class TrackingScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()
    private var driverId = 0
    // The driver's first load, from stubs/shipments.json
    private val first get() = driverId * 100L + 1

    // One server for the class, each test with its own driver, so what a test leaves in the
    // database can't be taken for another test's loads
    companion object {
        private val server = DriviewServer(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    // A registered, confirmed driver, stored as the code-entry screen stores it
    @Before
    fun registerDriver() {
        System.setProperty("driview.api.url", server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val registered = ApiClientFactory.createApiClient(OkHttpClient()).create(RegisterApi::class.java)
            .registerDriver(RegisterDriverRequest("+1555010" + server.received.size, "15", "robolectric", "1.3.4", "fcm")).execute().body()!!
        val signature = ApiClientFactory().getDriverApi(registered.driverId).confirmDriver(ConfirmDriverRequest(registered.confirmationCode))
            .execute().body()!!.xProject44Signature
        driverId = registered.driverId
        DriviewApplication.preferences!!.preferences.edit().putInt("driver_id_key", driverId)
            .putString("X_Project44_Signature_key", signature).commit()
        // The location service the screen binds to answers with its binder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundLocationWorker::class.java),
            BackgroundLocationWorker().NotificationServiceBinder())
    }

    // The screens' view models are cleared, so none of their work outlives the test
    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        System.clearProperty("driview.api.url")
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }.get()

    private fun <T> await(what: String, value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    private fun received(text: String) = server.received.filter { (it.uri + " " + it.body).contains(text) }

    // The tracking screen once its cards are bound, one card per load of the driver
    private fun trackingScreen(): Pair<TrackingActivity, RecyclerView> {
        val activity = start(TrackingActivity::class.java)
        val cards = activity.findViewById<RecyclerView>(R.id.tracked_shipments_recycler)!!
        await("cards") { cards.takeIf { it.adapter != null && it.adapter!!.itemCount > 1 && it.childCount > 0 } }
        return Pair(activity, cards)
    }

    private fun dialog(): AlertDialog = await("dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    @Test
    fun showsTheLoadsOfBothRegionsFromTheServer() {
        val (activity, cards) = trackingScreen()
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
        cards.getChildAt(0).findViewById<Button>(R.id.btn_end_shipment)!!.performClick()
        dialog().findViewById<Button>(R.id.btnNotMyShipment)!!.performClick()
        await("rejected event") { received("SHIPMENT_TRACKING_REJECTED").firstOrNull() }
        assertTrue(received("SHIPMENT_TRACKING_REJECTED")[0].uri.endsWith("/shipments/$first/events"))

        cards.getChildAt(0).findViewById<Button>(R.id.btn_end_shipment)!!.performClick()
        dialog().findViewById<Button>(R.id.btnShipmentDelivered)!!.performClick()
        await("completed event") { received("SHIPMENT_TRACKING_COMPLETED").firstOrNull() }
        val loadComplete = shadowOf(activity).nextStartedActivity
        val screen = start(LoadCompleteActivity::class.java, loadComplete)
        screen.findViewById<Button>(R.id.btn_upload_pod)!!.performClick()
        val pod = shadowOf(screen).nextStartedActivity
        assertEquals(ProofOfDeliveryActivity::class.java.name, pod.component!!.className)
        assertEquals(first, pod.getLongExtra("shipment_id_key", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun dwellTimerStartsPausesResumesResetsAndSubmitsTheDwellTime() {
        trackingScreen()
        val timer = start(DwellTimerActivity::class.java, DwellTimerActivity.createIntent(app, first))
        timer.findViewById<View>(R.id.img_pause)!!.performClick()
        timer.findViewById<View>(R.id.img_resume)!!.performClick()
        timer.findViewById<View>(R.id.img_reset)!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        for (event in listOf("STARTED", "PAUSED", "RESUMED", "RESET")) {
            await(event) { received("DRIVER_${event}_DWELLING").firstOrNull() }
        }
        timer.findViewById<View>(R.id.btn_submit_dwell_time)!!.performClick()
        await("sheet") { timer.supportFragmentManager.findFragmentByTag("DwellTimeSubmitBottomSheetFragment")?.view }
            .findViewById<Button>(R.id.buttonCompleteWithoutPod)!!.performClick()
        await("dwell time") { received("/shipments/$first/submitDwelling").firstOrNull() }
        assertEquals(app.getString(R.string.dialog_successfully_submitted_dwell_time_message),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}

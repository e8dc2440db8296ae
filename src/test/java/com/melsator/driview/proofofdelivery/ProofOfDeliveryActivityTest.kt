/*
 * Tests the proof-of-delivery screen end to end against a DriviewServer. The screen asks for a
 * photo through a camera intent, and the test answers it itself. The photo's content is served
 * from an input stream registered for the output URI the screen chose, and the submit button
 * uploads it. closeDialog then polls for the outcome dialog, checks its message, presses its
 * button and expects the screen to finish. The cases are a successful multipart upload that gives
 * the shipment a POD URL, a failed upload by refusal and by a closed port, and a denied camera
 * permission that leads to the app settings.
 */
package com.melsator.driview.proofofdelivery

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiClientFactory
import app.api.ContentTypeInterceptor
import app.api.RegisterApi
import com.melsator.driview.DriviewApplication
import com.melsator.driview.R
import com.melsator.driview.api.model.ConfirmDriverRequest
import com.melsator.driview.api.model.RegisterDriverRequest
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
import org.robolectric.shadows.ShadowDialog
import server.DriviewServer
import java.io.ByteArrayInputStream
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ProofOfDeliveryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: DriviewServer

    @Before
    fun startServer() {
        // A new server for each test; its URL goes into the system property before any client is
        // built.
        server = DriviewServer(0)
        System.setProperty("driview.api.url", server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stopServer() {
        System.clearProperty("driview.api.url")
        server.stop()
    }

    // Takes a photo of the document through the camera and submits it
    private fun submitPhoto(shipmentId: Long, uploadUrl: String): Pair<ProofOfDeliveryActivity, Uri> {
        // The camera permission is granted first, so the tap goes straight to the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ProofOfDeliveryActivity::class.java,
                ProofOfDeliveryActivity.createIntent(app, shipmentId, uploadUrl)).setup().get()
        activity.findViewById<Button>(R.id.buttonTakePhoto)!!.performClick()
        // The camera intent is only recorded, not run, so the test plays the camera's part.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The screen chose this output URI; registering content for exactly that URI makes reading
        // it yield the given text.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream("signed bill of lading".toByteArray()))
        // RESULT_OK with no data: the screen must read the photo from its own output URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        activity.findViewById<Button>(R.id.buttonSubmitDocument)!!.performClick()
        return Pair(activity, photo)
    }

    // Waits for the outcome's dialog, checks its message and closes it with its button
    private fun closeDialog(activity: Activity, message: Int) {
        // Up to 500 rounds of idling and 10 ms sleeps, because the upload response arrives off the
        // main thread.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            if (dialog != null && dialog.isShowing) {
                assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
                // The positive button closes the dialog and must finish the activity.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(activity.isFinishing)
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("no dialog")
    }

    @Test
    fun attachedPhotoIsUploadedAndMarksThePodSubmitted() {
        // This registration client also carries the logging and content-type interceptors.
        val registered = ApiClientFactory.buildRetrofit(OkHttpClient.Builder().addInterceptor(ApiClientFactory.createLoggingInterceptor()).addInterceptor(ContentTypeInterceptor()).build())
                .create(RegisterApi::class.java)
                .registerDriver(RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "fcm")).execute().body()!!
        val signature = ApiClientFactory().getDriverApi(registered.driverId)
                .confirmDriver(ConfirmDriverRequest(registered.confirmationCode)).execute().body()!!.xProject44Signature
        DriviewApplication.preferences.preferences.edit()
                .putInt("driver_id_key", registered.driverId).putString("X_Project44_Signature_key", signature).commit()
        // The first assigned shipment supplies the id and status URL the screen is started with.
        val shipment = ApiClientFactory().getShipmentApi(registered.driverId, signature).getShipments().execute().body()!![0]

        val (activity, photo) = submitPhoto(shipment.shipmentId, shipment.statusUpdateUrl)
        closeDialog(activity, R.string.dialog_document_submitted_message)

        val upload = server.received.last()
        assertEquals("/mobile/v3/drivers/${registered.driverId}/shipments/${shipment.shipmentId}/uploadDocument", upload.uri)
        assertTrue(upload.headers.getFirst("Content-Type").startsWith("multipart/form-data"))
        // The multipart body must hold the bytes registered for the photo.
        assertTrue(upload.body.contains("signed bill of lading"))
        val marked = ApiClientFactory().getShipmentApi(registered.driverId, signature).getShipments().execute().body()!![0]
        // Fetched again, the shipment now has a POD URL for itself, which shows the server
        // recorded the upload.
        assertTrue(marked.podUrl.endsWith("/shipments/${shipment.shipmentId}/pod"))
        // The photo and its copy are gone
        assertEquals(listOf(photo), shadowOf(app.contentResolver).deletedUris)
        assertTrue(!activity.outputFile.exists())
    }

    @Test
    fun failedUploadShowsTheFailureDialog() {
        // Binding port 0 picks a free port, and use closes it again, leaving a port where nothing
        // listens.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The server refuses an unknown driver; nothing answers on a closed port
        for (url in listOf(server.url() + "v3/drivers/99/shipments/1/locations", "http://127.0.0.1:$closedPort/mobile/v3/drivers/99/shipments/1/locations")) {
            // Each URL gets its own screen and photo, and both outcomes must show the same failure
            // message.
            closeDialog(submitPhoto(1, url).first, R.string.dialog_document_submit_fail_message)
        }
    }

    @Test
    fun deniedCameraOffersTheAppSettings() {
        // The camera permission is not granted in this test, so the tap requests it.
        val activity = Robolectric.buildActivity(ProofOfDeliveryActivity::class.java,
                ProofOfDeliveryActivity.createIntent(app, 1, server.url())).setup().get()
        activity.findViewById<Button>(R.id.buttonTakePhoto)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is delivered with the request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        closeDialog(activity, R.string.dialog_camera_permission_message)
        // Closing the dialog with its button opens the app details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}

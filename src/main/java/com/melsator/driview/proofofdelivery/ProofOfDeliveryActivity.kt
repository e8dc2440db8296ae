/*
 * Collects one document and sends it. Taking a photo first needs the camera permission, and the
 * camera then writes into a new media store entry. Picking a file uses the system's content
 * chooser. Either result arrives in onActivityResult, which copies the source into one fixed cache
 * file, records its MIME type and enables submit. submit builds a file part and a shipment id part
 * and starts uploadPodWork in the view model's scope, and the outcome comes through uploadResult.
 */
package com.melsator.driview.proofofdelivery

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.dorvelin.PodSubmitObserver
import app.dorvelin.PodViewModel
import app.dorvelin.uploadPodWork
import app.network.AlertDialogHelper
import app.network.AlertDialogModel
import app.network.IdleState
import app.network.buildEndpointUrl
import com.melsator.driview.R
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.SettingsDialogClickListener
import java.io.File
import java.io.FileOutputStream

/**
 * The proof of delivery screen, opened for a shipment with its id and upload URL: the driver takes
 * a photo of the document or picks a file, and submits it to the shipment's uploadDocument URL.
 * PodSubmitObserver shows the outcome, then deletes the photo and the copy.
 */
class ProofOfDeliveryActivity : BaseActivity() {
    // The camera's photo, made in the media store; a picked file is only copied
    @JvmField
    var imageUri: Uri? = null
    /**
     * Set in onActivityResult before the submit button is enabled; submit reads its name and
     * contents.
     */
    lateinit var outputFile: File
    lateinit var outputStream: FileOutputStream
    private lateinit var viewModel: PodViewModel
    /**
     * MIME type of the attached source, used as the file part's media type; null until a document
     * is attached.
     */
    private var documentType: String? = null
    private lateinit var documentStatus: TextView
    private lateinit var submitButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proof_of_delivery)
        viewModel = ViewModelProvider(this).get(PodViewModel::class.java)
        viewModel.uploadResult.observe(this, PodSubmitObserver(this))
        documentStatus = ActivityCompat.requireViewById(this, R.id.documentStatus)
        submitButton = ActivityCompat.requireViewById(this, R.id.buttonSubmitDocument)
        submitButton.setOnClickListener { submit() }
        ActivityCompat.requireViewById<Button>(this, R.id.buttonTakePhoto).setOnClickListener { takePhoto() }
        ActivityCompat.requireViewById<Button>(this, R.id.buttonPickDocument).setOnClickListener {
            // Any MIME type may be picked, and CATEGORY_OPENABLE limits the chooser to content
            // that can be opened as a stream. The picker shares REQUEST_CODE with the camera.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_CODE)
        }
    }

    private fun takePhoto() {
        // Without the permission, the answer comes to onRequestPermissionsResult, which calls
        // takePhoto again once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
            return
        }
        // An empty entry is made in the external images first so the camera writes the full-size
        // photo into it; imageUri keeps it for onActivityResult.
        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since only the camera permission is requested; an
        // empty array from an interrupted request gives null and counts as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            takePhoto()
        } else {
            // Open settings (action 0) or cancel (action 1); both end the screen
            AlertDialogHelper.show(AlertDialogModel(this, getString(R.string.dialog_camera_permission_title),
                    getString(R.string.dialog_camera_permission_message), getString(R.string.button_open_settings_text),
                    getString(R.string.button_cancel_text), SettingsDialogClickListener(0, this), SettingsDialogClickListener(1, this), false))
        }
    }

    // A picked file comes as the result's data; the camera writes to imageUri
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked file's URI comes before imageUri, so a file picked after a photo is the one
        // attached; a camera result with no data URI falls back to imageUri.
        val source = data?.data ?: imageUri
        // A cancelled capture or pick returns here without changing the document already attached.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || source == null) {
            return
        }
        // A source whose type the resolver doesn't know is sent as a JPEG.
        documentType = contentResolver.getType(source) ?: "image/jpeg"
        // Always the same cache file name, and FileOutputStream truncates the file on opening, so
        // each attachment replaces the previous one.
        outputFile = File(cacheDir, "proof_of_delivery")
        outputStream = FileOutputStream(outputFile)
        // use closes the source stream once copyTo has written all of its bytes.
        contentResolver.openInputStream(source)!!.use { it.copyTo(outputStream) }
        outputStream.flush()
        documentStatus.setText(R.string.label_document_attached)
        // Submit is enabled only after the copy is flushed, so the upload reads the whole file.
        submitButton.isEnabled = true
    }

    private fun submit() {
        // Disabled first so that repeated taps don't start a second upload; only a new attachment
        // enables it again here.
        submitButton.isEnabled = false
        // The URL extra given to createIntent goes through buildEndpointUrl with
        // IdleState.INSTANCE; a missing extra throws at the !!.
        val url = buildEndpointUrl(intent.getStringExtra(UPLOAD_DOCUMENT_URL)!!, IdleState.INSTANCE)
        val document = MultipartBody.Part.createFormData("file", outputFile.name, outputFile.asRequestBody(documentType?.toMediaTypeOrNull()))
        // A missing shipment id extra is sent as the text "0".
        val shipment = MultipartBody.Part.createFormData("shipmentId", intent.getLongExtra(SHIPMENT_ID, 0).toString())
        // viewModelScope keeps the upload running through a configuration change and cancels it
        // only when the view model is cleared.
        viewModel.viewModelScope.launch { uploadPodWork(viewModel, url, document, shipment) }
    }

    companion object {
        /**
         * One code for the permission request, the camera and the picker alike.
         */
        const val REQUEST_CODE = 1
        private const val SHIPMENT_ID = "shipment_id_key"
        private const val UPLOAD_DOCUMENT_URL = "upload_document_url"

        @JvmStatic
        fun createIntent(context: Context, shipmentId: Long, uploadDocumentUrl: String): Intent =
                Intent(context, ProofOfDeliveryActivity::class.java).putExtra(SHIPMENT_ID, shipmentId).putExtra(UPLOAD_DOCUMENT_URL, uploadDocumentUrl)
    }
}

package app.dorvelin

import app.AppContainer
import app.api.ApiClientFactory
import app.api.ShipmentApi
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import kotlinx.coroutines.withContext

/**
 * Sends both parts in one upload call for the shipment; the handlers report the outcome to
 * viewModel.
 */
internal suspend fun uploadPodWork(
    viewModel: PodViewModel,
    uploadUrl: String?,
    document: MultipartBody.Part?,
    shipment: MultipartBody.Part?
) {
    withContext(Dispatchers.IO) {

        val shipmentApi: ShipmentApi = ApiClientFactory().getShipmentApi(
            AppContainer.config.region,
            AppContainer.config.authToken
        )

        val call = shipmentApi.uploadAttachments(uploadUrl, document,shipment)

        ViewUtils.enqueue(call) {
            onSuccess = DorveLinResultHandler(viewModel )
            onFailure = DorveLinErrorHandler(viewModel )
        }
    }
}

package app.dorvelin

import app.AppContainer
import app.api.ApiClientFactory
import app.api.ShipmentApi
import app.util.CallExtensions
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import kotlinx.coroutines.withContext

/**
 * Sends both parts in one upload call for the shipment; the handlers report the outcome to
 * podViewModel.
 */
internal suspend fun uploadPodWork(
    podViewModel: PodViewModel,
    shipmentId: String?,
    firstPart: MultipartBody.Part?,
    secondPart: MultipartBody.Part?
) {
    withContext(Dispatchers.IO) {

        val shipmentApi: ShipmentApi = ApiClientFactory().getShipmentApi(
            AppContainer.config.driverId,
            AppContainer.config.signature
        )

        val call = shipmentApi.uploadAttachments(shipmentId, firstPart,secondPart)

        CallExtensions.enqueue(call) {
            onSuccess = DorveLinResultHandler(podViewModel )
            onFailure = DorveLinErrorHandler(podViewModel )
        }
    }
}

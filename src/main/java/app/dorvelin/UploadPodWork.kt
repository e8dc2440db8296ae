/*
 * Builds a shipment API client from the shared config's driver id and signature on the IO
 * dispatcher, creates one attachment upload call, and passes it to CallExtensions.enqueue with
 * handlers wrapping the view model.
 */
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
 * viewModel.
 */
internal suspend fun uploadPodWork(
    viewModel: PodViewModel,
    uploadUrl: String?,
    document: MultipartBody.Part?,
    shipment: MultipartBody.Part?
) {
    withContext(Dispatchers.IO) {

        // A new factory and client are made for every upload, reading the credentials from the
        // config at that moment.
        val shipmentApi: ShipmentApi = ApiClientFactory().getShipmentApi(
            AppContainer.config.driverId,
            AppContainer.config.signature
        )

        // The url and both parts go in as given, nulls included, with no check here.
        val call = shipmentApi.uploadAttachments(uploadUrl, document,shipment)

        CallExtensions.enqueue(call) {
            onSuccess = DorveLinResultHandler(viewModel )
            onFailure = DorveLinErrorHandler(viewModel )
        }
    }
}

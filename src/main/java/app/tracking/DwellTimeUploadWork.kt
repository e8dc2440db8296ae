package app.tracking

import androidx.lifecycle.viewModelScope
import app.AppContainer
import app.api.ApiClientFactory
import app.network.ErrorState
import app.network.buildEndpointUrl
import app.util.CallExtensions
import com.melsator.driview.api.model.DwellTimeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Posts the dwell time to the status update url stored for the shipment.
 */
internal suspend fun dwellTimeUploadWork(trackingViewModel: TrackingViewModel, dwellTimeModel: DwellTimeModel, uploadPod: Boolean, overlapped: Boolean) {
    withContext(Dispatchers.IO) {
        val token = AppContainer.config.signature

        val shipmentData = trackingViewModel.shipmentStore.getShipmentById(dwellTimeModel.shipmentId.toString())

        val dwellTimeApiClientFactory = ApiClientFactory()

        val url = buildEndpointUrl(shipmentData?.statusUpdateUrl.toString(), ErrorState.INSTANCE)

        // Taken once so the completion uses the same id as the lookup.
        val shipmentId = dwellTimeModel.shipmentId

        val postDwellTimeCall =
            dwellTimeApiClientFactory.getShipmentApi(AppContainer.config.driverId, token)
                .postDwellTime(url, dwellTimeModel)

        // The outcome goes to handlers holding trackingViewModel.
        val callback = DwellUploadCallback(DwellUploadHolder(DwellTimeUploadWork(trackingViewModel, dwellTimeModel, uploadPod, overlapped)), url)
        CallExtensions.enqueue(postDwellTimeCall) {
            onSuccess = DwellTimeSuccessHandler(callback)
            onFailure = DwellTimeErrorHandler(callback)
            // Completes the shipment and stops tracking while the callbacks are being set up
            trackingViewModel.viewModelScope.launch {
                ShipmentCompleter(trackingViewModel,shipmentId).completeShipmentInDatabase()
            }
            // This sits beside the handler setup rather than in the success handler, so neither
            // this nor the completion waits on the post's outcome.
            trackingViewModel.loading.postValue(false)

        }
    }
}

/**
 * What dwellTimeUploadWork hands its response handlers, reached as owner.holder.parent: the view
 * model, the dwell time, and the flags the result carries (uploadPod: a proof of delivery
 * follows; overlapped: tracking restarts after the dialog).
 */
class DwellTimeUploadWork(@JvmField val viewModel: TrackingViewModel, @JvmField val dwellTime: DwellTimeModel, @JvmField val uploadPod: Boolean, @JvmField val overlapped: Boolean)

class DwellUploadHolder(@JvmField val parent: DwellTimeUploadWork)

class DwellUploadCallback(@JvmField val holder: DwellUploadHolder, @JvmField val uploadDocumentUrl: String)

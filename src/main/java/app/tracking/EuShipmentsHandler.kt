package app.tracking

import android.util.Log
import app.api.ApiResult
import com.melsator.driview.track.model.Shipment
import kotlin.coroutines.resume
import retrofit2.Response

/**
 *  Callback handling the response with the EU shipments.
 **/
class EuShipmentsHandler(private val viewModel: ShipmentLoadHandler) : Function1<Response<List<Shipment>>, Unit> {
    /**
     * Every path resumes the continuation once, so the awaiting coroutine always gets a list.
     */
    override fun invoke(responseNotification: Response<List<Shipment>>) {
        // Return the response to the coroutine only if we have a body and success.
        if (responseNotification.isSuccessful && responseNotification.body() != null) {
            Log.i("TrackingViewModel", "EU shipments are ${responseNotification.body()}")

            // Mark every shipment as coming from the EU (origin 2).
            responseNotification.body()!!.map { shipment -> shipment.shipmentOrigin = 2 }

            viewModel.viewModel.euShipmentsFetched = true

            viewModel.continuation.resume(responseNotification.body() as List<Shipment>)
        } else {
            viewModel.viewModel.shipments.postValue(ApiResult(false, null, responseNotification.errorBody()?.string() ?: ""))
            // On failure the error is posted to state.shipments, and the caller is still resumed,
            // with an empty list.
            viewModel.continuation.resume(ArrayList<Shipment>())
        }
    }
}

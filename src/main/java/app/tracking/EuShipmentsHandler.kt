package app.tracking

import android.util.Log
import app.api.ApiResult
import com.melsator.driview.track.model.Shipment
import kotlin.coroutines.resume
import retrofit2.Response

/**
 *  Callback handling the response with the EU shipments.
 **/
class EuShipmentsHandler(private val loadHandler: ShipmentLoadHandler) : Function1<Response<List<Shipment>>, Unit> {
    /**
     * Every path resumes the continuation once, so the awaiting coroutine always gets a list.
     */
    override fun invoke(response: Response<List<Shipment>>) {
        // Return the response to the coroutine only if we have a body and success.
        if (response.isSuccessful && response.body() != null) {
            Log.i("TrackingViewModel", "EU shipments are ${response.body()}")

            // Mark every shipment as coming from the EU (origin 2).
            response.body()!!.map { shipment -> shipment.shipmentOrigin = 2 }

            loadHandler.viewModel.euShipmentsFetched = true

            loadHandler.continuation.resume(response.body() as List<Shipment>)
        } else {
            loadHandler.viewModel.shipments.postValue(ApiResult(false, null, response.errorBody()?.string() ?: ""))
            // On failure the error is posted to state.shipments, and the caller is still resumed,
            // with an empty list.
            loadHandler.continuation.resume(ArrayList<Shipment>())
        }
    }
}

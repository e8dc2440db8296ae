/*
 * Used as a callback that receives a Retrofit response and resumes a waiting coroutine exactly
 * once, either with the shipments or with an empty list.
 */
package app.tracking

import android.util.Log
import com.melsator.driview.track.model.Shipment
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.api.ApiResult

class ShipmentsResponseHandler(
    private val continuation: Continuation<List<Shipment>>,
    private val viewModel: TrackingViewModel
) : (Response<List<Shipment>>) -> Unit {

    override operator fun invoke(response: Response<List<Shipment>>) {
        // Success needs both a 2xx status and a non-null body; a 2xx with no body takes the
        // failure branch.
        if (response.isSuccessful && response.body() != null) {
            Log.i("TrackingViewModel", "US shipments are " + response.body().toString())
            response.body()!!.forEach {
                // Tags every shipment in the body, in place, with origin 1 before it is handed on.
                it.shipmentOrigin = 1
            }
            viewModel.usShipmentsFetched = true
            continuation.resume(response.body() as List<Shipment>)
        } else {
            viewModel.shipments.value =
                ApiResult(
                    false,
                    null,
                    response.errorBody()?.string() ?: ""
                )
            // Resuming with an empty list lets the awaiting caller go on without shipments from
            // this source instead of staying suspended.
            continuation.resume(mutableListOf())
        }
    }

}

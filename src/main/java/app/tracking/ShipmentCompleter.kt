/*
 * Marks one shipment complete in the view model's shipment store on the IO dispatcher; a null id
 * is passed on as the text "null".
 */
package app.tracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShipmentCompleter(private val viewModel: TrackingViewModel, private val shipmentId: Long?) {
    suspend fun completeShipmentInDatabase() {
        withContext(Dispatchers.IO) {
            viewModel.shipmentStore.complete(shipmentId.toString())
        }
    }
}

package app.dwell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Coroutine that loads the shipment for a given shipment ID on the IO dispatcher and keeps its
 * status update URL as the view model's status message.
 */
class SetupShipmentDataCoroutine(private val viewModel: DwellTimerViewModel,
                                 private val shipmentId: Long
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The numeric id is passed as text because the store looks shipments up by string.
            val shipment = viewModel.shipmentRepository.getShipmentById(shipmentId.toString())
            // A missing shipment or URL yields the text "null", so statusUpdateUrl is never null.
            viewModel.statusUpdateUrl = (shipment?.statusUpdateUrl).toString()
        }
    }
}

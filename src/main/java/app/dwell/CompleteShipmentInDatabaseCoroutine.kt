package app.dwell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Coroutine that completes the view model's shipment by way of the shipment repository on the IO coroutine dispatcher.
 */
class CompleteShipmentInDatabaseCoroutine(private val viewModel: DwellTimerViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The repository looks shipments up by a string id.
            viewModel.shipmentRepository.complete(viewModel.shipmentId.toString())
        }
    }
}

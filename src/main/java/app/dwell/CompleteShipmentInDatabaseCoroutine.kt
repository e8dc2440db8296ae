package app.dwell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Coroutine that passes the view model's last dwell time to the dwell time store on the IO dispatcher.
 */
class CompleteShipmentInDatabaseCoroutine(private val viewModel: DwellTimerViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The dwell time is stored as text; a null lastDwellTime is saved as the string
            // "null".
            viewModel.dwellTimeStore.complete(viewModel.lastDwellTime.toString())
        }
    }
}

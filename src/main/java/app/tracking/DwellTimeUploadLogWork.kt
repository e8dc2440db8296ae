/*
 * Saves dwellTimes[index] through the view model's store, then returns the Log.i result.
 */
package app.tracking

import android.util.Log
import app.tracking.model.DwellTimeEntity

internal suspend fun dwellTimeUploadLogWork(trackingViewModel: TrackingViewModel, dwellTimes: List<DwellTimeEntity>, index: Int): Int {

    // An index outside the list throws.
    trackingViewModel.dwellTimeStore.saveDwellTime(
        dwellTimes[
                index
        ]
    )

    return Log.i("TrackingViewModel", "Dwelltime uploaded")
}

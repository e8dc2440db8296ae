package app.tracking

import app.tracking.model.DwellTimeEntity
import com.melsator.driview.api.model.DwellTimeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateDwellTimeWork(viewModel: TrackingViewModel, dwellModel :DwellTimeModel, index :Int, postImageUrl: String) {
    withContext(Dispatchers.IO) {

        // Keeps the model's id, dwell time and timestamp, adding the given index and image url.
        val modelNew = DwellTimeEntity(dwellModel.shipmentId, index, dwellModel.dwellTime, postImageUrl, dwellModel.timestamp)
        viewModel.trackingStore.saveDwellTime(modelNew)
    }
}

package app.tracking

import app.tracking.model.DwellTimeEntity
import com.melsator.driview.api.model.DwellTimeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateDwellTimeWork(viewModel: TrackingViewModel, dwellModel :DwellTimeModel, status :Int, uploadUrl: String) {
    withContext(Dispatchers.IO) {

        // Keeps the model's id, dwell time and timestamp, adding the given status and upload url.
        val dwellTimeEntity = DwellTimeEntity(dwellModel.shipmentId, status, dwellModel.dwellTime, uploadUrl, dwellModel.timestamp)
        viewModel.dwellTimeStore.saveDwellTime(dwellTimeEntity)
    }
}

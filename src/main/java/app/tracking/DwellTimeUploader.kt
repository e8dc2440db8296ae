package app.tracking

import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.AppContainer
import app.api.ApiClientFactory
import app.data.dao.DwellTimeDaoImpl
import app.data.dao.DwellTimeQueryCallable
import app.tracking.model.DwellTimeEntity
import com.melsator.driview.api.model.DwellTimeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import network.enqueue

class DwellTimeUploader(@JvmField val viewModel: TrackingViewModel) {
    suspend fun uploadDwellTimeFromDatabase(scope: CoroutineScope) {
        // Dwell times still to be sent (status 2)
        val dwellTimeDao = viewModel.trackingStore.dwellTimeDao as DwellTimeDaoImpl
        // Takes no bind arguments because the status value is written into the SQL text.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM dwelltime WHERE status = 2", 0)
        // Runs outside a transaction and suspends until the whole list is read.
        val dwelltimes = CoroutinesRoom.execute(dwellTimeDao.db, false, DwellTimeQueryCallable(dwellTimeDao, query))

        Log.d("TrackingViewModel", "Dwelltime to send: ${dwelltimes.size}")

        if (dwelltimes.isNotEmpty()) {
            for (i in dwelltimes.indices) {
                // Each row gets its own coroutine in the caller's scope, so uploads run
                // concurrently and this function returns before any of them finish.
                scope.launch(Dispatchers.IO) {
                    val apiClientFactory = ApiClientFactory()
                    val regionId = AppContainer.config().driverId

                    val deviceId = AppContainer.config().signature


                    val shipmentId_local = dwelltimes[i].shipmentId

                    val dwellTime = viewModel.trackingStore.getDwellTimeByShipmentId(shipmentId_local.toString())
                    // If no stored record is found, the url becomes the text "null".
                    val url = dwellTime?.uploadUrl.toString()

                    val dwellTimeModel = DwellTimeModel(
                        shipmentId = dwelltimes[i].shipmentId,
                        dwellTime = dwelltimes[i].dwellTime,
                        timestamp = dwelltimes[i].timestamp
                    )

                    apiClientFactory
                        .getShipmentApi(regionId, deviceId)
                        .postDwellTime(url, dwellTimeModel).enqueue {
                            // A fresh callback is built for each upload response.
                            onSuccess = StatusUpdateCallback(DwellTimeUploadHandler(DwellTimeUploadCoroutine(this@DwellTimeUploader, dwelltimes, i)))
                            onFailure = ViewModelErrorLogger.INSTANCE
                        }
                }
            }
        }
    }

}

/**
 * What one upload of uploadDwellTimeFromDatabase hands StatusUpdateCallback (as parent.outer): the
 * uploader, the rows read and the index of the row sent.
 */
class DwellTimeUploadCoroutine(@JvmField val owner: DwellTimeUploader, @JvmField val dwellEntries: List<DwellTimeEntity>, @JvmField val dwellIndex: Int)

class DwellTimeUploadHandler(@JvmField val outer: DwellTimeUploadCoroutine)

/**
 * Saves the row StatusUpdateCallback marked uploaded (status 3).
 */
class SaveDwellTimeStatusJob(private val callback: StatusUpdateCallback, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coroutine = callback.parent.outer
        dwellTimeUploadLogWork(coroutine.owner.viewModel, coroutine.dwellEntries, coroutine.dwellIndex)
    }
}

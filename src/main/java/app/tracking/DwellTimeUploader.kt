/*
 * Sends stored dwell times that still await upload to the shipment API and marks each sent row
 * afterwards. uploadDwellTimeFromDatabase reads the status-2 rows through Room, then launches one
 * IO coroutine per row. Each coroutine posts the row to the upload URL stored for its shipment. On
 * success, StatusUpdateCallback wraps DwellTimeUploadHandler, which wraps DwellTimeUploadCoroutine
 * and so carries the uploader, the row list and the row's index. SaveDwellTimeStatusJob later
 * reads these back and runs dwellTimeUploadLogWork. Failures go to ViewModelErrorLogger.
 */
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
import app.api.enqueue

class DwellTimeUploader(@JvmField val viewModel: TrackingViewModel) {
    suspend fun uploadDwellTimeFromDatabase(scope: CoroutineScope) {
        // Dwell times still to be sent (status 2)
        val dwellTimeDao = viewModel.dwellTimeStore.dwellTimeDao as DwellTimeDaoImpl
        // The status value is written into the SQL itself, so the query takes zero bind arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM dwelltime WHERE status = 2", 0)
        // Passing false runs the callable outside a transaction.
        val dwellTimes = CoroutinesRoom.execute(dwellTimeDao.__db, false, DwellTimeQueryCallable(dwellTimeDao, query))

        Log.d("TrackingViewModel", "Dwelltime to send: ${dwellTimes.size}")

        if (dwellTimes.isNotEmpty()) {
            for (i in dwellTimes.indices) {
                // Each row gets its own coroutine, so uploads run concurrently and finish in no
                // set order. Capturing i per iteration lets each callback find its own row.
                scope.launch(Dispatchers.IO) {
                    val apiClientFactory = ApiClientFactory()
                    val regionId = AppContainer.config().driverId

                    val deviceId = AppContainer.config().signature


                    val shipmentId = dwellTimes[i].shipmentId

                    // The URL comes from a second lookup by shipment id; if no row is found, the
                    // safe call yields null and url becomes the text "null".
                    val dwellTime = viewModel.dwellTimeStore.getDwellTimeByShipmentId(shipmentId.toString())
                    val url = dwellTime?.uploadUrl.toString()

                    val dwellTimeModel = DwellTimeModel(
                        shipmentId = dwellTimes[i].shipmentId,
                        dwellTime = dwellTimes[i].dwellTime,
                        timestamp = dwellTimes[i].timestamp
                    )

                    apiClientFactory
                        .getShipmentApi(regionId, deviceId)
                        .postDwellTime(url, dwellTimeModel).enqueue {
                            // The row is marked only on success, through the chain holding the
                            // whole list and index i.
                            onSuccess = StatusUpdateCallback(DwellTimeUploadHandler(DwellTimeUploadCoroutine(this@DwellTimeUploader, dwellTimes, i)))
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

/**
 * SaveDwellTimeStatusJob reaches the uploader, rows and index through callback.parent.outer.
 */
class DwellTimeUploadHandler(@JvmField val outer: DwellTimeUploadCoroutine)

/**
 * Saves the row StatusUpdateCallback marked uploaded (status 3).
 */
class SaveDwellTimeStatusJob(private val callback: StatusUpdateCallback, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The row to save is picked from the list by the index captured when the upload was
        // launched.
        val coroutine = callback.parent.outer
        dwellTimeUploadLogWork(coroutine.owner.viewModel, coroutine.dwellEntries, coroutine.dwellIndex)
    }
}

package app.dwell

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.AppContainer
import app.api.ApiClientFactory
import app.api.ApiResult
import app.data.dao.DwellTimeDaoImpl
import app.data.dao.DwellTimeStatusCallable
import app.tracking.model.DwellTimeEntity
import app.repository.DwellTimeRepository
import app.repository.ShipmentRepository
import com.melsator.driview.api.model.DwellTimeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.enqueue

/**
 * ViewModel to handle the business logic of the dwell timer
 *
 * @param application Application context
 */
class DwellTimerViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Initializes the repositories
     */
    val dwellTimeRepository = DwellTimeRepository(application)
    val shipmentRepository = ShipmentRepository(application)

    /**
     * This var will hold the result of the response API, and the UI will change depending on this
     */
    @JvmField var dwellTimeResult = MutableLiveData<ApiResult<DwellTimeUiModel>>()

    /**
     * Those vars hold data from the shipment that needs to be passed from the fragment
     */
    var statusUpdateUrl: String = ""
    /**
     * Read by updateDwellTimeStatusInDatabase, so it should be set before that call; otherwise 0
     * is passed.
     */
    @JvmField var shipmentId: Long = 0

    /**
     * Loads the shipment's status URL into [statusUpdateUrl], then runs [then] on the main thread
     */
    fun setupShipmentData(shipmentId: Long, then: Runnable) {
        viewModelScope.launch {
            SetupShipmentDataCoroutine(this@DwellTimerViewModel, shipmentId)()
            then.run()
        }
    }

    /**
     * Updates the current [DwellTimeEntity] in to local database adding the new status
     *
     * @param event new status to update
     */
    fun updateDwellTimeStatusInDatabase(event: DwellUiEvent) {
        viewModelScope.launch {
            // Database work moves to IO because Room rejects queries on the main thread by
            // default.
            withContext(Dispatchers.IO) {

                // Update the current DwellTime
                val status = when (event) {
                    // Start and Resume both store status 1; any other event (a reset) stores 0.
                    is StartEvent, is ResumeEvent -> 1
                    else -> 0
                }
                // The cast exposes the DAO's database so the callable can run inside a Room
                // transaction. A DAO of any other type throws ClassCastException here.
                val dwellTimeDao = dwellTimeRepository.dwellTimeDao as DwellTimeDaoImpl
                CoroutinesRoom.execute(
                    dwellTimeDao.__db, true,
                    DwellTimeStatusCallable(dwellTimeDao, status, shipmentId)
                )
            }
        }
    }

    /**
     * Saves a new [DwellTimeEntity] built from the given [DwellTimeModel] in to local database
     */
    fun updateDwellTimeInDatabase(dwellTime: DwellTimeModel, status: Int, uploadUrl: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                dwellTimeRepository.saveDwellTime(
                    DwellTimeEntity(
                        dwellTime.shipmentId, status, dwellTime.dwellTime,
                        uploadUrl, dwellTime.timestamp
                    )
                )
            }
        }
    }

    /**
     * Send the last dwellTime [DwellTimeModel] to the server
     *
     * @param dwellTime the object with all the new data from the shipment
     */
    fun sendDwellTime(dwellTime: DwellTimeModel, isOnline: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val token = AppContainer.appConfig.signature
                val dwellTimeEntity =
                    dwellTimeRepository.getDwellTimeByShipmentId(dwellTime.shipmentId.toString())
                val uploadUrl = dwellTimeEntity?.uploadUrl.toString()

                val shipmentsApi = ApiClientFactory().getShipmentApi(AppContainer.appConfig.driverId, token)
                val call = shipmentsApi.postDwellTime(uploadUrl, dwellTime)
                // The handlers post the result to the UI and store the dwell time with its new status
                val request = DwellSubmitState(DwellSubmitOwner(DwellSubmitCallback(this@DwellTimerViewModel, dwellTime, isOnline)), uploadUrl)
                call.enqueue {
                    onSuccess = DwellSubmitSuccessHandler(request)
                    onFailure = DwellSubmitErrorHandler(request)
                }
                // Launched right after enqueue without waiting, so this runs whether the upload
                // succeeds or fails, and may run before either callback.
                viewModelScope.launch {
                    CompleteShipmentInDatabaseCoroutine(this@DwellTimerViewModel)()
                }
            }
        }
    }

}

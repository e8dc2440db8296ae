package app.evdator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppContainer
import app.api.ApiClientFactory
import app.api.ApiResult
import app.util.CallExtensions
import com.melsator.driview.track.locationWorker.HistoryShipment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvdaTorViewModel : ViewModel() {

    /**
     * Page number sent to getHistory, one up per loaded page; refresh sets it back to zero.
     */
    @JvmField var page = 0

    @JvmField val shipmentsLiveData = MutableLiveData<ApiResult<HistoryShipment>>()

    fun fetchShipments() {
        // Requests that page, 20 past loads a page
        val call = ApiClientFactory().getShipmentApi(
            AppContainer.config.driverId,
            AppContainer.config.signature
        ).getHistory(20, page)

        CallExtensions.enqueue(call) {
            // The handlers get this view model, so results reach the UI through it rather than as
            // a return value.
            onSuccess = EvdaTorSuccessHandler(EvdaTorOwner(this@EvdaTorViewModel))
            onFailure = EvdaTorErrorHandler(EvdaTorOwner(this@EvdaTorViewModel))
        }
    }

    fun refreshShipments() {
        // Reset before launching so the request reads page zero.
        page = 0
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchShipments()
            }
        }
    }
}

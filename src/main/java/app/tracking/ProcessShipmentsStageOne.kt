package app.tracking

import com.beust.klaxon.JsonArray

class ProcessShipmentsStageOne (
    private val viewModel: TrackingViewModel,
    private val shipmentIds : JsonArray<Any?>,
    private val bols : JsonArray<Any?>,
    private val carriers : JsonArray<Any?>,
    private val customerImageUrls : JsonArray<Any?>,
    private val customerNames : JsonArray<Any?>,
    private val statusCodes : JsonArray<Any?>,
    private val statusReasonCodes : JsonArray<Any?>,
    private val sortIndexes : JsonArray<Any?>,
    private val shipmentOrigins : JsonArray<Any?>,
    private val statusUpdateUrls : JsonArray<Any?>,
) {
    /**
     * Clears the stored tracking data that matches the view model's EU and
     * US flags, then stores the shipment groups.
     */
    suspend fun process(){
        // EU counts 1 and US counts 2, so both give 3; with neither, the state is 0.
        val fetchedRegions = when {
            viewModel.euShipmentsFetched && viewModel.usShipmentsFetched -> 3
            viewModel.euShipmentsFetched -> 1
            viewModel.usShipmentsFetched -> 2
            else -> 0
        }
        // State 0 has no branch, so nothing is cleared and the groups are inserted alongside the
        // existing data.
        when (fetchedRegions){
            1 -> {
                viewModel.shipmentStore.clearTrackingOrigin1()
            }
            2 -> {
                viewModel.shipmentStore.clearTrackingOrigin2()
            }
            3 -> {
                viewModel.shipmentStore.clearAllTracking()
            }
        }
        // Runs after the clear so the new groups are not removed by it.
        viewModel.insertShipmentsInDatabase(
            shipmentIds,
            bols,
            carriers,
            customerImageUrls,
            customerNames,
            statusCodes,
            statusReasonCodes,
            sortIndexes,
            shipmentOrigins,
            statusUpdateUrls
        )
    }
}

package app.tracking

import com.beust.klaxon.JsonArray

class ProcessShipmentsStageOne (
    private val viewModel: TrackingViewModel,
    private val groupOne : JsonArray<Any?>,
    private val groupTwo : JsonArray<Any?>,
    private val groupThree : JsonArray<Any?>,
    private val groupFour : JsonArray<Any?>,
    private val groupFive : JsonArray<Any?>,
    private val groupSix : JsonArray<Any?>,
    private val groupSeven : JsonArray<Any?>,
    private val groupEight : JsonArray<Any?>,
    private val groupNine : JsonArray<Any?>,
    private val groupTen : JsonArray<Any?>,
) {
    /**
     * Clears the stored tracking data that matches the view model's loading and
     * permission flags, then stores the shipment groups.
     */
    suspend fun process(){
        // Loading counts 1 and permission counts 2, so both give 3; with neither, the state is 0.
        val trackingState = when {
            viewModel.isLoading && viewModel.hasLocationPermission -> 3
            viewModel.isLoading -> 1
            viewModel.hasLocationPermission -> 2
            else -> 0
        }
        // State 0 has no branch, so nothing is cleared and the groups are inserted alongside the
        // existing data.
        when (trackingState){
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
            groupOne,
            groupTwo,
            groupThree,
            groupFour,
            groupFive,
            groupSix,
            groupSeven,
            groupEight,
            groupNine,
            groupTen
        )
    }
}

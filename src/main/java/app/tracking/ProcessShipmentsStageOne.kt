package app.tracking

class ProcessShipmentsStageOne (
    private val viewModel: TrackingViewModel,
    private val groupOne : l.c.a.g<Any?>,
    private val groupTwo : l.c.a.g<Any?>,
    private val groupThree : l.c.a.g<Any?>,
    private val groupFour : l.c.a.g<Any?>,
    private val groupFive : l.c.a.g<Any?>,
    private val groupSix : l.c.a.g<Any?>,
    private val groupSeven : l.c.a.g<Any?>,
    private val groupEight : l.c.a.g<Any?>,
    private val groupNine : l.c.a.g<Any?>,
    private val groupTen : l.c.a.g<Any?>,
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

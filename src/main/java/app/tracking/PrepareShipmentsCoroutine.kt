/*
 * Turns the view model's shipments into ShipmentModel entries that also carry a dwell flag, and
 * publishes them in one assignment after the loop. Each shipment costs one suspending lookup in
 * the dwell-time store.
 */
package app.tracking

import com.melsator.driview.track.model.Shipment
import app.tracking.model2.ShipmentModel

class PrepareShipmentsCoroutine(
    private val viewModel: TrackingViewModel,
    private val shipments: List<Shipment>
) {

    suspend operator fun invoke() {
        val shipmentModels = mutableListOf<ShipmentModel>()
        val length = shipments.size
        for (i in 0 until length) {
            // The lookup key is the shipment id as a string. A missing record gives null.
            val dwellEntity = viewModel.dwellTimeStore.getDwellTimeByShipmentId(shipments[i].shipmentId.toString())
            // True only when a record exists and its status equals 1; a null record counts as
            // false.
            val isDwellActive = dwellEntity?.let { it.status == 1 } ?: false
            shipmentModels.add(
                ShipmentModel(
                    shipments[i].shipmentId,
                    shipments[i].bol,
                    shipments[i].sortIndex,
                    shipments[i].utcTrackingStart,
                    shipments[i].utcTrackingLastUpdate,
                    shipments[i].trackingInterval,
                    shipments[i].carrier,
                    shipments[i].customer,
                    shipments[i].shipmentStatus,
                    shipments[i].stops,
                    shipments[i].shipmentOrigin,
                    shipments[i].statusUpdateUrl,
                    isDwellActive
                )
            )

        }
        // Assigned once, after every shipment is converted, so observers never see a partial list.
        viewModel.shipmentModels.value = shipmentModels

    }
}

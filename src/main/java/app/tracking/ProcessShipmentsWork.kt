/*
 * Forwards shipment ids, coordinates, radii, accuracies, stops and tracking intervals unchanged to
 * the view model's insertStopsInDatabase, adding no checks or dispatcher switch.
 */
package app.tracking

import app.json.JsonList
import org.json.JSONArray

internal suspend fun processShipmentsWork(trackingViewModel: TrackingViewModel, shipmentIds: JSONArray, latitudes: JsonList, longitudes: JsonList, radii: JsonList, accuracies: JsonList, stops: JsonList, trackingIntervals: JSONArray) {
    trackingViewModel.insertStopsInDatabase(
        shipmentIds,
        latitudes,
        longitudes,
        radii,
        accuracies,
        stops,
        trackingIntervals
    )
}

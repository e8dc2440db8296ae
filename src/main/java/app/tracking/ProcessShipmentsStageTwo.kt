/*
 * Forms the second stage of shipment processing. It passes the parsed geofence columns to the view
 * model for storage, then registers the view model's geofence list with the view model's
 * geofencing client. process finishes the insert before it reads the geofence list, and success or
 * failure of the registration is only logged.
 */
package app.tracking

import com.beust.klaxon.JsonArray
import com.google.android.gms.location.GeofencingRequest
import org.json.JSONArray

class ProcessShipmentsStageTwo (
    private val viewModel: TrackingViewModel,
    private val shipmentIds : JSONArray,
    private val latitudes : JsonArray<Any?>,
    private val longitudes : JsonArray<Any?>,
    private val radii : JsonArray<Any?>,
    private val accuracies : JsonArray<Any?>,
    private val stopIds : JsonArray<Any?>,
    private val trackingIntervals : JSONArray,
){
    /**
     * Stores the geofence data, then registers the view model's geofences
     * if there are any.
     */
    suspend fun process(){
        viewModel.insertGeofenceIntoDatabase(
            shipmentIds,
            latitudes,
            longitudes,
            radii,
            accuracies,
            stopIds,
            trackingIntervals)

        // The list is asserted non-null, so a null list throws here, and an empty list skips
        // registration.
        if (viewModel.geofences!!.isNotEmpty()) {
            viewModel.geofencingClient.addGeofences(
                GeofencingRequest.Builder().apply {
                    // Geofences that the device is already inside trigger an enter event as soon
                    // as they are registered.
                    setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    addGeofences(viewModel.geofences)
                }.build(),
                viewModel.geofencePendingIntent)?.run {
                addOnSuccessListener (GeofenceAddListener)
                addOnFailureListener (GeofenceFailListener)
            }
        }
    }
}

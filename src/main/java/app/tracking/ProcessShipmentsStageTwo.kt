package app.tracking

import com.beust.klaxon.JsonArray
import com.google.android.gms.location.GeofencingRequest
import org.json.JSONArray

class ProcessShipmentsStageTwo (
    private val viewModel: TrackingViewModel,
    private val stopsJson : JSONArray,
    private val groupOne : JsonArray<Any?>,
    private val groupTwo : JsonArray<Any?>,
    private val groupThree : JsonArray<Any?>,
    private val groupFour : JsonArray<Any?>,
    private val groupFive : JsonArray<Any?>,
    private val shipmentsJson : JSONArray,
){
    /**
     * Stores the geofence data, then registers the view model's geofences
     * if there are any.
     */
    suspend fun process(){
        // Runs before the check below, which reads viewModel.geofences.
        viewModel.insertGeofenceIntoDatabase(
            stopsJson,
            groupOne,
            groupTwo,
            groupThree,
            groupFour,
            groupFive,
            shipmentsJson)

        // geofences must be non-null here; an empty list skips registration entirely.
        if (viewModel.geofences!!.isNotEmpty()) {
            viewModel.geofencingClient.addGeofences(
                GeofencingRequest.Builder().apply {
                    // A device already inside a fence gets an enter event as soon as it is added.
                    setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    addGeofences(viewModel.geofences)
                }.build(),
                viewModel.geofencePendingIntent)?.run {
                // Both listeners only log the outcome.
                addOnSuccessListener (GeofenceAddListener)
                addOnFailureListener (GeofenceFailListener)
            }
        }
    }
}

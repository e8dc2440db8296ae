/*
 * Holds the tracking screen's observable state and the Room repositories, and hands long-running
 * work (shipment fetch, uploads, dwell time saving, geofence registration) to helper coroutines
 * that receive this view model and reach the stores through its fields. Shipment, stop and
 * geofence data arrive as parallel arrays that share one index, and the insert methods walk them
 * entry by entry, writing rows and, for geofences, appending Play services Geofence objects to the
 * geofences list. Work runs on viewModelScope, so anything still running when the view model is
 * cleared is cancelled. Nothing in this class clears geofences, so repeated inserts keep appending
 * to the same list.
 */
package app.tracking

import android.app.Application
import android.app.PendingIntent
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppContainer
import app.api.ApiResult
import app.dwell.DwellTimeUiModel
import app.tracking.model.DwellTimeEntity
import app.tracking.model.Geofence
import app.tracking.model.ShipmentEntity
import app.tracking.model.Stop
import app.network.ErrorState
import app.network.buildEndpointUrl
import app.repository.DwellTimeRepository
import app.repository.EventRepository
import app.repository.GeofenceRepository
import app.repository.GeofenceTriggerRepository
import app.repository.LocationRepository
import app.repository.ShipmentRepository
import app.repository.StopRepository
import app.tracking.events.EventReporter
import app.tracking.model2.ShipmentModel
import com.beust.klaxon.JsonArray
import com.google.android.gms.location.GeofencingClient
import com.melsator.driview.api.model.DwellTimeModel
import com.melsator.driview.track.model.Shipment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.ArrayList
import java.util.Date

class TrackingViewModel(application: Application) : AndroidViewModel(application) {



    /**
     * Never assigned in this class; it must be set before first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var geofencingClient: GeofencingClient
    /**
     * Both region flags start false and are not changed here; helpers that get this view model can
     * read and set them.
     */
    var euShipmentsFetched: Boolean = false
    /**
     * Read once from the AppContainer singleton when the view model is constructed.
     */
    val clientId = AppContainer.getInstance().signature
    var usShipmentsFetched: Boolean = false

    //  Room Database access variables
    @JvmField val shipmentStore: ShipmentRepository
    @JvmField val dwellTimeStore: DwellTimeRepository
    @JvmField val geofenceStore: GeofenceRepository
    @JvmField val stopStore: StopRepository
    @JvmField val geofenceTriggerStore: GeofenceTriggerRepository
    @JvmField val locationStore: LocationRepository
    @JvmField val eventStore: EventRepository

    /**
     * getShipments sets this to true, but nothing in this class sets it back to false.
     */
    var loading = MutableLiveData<Boolean>()

    init {
        shipmentStore = ShipmentRepository(application)
        dwellTimeStore = DwellTimeRepository(application)
        geofenceStore = GeofenceRepository(application)
        stopStore = StopRepository(application)
        geofenceTriggerStore = GeofenceTriggerRepository(application)
        locationStore = LocationRepository(application)
        eventStore = EventRepository(application)
    }

    /**
     * Stores the dwell time with the given status (2 failed, 3 uploaded) and upload URL; the
     * upload itself is saveDwellTime.
     */
    fun launchInsertDwellTime(
        dwellTimeData: DwellTimeModel,
        status: Int,
        uploadUrl: String
    ) {
        // Runs on viewModelScope, so an insert still in progress is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            dwellTimeInsertTask(dwellTimeData, status, uploadUrl)
        }
    }


    @JvmField val shipments = MutableLiveData<ApiResult<List<Shipment>>>()
    val shipmentModels = MutableLiveData<List<ShipmentModel>>()
    @JvmField var dwellTimeResult = MutableLiveData<DwellTimeUiModel>()
    /**
     * Both flags default to false for Kotlin callers. The call passes through saveDwellTimeTask to
     * dwellTimeUploadWork, which gets this view model.
     */
    fun saveDwellTime(
        dwellTimeData: DwellTimeModel,
        uploadPod: Boolean = false,
        overlapped: Boolean = false
    ) {
        viewModelScope.launch {
            saveDwellTimeTask(dwellTimeData, uploadPod, overlapped)
        }
    }

    /**
     * Never assigned in this class; reading it before assignment throws.
     */
    lateinit var geofencePendingIntent: PendingIntent
    /**
     * Filled by insertGeofenceIntoDatabase, one entry per index that has both coordinates.
     */
    @JvmField val geofences = ArrayList<com.google.android.gms.location.Geofence>()


    /**
     * Thin suspend wrapper so the launch in saveDwellTime has a single call to make.
     */
    private suspend fun saveDwellTimeTask(
        dwellTimeData: DwellTimeModel,
        uploadPod: Boolean,
        overlapped: Boolean
    ) {
        dwellTimeUploadWork(this, dwellTimeData, uploadPod, overlapped)

    }

    /**
     * Thin suspend wrapper passing this view model on to updateDwellTimeWork.
     */
    private suspend fun dwellTimeInsertTask(
        dwellTimeData: DwellTimeModel,
        status: Int,
        uploadUrl: String
    ) {
        updateDwellTimeWork(this, dwellTimeData, status, uploadUrl)
    }

    /**
     * Fetches the driver's shipments of both regions; the result comes on shipments, and
     * loading is true until it does.
     */
    fun getShipments() {
        loading.value = true
        viewModelScope.launch {
            // The helper gets an empty list, and its scope is set to the launched coroutine's own
            // scope before it is invoked with ().
            GetShipmentsCoroutine(this@TrackingViewModel, ArrayList()).also { it.scope = this }()
        }
    }

    /** Sends the locations, geofence triggers, events and dwell times stored but not uploaded yet. */
    fun uploadLocationFromDatabase() {
        // The helper object is cast to the suspend block type that launch expects and runs on the
        // IO dispatcher; the cast throws ClassCastException if the object is not that function
        // type.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, UploadLocationsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun uploadGeofenceTriggersFromDatabase() {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, GeofenceUploadTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun uploadEventsFromDatabase() {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, UploadEventsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun uploadDwellTimeFromDatabase() {
        // The uploader is given viewModelScope itself rather than the scope of this launch.
        viewModelScope.launch { DwellTimeUploader(this@TrackingViewModel).uploadDwellTimeFromDatabase(viewModelScope) }
    }

    /**
     * Publishes the shipments on shipmentModels as ShipmentModels, each with its dwelling state.
     */
    fun prepareShipments(shipments: List<Shipment>) {
        // The helper receives the list as given.
        viewModelScope.launch { PrepareShipmentsCoroutine(this@TrackingViewModel, shipments)() }
    }

    /**
     * Delegates the whole registration to ProcessShipmentsStageTwo; all seven arrays are indexed
     * in step.
     */
    suspend fun registerGeofences(shipmentIds: JSONArray, latitudes: JsonArray<Any?>, longitudes: JsonArray<Any?>, radii: JsonArray<Any?>, accuracies: JsonArray<Any?>, stopIds: JsonArray<Any?>, trackingIntervals: JSONArray) {
        ProcessShipmentsStageTwo(this, shipmentIds, latitudes, longitudes, radii, accuracies, stopIds, trackingIntervals).process()
    }

    /**
     * Writes defaults back into the caller's arrays, so a later pass over the same arrays sees
     * them: radii [null, 200] becomes [500, 200], and a null accuracy becomes 0.
     */
    suspend fun insertGeofenceIntoDatabase(
        shipmentIds: JSONArray,
        latitudes: JsonArray<Any?>,
        longitudes: JsonArray<Any?>,
        radii: JsonArray<Any?>,
        accuracies: JsonArray<Any?>,
        stopIds: JsonArray<Any?>,
        trackingIntervals: JSONArray

    ) {
        // shipmentIds drives the loop, so every other array must have at least as many entries. A
        // non-numeric shipment or stop id makes parseLong throw and stops the remaining inserts.
        for (index in 0 until shipmentIds.length()) {

            // When either coordinate is null, that index gets no database row and no Play
            // geofence.
            if (latitudes[index] != null && longitudes[index] != null) {
                if (radii[index] == null) radii[index] = 500
                if (accuracies[index] == null) accuracies[index] = 0

                // Row key is shipmentId and stopId joined by "_", e.g. shipment 42 with stop 3 gives
                // "42_3". The request id below adds the tracking interval: "42_3_<interval>".
                val geofenceId =
                    shipmentIds.get(index).toString() + "_" + stopIds[index]

                // Longitude is passed before latitude here, while setCircularRegion below takes
                // latitude first.
                val geofence = Geofence(
                    geofenceId,
                    java.lang.Long.parseLong(shipmentIds.get(index).toString()),
                    java.lang.Long.parseLong(stopIds[index].toString()),
                    longitudes[index].toString().toDouble(),
                    latitudes[index].toString().toDouble(),
                    radii[index].toString().toDouble(),
                    false,
                    EventReporter.timestamp()
                )

                // The row is stored before its Play geofence is built, so a failure in the builder
                // still leaves the row in the database.
                geofenceStore.insertGeofence(geofence)

                Log.d(
                    "TrackingViewModel",
                    "Geofence inserted: id: " + shipmentIds.get(index)
                        .toString() + " stop: " + stopIds[index].toString()
                )

                // Circular geofence watching entry and exit, never expiring
                geofences.add(
                    com.google.android.gms.location.Geofence.Builder()
                        .setRequestId(
                            shipmentIds.get(index).toString() + "_" + stopIds[index] + "_" + trackingIntervals.get(index).toString()
                        )
                        .setCircularRegion(
                            latitudes[index].toString().toDouble(),
                            longitudes[index].toString().toDouble(),
                            radii[index].toString().toFloat()
                        )
                        .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(
                            com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER or
                                com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT
                        )
                        .build()
                )

            }
        }
    }


    /**
     * Uses the same null-coordinate skip and the same radius and accuracy defaults as
     * insertGeofenceIntoDatabase. stops is an array of objects: Klaxon's stops.get("city") gathers
     * that field from every object into an array, so each object must line up with its shipment
     * index.
     */
    suspend fun insertStopsInDatabase(
        shipmentIds: JSONArray,
        latitudes: JsonArray<Any?>,
        longitudes: JsonArray<Any?>,
        radii: JsonArray<Any?>,
        accuracies: JsonArray<Any?>,
        stops: JsonArray<Any?>,
        trackingIntervals: JSONArray
    ) {
        for (index in 0 until shipmentIds.length()) {
            if (latitudes[index] != null && longitudes[index] != null) {
                // If insertGeofenceIntoDatabase already ran on these arrays, the defaults are
                // already in place and these checks do nothing.
                if (radii[index] == null) radii[index] = 500
                if (accuracies[index] == null) accuracies[index] = 0

                // A non-numeric id or stopNumber throws here and stops the remaining inserts.
                stopStore.insert(
                    Stop(
                        java.lang.Long.parseLong(stops.get("id")[index].toString()),
                        java.lang.Long.parseLong(shipmentIds.get(index).toString()),
                        accuracies[index].toString().toDouble(),
                        "",
                        "",
                        "",
                        stops.get("city")[index].toString(),
                        stops.get("state")[index].toString(),
                        stops.get("stopName")[index].toString(),
                        stops.get("stopNumber")[index].toString().toInt(),
                        stops.get("localTimeZoneIdentifier")[index].toString(),
                        trackingIntervals.get(index).toString(),
                        longitudes[index].toString().toDouble(),
                        latitudes[index].toString().toDouble(),
                        radii[index].toString().toDouble(),
                        false,
                        EventReporter.timestamp()
                    )
                )

                Log.d("TrackingViewModel", "Stop inserted in database")
            }

        }
    }


    /**
     * Every row gets the current timestamp and the constant 1. sortIndexes entries must parse as
     * Int, and shipmentOrigins entries must already be Int.
     */
    suspend fun insertShipmentsInDatabase(
        shipmentIds: JsonArray<Any?>,
        bols: JsonArray<Any?>,
        carriers: JsonArray<Any?>,
        customerImageUrls: JsonArray<Any?>,
        customerNames: JsonArray<Any?>,
        statusCodes: JsonArray<Any?>,
        statusReasonCodes: JsonArray<Any?>,
        sortIndexes: JsonArray<Any?>,
        shipmentOrigins: JsonArray<Any?>,
        statusUpdateUrls: JsonArray<Any?>
    ) {
        // shipmentIds drives the loop, so every other array must be at least as long.
        for (index in 0 until shipmentIds.size) {
            // A null entry in any string column is stored as the text "null", because toString is
            // called on it.
            val shipment = ShipmentEntity(
                java.lang.Long.parseLong(shipmentIds[index].toString()),
                bols[index].toString(),
                carriers[index].toString(),
                customerImageUrls[index].toString(),
                customerNames[index].toString(),
                statusCodes[index].toString(),
                statusReasonCodes[index].toString(),
                sortIndexes[index].toString().toInt(),
                EventReporter.timestamp(),
                1,
                shipmentOrigins[index] as Int,
                statusUpdateUrls[index].toString()
            )


            // Inserted before the dwell check, so the shipment row is written even when it already
            // has a dwell record.
            shipmentStore.insertShipment(shipment)
            // A dwell record is created only when the shipment has none, so inserting the same
            // shipment again keeps its existing dwell progress. shipmentIds entries must be numbers here
            // and shipmentOrigins entries Int, or the casts throw.
            if (dwellTimeStore.getDwellTimeByShipmentId(shipmentIds[index].toString()) == null) {
                // The dwell record starts with both counters at 0. Concatenating with "" turns a
                // null URL into the text "null".
                val dwellTimeInfo = DwellTimeEntity(
                    (shipmentIds[index] as Number).toLong(),
                    0,
                    0,
                    "" + statusUpdateUrls[index],
                    EventReporter.timestamp()
                )
                // The stored URL is the output of buildEndpointUrl, not the raw statusUpdateUrl.
                dwellTimeInfo.uploadUrl = buildEndpointUrl(dwellTimeInfo.uploadUrl, ErrorState.INSTANCE)
                dwellTimeStore.saveDwellTime(dwellTimeInfo)
            }
            // Logged once per shipment, whether or not a dwell record was created.
            Log.d("TrackingViewModel", "Shipment inserted to database")
        }
    }

}

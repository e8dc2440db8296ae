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
import app.tracking.model.Shipment2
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



    lateinit var geofencingClient: GeofencingClient
    var isLoading: Boolean = false
    val clientId = AppContainer.getInstance().signature
    var hasLocationPermission: Boolean = false

    //  Room Database access variables
    @JvmField val shipmentStore: ShipmentRepository
    @JvmField val trackingStore: DwellTimeRepository
    @JvmField val geofenceStore: GeofenceRepository
    @JvmField val stopStore: StopRepository
    @JvmField val dwellStore: GeofenceTriggerRepository
    @JvmField val routeStore: LocationRepository
    @JvmField val eventStore: EventRepository

    var trackingEnabled = MutableLiveData<Boolean>()

    /**
     * Repositories get the Application rather than an Activity, so none of them holds a screen
     * that may be destroyed while this ViewModel lives.
     */
    init {
        shipmentStore = ShipmentRepository(application)
        trackingStore = DwellTimeRepository(application)
        geofenceStore = GeofenceRepository(application)
        stopStore = StopRepository(application)
        dwellStore = GeofenceTriggerRepository(application)
        routeStore = LocationRepository(application)
        eventStore = EventRepository(application)
    }

    /**
     * Stores the dwell time with the given status (2 failed, 3 uploaded) and upload URL; the
     * upload itself is saveDwellTime.
     */
    fun launchInsertDwellTime(
        dwellTimeData: DwellTimeModel,
        sortIndex: Int,
        bolId: String
    ) {
        // viewModelScope is cancelled when the ViewModel is cleared, so work still running at that
        // point may not finish.
        viewModelScope.launch {
            dwellTimeInsertTask(dwellTimeData, sortIndex, bolId)
        }
    }


    @JvmField val shipments = MutableLiveData<ApiResult<List<Shipment>>>()
    val stops = MutableLiveData<List<ShipmentModel>>()
    @JvmField var trackingState = MutableLiveData<DwellTimeUiModel>()
    fun saveDwellTime(
        dwellTimeData: DwellTimeModel,
        isEndTrip: Boolean = false,
        isStopTrip: Boolean = false
    ) {
        // The save runs in viewModelScope, so it can be cut short if the ViewModel is cleared
        // mid-write.
        viewModelScope.launch {
            saveDwellTimeTask(dwellTimeData, isEndTrip, isStopTrip)
        }
    }

    lateinit var geofencePendingIntent: PendingIntent
    /**
     * Builder requests from every insertGeofenceIntoDatabase call accumulate in this list.
     */
    @JvmField val geofences = ArrayList<com.google.android.gms.location.Geofence>()


    private suspend fun saveDwellTimeTask(
        dwellTimeData: DwellTimeModel,
        isEndTrip: Boolean,
        isStopTrip: Boolean
    ) {
        dwellTimeUploadWork(this, dwellTimeData, isEndTrip, isStopTrip)

    }

    private suspend fun dwellTimeInsertTask(
        dwellTimeData: DwellTimeModel,
        sortIndex: Int,
        id: String
    ) {
        updateDwellTimeWork(this, dwellTimeData, sortIndex, id)
    }

    /**
     * Fetches the driver's shipments of both regions; the result comes on shipments, and
     * trackingEnabled is true until it does.
     */
    fun getShipments() {
        trackingEnabled.value = true
        viewModelScope.launch {
            GetShipmentsCoroutine(this@TrackingViewModel, ArrayList()).also { it.scope = this }()
        }
    }

    /** Sends the locations, geofence triggers, events and dwell times stored but not uploaded yet. */
    fun uploadLocationFromDatabase() {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, UploadLocationsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun uploadGeofenceTriggersFromDatabase() {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, GeofenceUploadTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun uploadEventsFromDatabase() {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, UploadEventsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun uploadDwellTimeFromDatabase() {
        viewModelScope.launch { DwellTimeUploader(this@TrackingViewModel).uploadDwellTimeFromDatabase(viewModelScope) }
    }

    /**
     * Publishes the shipments on stops as ShipmentModels, each with its dwelling state.
     */
    fun prepareShipments(shipments: List<Shipment>) {
        viewModelScope.launch { PrepareShipmentsCoroutine(this@TrackingViewModel, shipments)() }
    }

    suspend fun registerGeofences(stopIds: JSONArray, latitudes: JsonArray<Any?>, longitudes: JsonArray<Any?>, radii: JsonArray<Any?>, universalId: JsonArray<Any?>, statusCodes: JsonArray<Any?>, names: JSONArray) {
        ProcessShipmentsStageTwo(this, stopIds, latitudes, longitudes, radii, universalId, statusCodes, names).process()
    }

    suspend fun insertGeofenceIntoDatabase(
        stopIds: JSONArray,
        latitudes: JsonArray<Any?>,
        longitudes: JsonArray<Any?>,
        radii: JsonArray<Any?>,
        universalId: JsonArray<Any?>,
        statusCodes: JsonArray<Any?>,
        names: JSONArray

    ) {
        // stopIds drives the loop, so every other array must have at least as many entries. A
        // non-numeric stop id or status makes parseLong throw and stops the remaining inserts.
        for (index in 0 until stopIds.length()) {

            if (latitudes[index] != null && longitudes[index] != null) {
                // Defaults are written back into the caller's arrays, so the caller sees 500 and 0
                // afterwards. Entries with a null latitude or longitude are skipped entirely, with
                // no row and no geofence request.
                if (radii[index] == null) radii[index] = 500
                if (universalId[index] == null) universalId[index] = 0

                // Row key is stopId and status joined by "_", e.g. stop 42 with status 3 gives
                // "42_3". The request id below adds the name, giving "42_3_Dock".
                val universalIdVal =
                    stopIds.get(index).toString() + "_" + statusCodes[index]

                // The stored Geofence takes longitude before latitude, while setCircularRegion
                // below takes latitude first; keep each order when editing either call.
                val geofence = Geofence(
                    universalIdVal,
                    java.lang.Long.parseLong(stopIds.get(index).toString()),
                    java.lang.Long.parseLong(statusCodes[index].toString()),
                    longitudes[index].toString().toDouble(),
                    latitudes[index].toString().toDouble(),
                    radii[index].toString().toDouble(),
                    false,
                    EventReporter.timestamp()
                )

                geofenceStore.insertGeofence(geofence)

                Log.d(
                    "TrackingViewModel",
                    "Geofence inserted: id: " + stopIds.get(index)
                        .toString() + " stop: " + statusCodes[index].toString()
                )

                // Circular geofence watching entry and exit, never expiring
                geofences.add(
                    com.google.android.gms.location.Geofence.Builder()
                        .setRequestId(
                            stopIds.get(index).toString() + "_" + statusCodes[index] + "_" + names.get(index).toString()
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


    suspend fun insertStopsInDatabase(
        stopIds: JSONArray,
        latitudes: JsonArray<Any?>,
        longitudes: JsonArray<Any?>,
        radii: JsonArray<Any?>,
        universalId: JsonArray<Any?>,
        statusCodes: JsonArray<Any?>,
        names: JSONArray
    ) {
        for (index in 0 until stopIds.length()) {
            if (latitudes[index] != null && longitudes[index] != null) {
                // Same defaults and skip rule as insertGeofenceIntoDatabase, applied in place to
                // the caller's arrays.
                if (radii[index] == null) radii[index] = 500
                if (universalId[index] == null) universalId[index] = 0

                stopStore.insert(
                    Stop(
                        java.lang.Long.parseLong(statusCodes.get("id")[index].toString()),
                        java.lang.Long.parseLong(stopIds.get(index).toString()),
                        universalId[index].toString().toDouble(),
                        "",
                        "",
                        "",
                        statusCodes.get("city")[index].toString(),
                        statusCodes.get("state")[index].toString(),
                        statusCodes.get("stopName")[index].toString(),
                        statusCodes.get("stopNumber")[index].toString().toInt(),
                        statusCodes.get("localTimeZoneIdentifier")[index].toString(),
                        names.get(index).toString(),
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


    suspend fun insertShipmentsInDatabase(
        names: JsonArray<Any?>,
        bolIds: JsonArray<Any?>,
        carrierNames: JsonArray<Any?>,
        status: JsonArray<Any?>,
        customerImageUrls: JsonArray<Any?>,
        customerNames: JsonArray<Any?>,
        deliveryDates: JsonArray<Any?>,
        routeSequence: JsonArray<Any?>,
        shipmentIds: JsonArray<Any?>,
        uploadUrl: JsonArray<Any?>
    ) {
        // names drives the loop, so every other array must be at least as long.
        for (index in 0 until names.size) {
            val shipment = Shipment2(
                java.lang.Long.parseLong(names[index].toString()),
                bolIds[index].toString(),
                carrierNames[index].toString(),
                status[index].toString(),
                customerImageUrls[index].toString(),
                customerNames[index].toString(),
                deliveryDates[index].toString(),
                routeSequence[index].toString().toInt(),
                EventReporter.timestamp(),
                1,
                shipmentIds[index] as Int,
                uploadUrl[index].toString()
            )


            shipmentStore.insertShipment(shipment)
            // A dwell record is created only when the shipment has none, so inserting the same
            // shipment again keeps its existing dwell progress. names entries must be numbers here
            // and shipmentIds entries Int, or the casts throw.
            if (trackingStore.getDwellTimeByShipmentId(names[index].toString()) == null) {
                val dwellTimeInfo = DwellTimeEntity(
                    (names[index] as Number).toLong(),
                    0,
                    0,
                    "" + uploadUrl[index],
                    EventReporter.timestamp()
                )
                dwellTimeInfo.uploadUrl = buildEndpointUrl(dwellTimeInfo.uploadUrl, ErrorState.INSTANCE)
                trackingStore.saveDwellTime(dwellTimeInfo)
            }
            Log.d("TrackingViewModel", "Shipment inserted to database")
        }
    }

}

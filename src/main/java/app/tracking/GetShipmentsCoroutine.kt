/*
 * Fetches shipments from two endpoints at once, merges them into the caller's list, and spreads
 * the result to preferences, the database, geofencing and the view model. Both requests run as
 * `async` children of `scope`, each bridged to a suspend point by a callback that resumes its
 * continuation. The merged list is serialized with Gson and re-read both as a Klaxon array and as
 * an org.json array to build per-field columns for the view model's insert and geofence methods.
 * The sorted list is published last.
 */
package app.tracking

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.beust.klaxon.Klaxon
import com.google.gson.Gson
import com.melsator.driview.track.model.Shipment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.io.StringReader
import kotlin.coroutines.suspendCoroutine
import app.AppPreferences
import app.api.ApiClientFactory
import app.api.ApiResult
import app.api.enqueue

class GetShipmentsCoroutine(
    private val viewModel: TrackingViewModel,
    private val shipments: MutableList<Shipment>
) {

    /**
     * Must be assigned before `invoke`; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    suspend operator fun invoke() {
        // `suspendCoroutine` holds this deferred open until the callback resumes the continuation;
        // resuming it a second time throws IllegalStateException.
        val usShipments = scope.async {
            suspendCoroutine<List<Shipment>> { continuation ->
                ApiClientFactory().getShipmentApi(
                    AppPreferences.getInstance().getDriverId(),
                    viewModel.clientId
                ).getShipments().enqueue {
                    ShipmentsFetchBlock(continuation, viewModel).invoke(this)
                }
            }
        }
        // Runs alongside the first request and only differs in endpoint and handler; both must
        // resume for `invoke` to get past the awaits.
        val euShipments = scope.async {
            suspendCoroutine<List<Shipment>> { continuation ->
                ApiClientFactory().getShipmentApiForRegion(
                    AppPreferences.getInstance().getDriverId(),
                    viewModel.clientId,
                    2
                ).getShipments().enqueue {
                    ShipmentLoadHandler(continuation, viewModel).invoke(this)
                }
            }
        }
        // Appends without clearing, so earlier contents stay; the first request's results come
        // before the second's, e.g. 2 + 3 shipments give a list of 5 in that order.
        shipments.addAll(usShipments.await() + euShipments.await())
        AppPreferences.getInstance().setHasShipments(shipments.isNotEmpty())

        viewModel.loading.value = false

        val newShipmentJson = Gson().toJson(shipments)

        // With no shipments at all, every chronometer preference goes back to its zero, stopped
        // state.
        if (shipments.isEmpty()) {
            AppPreferences.getInstance().apply {
                setChronometerBase(SystemClock.elapsedRealtime())
                setChronometerPauseOffset(0L)
                setChronometerContinueCounting(false)
                setChronometerRunning(false)
                preferences.edit()
                    .putBoolean("chronometer_is_reset_key", true)
                    .apply()
                preferences.edit()
                    .putLong("chronometer_time_measured_key", 0L)
                    .apply()
            }
        }
        Log.i("TrackingShipmentActions", "newShipmentJson is $newShipmentJson")

        if (newShipmentJson.isNotBlank()) {
            // Each string lookup on the Klaxon array collects that field from every shipment in
            // list order, and chained lookups go one level into nested objects. The resulting
            // columns therefore line up by index with the shipments.
            val parsedShipments = Klaxon().parseJsonArray(StringReader(newShipmentJson))
            val stops = parsedShipments["stops"]
            val shipmentIds = parsedShipments["shipmentId"]
            val bols = parsedShipments["bol"]
            val carriers = parsedShipments["carrier"]
            val customerImageUrls = parsedShipments["customer"]["imageUrl"]
            val customerNames = parsedShipments["customer"]["name"]
            val statusCodes = parsedShipments["shipmentStatus"]["statusCode"]
            val statusReasonCodes = parsedShipments["shipmentStatus"]["statusReasonCode"]
            val sortIndexes = parsedShipments["sortIndex"]
            val shipmentOrigins = parsedShipments["shipmentOrigin"]
            val shipmentStatusUpdateUrls = parsedShipments["statusUpdateUrl"]

            // Launched in the view model's scope and not awaited, so `invoke` continues before the
            // insert finishes.
            viewModel.viewModelScope.launch {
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
                    shipmentStatusUpdateUrls
                )
            }

            // Empty when there are no shipments, which skips the whole stop and geofence branch.
            if (stops.isNotEmpty()) {
                val stopIds = stops["id"]
                val geofenceRadii = stops["geofenceRadius"]
                val latitudes = stops["latitude"]
                val longitudes = stops["longitude"]
                val accuracies = stops["accuracyInMeters"]

                val shipmentsJsonArray = JSONArray(newShipmentJson)
                // One entry per stop, so these line up with the stop arrays above
                val stopShipmentIds = JSONArray()
                val statusUpdateUrls = JSONArray()
                val trackingIntervals = JSONArray()

                // Repeats each shipment-level value once per stop of that shipment. For example,
                // shipments A with 2 stops and B with 1 stop give [A, A, B]. `getString` throws
                // JSONException if a shipment's JSON lacks one of these keys.
                for (i in 0 until shipmentsJsonArray.length()) {
                    for (j in 0 until shipmentsJsonArray.getJSONObject(i)
                        .getJSONArray("stops").length()
                    ) {
                        stopShipmentIds.put(shipmentsJsonArray.getJSONObject(i).getString("shipmentId"))
                        statusUpdateUrls.put(shipmentsJsonArray.getJSONObject(i).getString("statusUpdateUrl"))
                        trackingIntervals.put(shipmentsJsonArray.getJSONObject(i).getString("trackingInterval"))
                    }
                }

                // This insert and the geofence registration below are separate, unawaited launches
                // over the same column arrays.
                viewModel.viewModelScope.launch {
                    viewModel.insertStopsInDatabase(
                        stopShipmentIds,
                        latitudes,
                        longitudes,
                        geofenceRadii,
                        accuracies,
                        stops,
                        statusUpdateUrls
                    )
                }
                viewModel.viewModelScope.launch {
                    viewModel.registerGeofences(
                        stopShipmentIds,
                        latitudes,
                        longitudes,
                        geofenceRadii,
                        accuracies,
                        stopIds,
                        trackingIntervals
                    )
                }
            }
        }

        // `sortedWith` returns a new list; `shipments` itself keeps its fetch order, and only the
        // sorted copy reaches the view model.
        shipments.sortedWith(SortIndexComparator())
            .also {
                viewModel.shipments.value = ApiResult(true, it)
            }
    }
}

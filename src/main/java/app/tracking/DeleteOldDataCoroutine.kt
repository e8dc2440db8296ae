/*
 * Purges stored tracking records that have outlived a retention window, working through six stores
 * held by the view model in a fixed order: locations, geofences, geofence triggers, shipments,
 * stops and dwell times. For each entry, the timestamp text is parsed to epoch milliseconds and
 * compared against the cutoff. The scan runs on the calling thread, but each deletion is launched
 * as its own coroutine in the view model's scope. So execute returns before the deletions finish,
 * and the launched deletes run in no set order among themselves.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes every stored entry whose timestamp plus [retentionMillis] lies before [cutoffMillis].
 */
class DeleteOldDataCoroutine(
    private val viewModel: TrackingViewModel,
    private val cutoffMillis: Long,
    private val retentionMillis: Long
) {
    fun execute() {
        val locations = viewModel.locationStore.locations
        if (locations.isNotEmpty()) {
            // The quoted 'Z' is matched as a literal character, and the time is read as UTC. A
            // timestamp that does not fit the pattern throws ParseException, which stops the scan
            // of this and all later stores.
            locations.forEachIndexed { index, each ->
                val locationDateMillis = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(each.timestamp)!!.time
                // The comparison is strict. With cutoffMillis 1,000,000 and retentionMillis
                // 200,000, an entry at 700,000 gives 900,000 and is deleted, while one at 800,000
                // gives exactly 1,000,000 and is kept.
                if (cutoffMillis > (locationDateMillis + retentionMillis)) {
                    // Dispatchers.IO keeps the store call off the calling thread, and because the
                    // coroutine lives in viewModelScope, pending deletes are cancelled if the view
                    // model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.locationStore.deleteLocation(locations[index])
                    }
                }
            }
        }
        // Geofences, triggers and stops follow the same parse, compare and launch pattern as
        // locations, each calling its own store's delete method.
        val geofences = viewModel.geofenceStore.geofences
        if (geofences.isNotEmpty()) {
            geofences.forEachIndexed { index, each ->
                val entryDateMillis = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(each.timestamp)!!.time
                if (cutoffMillis > (entryDateMillis + retentionMillis)) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.geofenceStore.deleteGeofence(geofences[index])
                    }
                }
            }
        }
        val triggers = viewModel.geofenceTriggerStore.geofenceTriggers
        if (triggers.isNotEmpty()) {
            triggers.forEachIndexed { index, each ->
                val triggerDateMillis = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(each.timestamp)!!.time
                if (cutoffMillis > (triggerDateMillis + retentionMillis)) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.geofenceTriggerStore.deleteGeofenceTrigger(triggers[index])
                    }
                }
            }
        }
        // Shipments differ from the other stores: an old shipment also takes its linked dwell time
        // with it, looked up by the shipment id converted to a string.
        val shipments = viewModel.shipmentStore.shipments
        if (shipments.isNotEmpty()) {
            shipments.forEachIndexed { index, each ->
                val shipmentDateMillis = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(each.timestamp)!!.time
                if (cutoffMillis > (shipmentDateMillis + retentionMillis)) {
                    // Both deletes run in sequence inside one coroutine, so the dwell time removal
                    // completes before the shipment is deleted. When the lookup returns null, only
                    // the shipment is removed.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The shipment's dwell time refers to it (a foreign key), so it goes first
                        viewModel.dwellTimeStore.getDwellTimeByShipmentId(each.shipmentId.toString())?.let { viewModel.dwellTimeStore.deleteExitDwellTime(it) }
                        viewModel.shipmentStore.deleteShipmentData(shipments[index])
                    }
                }
            }
        }
        val stops = viewModel.stopStore.stops
        if (stops.isNotEmpty()) {
            stops.forEachIndexed { index, each ->
                val stopDateMillis = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(each.timestamp)!!.time
                if (cutoffMillis > (stopDateMillis + retentionMillis)) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.stopStore.deleteStop(stops[index])
                    }
                }
            }
        }

        // Dwell times are judged here by their own timestamps, independent of whether their
        // shipment was old.
        val dwellTimes = viewModel.dwellTimeStore.dwellTimes
        if (dwellTimes.isNotEmpty()) {
            dwellTimes.forEachIndexed { index, each ->
                val dwellTimeDateMillis = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(each.timestamp)!!.time
                if (cutoffMillis > (dwellTimeDateMillis + retentionMillis)) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.dwellTimeStore.deleteExitDwellTime(dwellTimes[index])
                    }
                }
            }
        }
    }
}

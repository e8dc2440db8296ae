package app.tracking

import app.json.JsonList
import org.json.JSONArray

/**
 * Passes stops and their related lists unchanged, in the same order, to the view model's database
 * insert.
 */
internal suspend fun processShipmentsWork(trackingViewModel: TrackingViewModel, stops: JSONArray, lineItems: JsonList, itemAttributes: JsonList, billingCodes: JsonList, specialServices: JsonList, notes: JsonList, vendorPayables: JSONArray) {
    trackingViewModel.insertStopsInDatabase(
        stops,
        lineItems,
        itemAttributes,
        billingCodes,
        specialServices,
        notes,
        vendorPayables
    )
}

/*
 * Holds one Gson-mapped page of shipment history: its shipments plus the limit, page and
 * totalCount values.
 */
package com.melsator.driview.track.locationWorker

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.melsator.driview.track.model.Shipment

@Keep
data class HistoryShipment(
	@SerializedName("data") val data: List<Shipment>,
	@SerializedName("limit") val limit: Int,
	@SerializedName("page") val page: Int,
	@SerializedName("totalCount") val totalCount: Int
)

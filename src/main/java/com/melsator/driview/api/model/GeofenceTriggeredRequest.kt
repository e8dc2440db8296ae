/*
 * Gson-serialized request body with a direction string, a shipment id and a stop id as Long, and a
 * timestamp string under the utcTimestamp key.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class GeofenceTriggeredRequest(
    @SerializedName("direction")
    val direction: String,
    @SerializedName("shipmentId")
    val shipmentId: Long,
    @SerializedName("stopId")
    val stopId: Long,
    @SerializedName("utcTimestamp")
    val utcTimestamp: String
)

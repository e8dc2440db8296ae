/*
 * Gson-serialized request body with a description, a Long shipment id, and a timestamp and a type
 * as strings, each under its own JSON key.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class EventsRequest(
    @SerializedName("description")
    val description: String,
    @SerializedName("shipmentId")
    val shipmentId: Long,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("type")
    val type: String
)

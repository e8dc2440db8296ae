package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class LocationUpdateRequest(
    @SerializedName("accuracy")
    val accuracy: Int, // Accuracy of location
    @SerializedName("altitude")
    val altitude: Int, // Altitude of vehicle
    @SerializedName("direction")
    val direction: String, // Direction of vehicle movement
    @SerializedName("geoCoordinates")
    val geoCoordinates: GeoCoordinate,
    @SerializedName("source")
    val source: String, // Source of the location update
    @SerializedName("utcTimestamp")
    val utcTimestamp: String, // UTC timestamp of location
    @SerializedName("shipmentId")
    val shipmentId: String
)

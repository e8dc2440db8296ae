/*
 * Gson-mapped latitude and longitude pair, stored as Float values rather than Double.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class GeoCoordinate(
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float
)

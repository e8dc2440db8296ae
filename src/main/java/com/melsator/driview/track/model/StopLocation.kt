/*
 * Holds one stop of a track as Gson maps it from JSON, with each property bound to the JSON key
 * named in its annotation; coordinates, radius, accuracy and appointment times stay strings, so
 * callers must parse them.
 */
package com.melsator.driview.track.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StopLocation(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("stopNumber") var stopNumber: Int,
    @field:SerializedName("stopName") var stopName: String,
    @field:SerializedName("city") var city: String,
    @field:SerializedName("state") var state: String,
    @field:SerializedName("geofenceRadius") var geofenceRadius: String,
    @field:SerializedName("latitude") var latitude: String,
    @field:SerializedName("longitude") var longitude: String,
    @field:SerializedName("accuracyInMeters") var accuracyInMeters: String,
    @field:SerializedName("localTimeZoneIdentifier") var localTimeZoneIdentifier: String,
    @field:SerializedName("localAppointmentEndDateTime") var localAppointmentEndDateTime: String,
    @field:SerializedName("localAppointmentStartDateTime") var localAppointmentStartDateTime: String,
    @field:SerializedName("address1") var address1: String,
    @field:SerializedName("address2") var address2: String,
    @field:SerializedName("address3") var address3: String,
)

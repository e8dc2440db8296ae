/*
 * Raw status and reason code strings; Shipment.status parses them into a tracking state.
 */
package com.melsator.driview.track.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShipmentStatus(
	@SerializedName("statusCode") val statusCode: String,
	@SerializedName("statusReasonCode") val statusReasonCode: String

)

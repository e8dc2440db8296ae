/*
 * Gson-mapped customer name and image URL, nested inside each Shipment.
 */
package com.melsator.driview.track.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Customer(
	@SerializedName("name") val name: String,
	@SerializedName("imageUrl") val imageUrl: String
)

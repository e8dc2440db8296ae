/*
 * Gson-mapped response that holds a token string, an install count as Long and a driver id as Int.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key authToken is read into the xProject44Signature property, so the Kotlin name differs
 * from the name on the wire.
 */
data class ConfirmDriverResponse(
    @SerializedName("authToken")
    val xProject44Signature: String,
    @SerializedName("num_of_installs")
    val numOfInstalls: Long,
    @SerializedName("driverId")
    val driverId: Int
)

/*
 * Gson fills this model from the JSON keys message, confirmationCode and driverId.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

/**
 * driverId is an Int, so a non-numeric JSON value fails parsing.
 */
data class RegisterDriverResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("confirmationCode")
    val confirmationCode: String,
    @SerializedName("driverId")
    val driverId: Int
)

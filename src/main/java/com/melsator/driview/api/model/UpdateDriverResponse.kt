/*
 * Gson maps the driver-update reply's JSON message and confirmationCode onto this class.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class UpdateDriverResponse(
        @SerializedName("message")
        val message: String,
        @SerializedName("confirmationCode")
        val confirmationCode: String)

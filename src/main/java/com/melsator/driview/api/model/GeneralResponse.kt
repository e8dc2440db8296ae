/*
 * Gson-mapped response that holds a confirmation code, a message and a nested P44Error object
 * under the error key.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @SerializedName("confirmationCode")
    val confirmationCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("error")
    val error: P44Error
)

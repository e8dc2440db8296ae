/*
 * Gson turns this request body into JSON, writing each property under the key named in its
 * @SerializedName annotation.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null Strings, so each must be given a value.
 */
data class RegisterDriverRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("osVersion")
    val osVersion: String,

    @SerializedName("deviceName")
    val deviceName: String,

    @SerializedName("appVersion")
    val appVersion: String,

    @SerializedName("fcmToken")
    val fcmToken: String,
)

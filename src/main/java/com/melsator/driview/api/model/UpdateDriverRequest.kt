/*
 * Same five fields and JSON keys as RegisterDriverRequest, declared as its own type.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is written under the key in its annotation.
 */
data class UpdateDriverRequest(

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

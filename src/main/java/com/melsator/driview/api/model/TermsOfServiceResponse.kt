/*
 * Gson fills this model from a JSON reply holding message and version strings.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class TermsOfServiceResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("version")
    val version: String,
)

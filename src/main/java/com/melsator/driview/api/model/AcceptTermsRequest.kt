/*
 * Gson-serialized request body that holds a single approvalStatus string.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class AcceptTermsRequest(
    @SerializedName("approvalStatus")
    val approvalStatus: String
)

/*
 * Gson-serialized request body that carries one confirmationCode string under the JSON key of the
 * same name.
 */
package com.melsator.driview.api.model

import com.google.gson.annotations.SerializedName

data class ConfirmDriverRequest(
    @SerializedName("confirmationCode")
    val confirmationCode: String
)

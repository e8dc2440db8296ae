package com.melsator.driview.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This class is to hold the information data for request CVOC request form
 */

data class RequestCVOCApiModel(
    ///Name of the company
    val companyName: String,
    ///Contact name
    val contactName: String,
    ///Email address as the user put it
    val emailAddress: String,
    ///The relationship of the user with the company
    val relationship: String
) : Parcelable {

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it looks up to unparcel
     * this type.
     */
    companion object CREATOR : Parcelable.Creator<RequestCVOCApiModel> {

        /**
         * Override function to create [RequestCVOCApiModel] from parcelable object
         */
        override fun createFromParcel(parcel: Parcel): RequestCVOCApiModel {
            // Reads must follow writeToParcel's order exactly; a mismatch swaps fields silently.
            return RequestCVOCApiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestCVOCApiModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Override function to write object to parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match createFromParcel.
        parcel.writeString(companyName)
        parcel.writeString(contactName)
        parcel.writeString(emailAddress)
        parcel.writeString(relationship)
    }

    override fun describeContents(): Int {
        // Zero: no file descriptors in the parcel.
        return 0
    }

}

/*
 * Parcelable value that holds a shipment id, a dwell time and a timestamp string, so it can travel
 * inside an Android Parcel. writeToParcel writes the fields in a fixed order, and the nested
 * Creator reads them back in that same order.
 */
package com.melsator.driview.api.model

import android.os.Parcel
import android.os.Parcelable

data class DwellTimeModel(val shipmentId: Long, val dwellTime: Long, val timestamp: String) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(shipmentId)
        parcel.writeLong(dwellTime)
        parcel.writeString(timestamp)
    }

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DwellTimeModel> {
        override fun createFromParcel(parcel: Parcel): DwellTimeModel {
            // The reads must match writeToParcel's order: two longs, then the string. The !!
            // throws if the timestamp string comes back null.
            return DwellTimeModel(parcel.readLong(), parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DwellTimeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DwellTimeModel> = Creator()
    }

}

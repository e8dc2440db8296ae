/*
 * Gson-mapped shipment record with its customer, status and stops, plus a derived tracking state.
 * The nested enums turn the raw strings in shipmentStatus into typed codes through lookup maps.
 * The status getter then combines code and reason into one TrackingState, recomputed on each read.
 */
package com.melsator.driview.track.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Shipment(
    @SerializedName("shipmentId") val shipmentId: Long,
    @SerializedName("bol") val bol: String,
    @SerializedName("sortIndex") val sortIndex: Int,
    @SerializedName("utcTrackingStart") val utcTrackingStart: String,
    @SerializedName("utcTrackingLastUpdate") val utcTrackingLastUpdate: String,
    @SerializedName("trackingInterval") val trackingInterval: String,
    @SerializedName("carrier") val carrier: String,
    @SerializedName("customer") val customer: Customer,
    @SerializedName("shipmentStatus") val shipmentStatus: ShipmentStatus,
    @SerializedName("stops") val stops: List<StopLocation>,
    @SerializedName("shipmentOrigin") var shipmentOrigin: Int,
    @SerializedName("statusUpdateUrl") val statusUpdateUrl: String,
    @SerializedName("podUrl") val podUrl: String
) {


    enum class StatusCode(val value: String) {
        DISPATCHED("DISPATCHED"),
        IN_TRANSIT("IN_TRANSIT"),
        AT_STOP("AT_STOP"),
        COMPLETED("COMPLETED");

        companion object {
            /**
             * Built once from every constant and keyed by its wire string, so a lookup is a map
             * get rather than a scan.
             */
            private val BY_CODE = StatusCode.values().associateBy { it.value }
            /**
             * Returns null instead of throwing, unlike valueOf, for unknown or differently cased
             * codes; for example "dispatched" gives null.
             */
            fun byCode(type: String): StatusCode? {
                return BY_CODE[type]
            }
        }
    }

   enum class StatusReasonCode(val value: String) {
        SCHEDULED("SCHEDULED"),
        PENDING_APPROVAL("PENDING_APPROVAL"),
        ACQUIRING_LOCATION("ACQUIRING_LOCATION"),
        IN_MOTION("IN_MOTION"),
        IDLE("IDLE"),
        NONE("NONE"),
        APPROVAL_DENIED("APPROVAL_DENIED"),
        TIMED_OUT("TIMED_OUT"),
        CANCELED("CANCELED"),
        DEPARTED_FINAL_STOP("DEPARTED_FINAL_STOP"),
        ARRIVED_FINAL_STOP("ARRIVED_FINAL_STOP");


        companion object {
            private val BY_REASON_CODE = StatusReasonCode.values().associateBy { it.value }
            fun byReasonCode(type: String): StatusReasonCode? {
                return BY_REASON_CODE[type]
            }
        }
    }

    enum class TrackingState {
        ACTIVE,
        COMPLETED,
        REJECTED,
        CANCELLED,
        NONE
    }

    // Maps the status and reason codes to a tracking state; unknown codes give NONE
    val status: TrackingState
        get() {
            val statusCode = StatusCode.byCode(
                shipmentStatus.statusCode
            )
            val statusReason = StatusReasonCode.byReasonCode(
                shipmentStatus.statusReasonCode
            )
            // Branches whose if fails fall out of the when and reach the NONE return below; for
            // example DISPATCHED with SCHEDULED gives NONE.
            when (statusCode) {
                StatusCode.DISPATCHED ->

                    if (statusReason == StatusReasonCode.ACQUIRING_LOCATION) {
                        return TrackingState.ACTIVE
                    }

                StatusCode.IN_TRANSIT ->

                    if (statusReason == StatusReasonCode.IN_MOTION || statusReason == StatusReasonCode.IDLE) {
                        return TrackingState.ACTIVE
                    }

                // AT_STOP is active whatever the reason code, even an unknown one.
                StatusCode.AT_STOP -> return TrackingState.ACTIVE

                StatusCode.COMPLETED ->
                {
                    if (statusReason == StatusReasonCode.CANCELED) return TrackingState.CANCELLED
                    if (statusReason == StatusReasonCode.DEPARTED_FINAL_STOP) return TrackingState.COMPLETED
                    // Arriving at the final stop still counts as active; only departing from it
                    // completes the shipment.
                    if (statusReason == StatusReasonCode.ARRIVED_FINAL_STOP) return TrackingState.ACTIVE
                }

                // An unrecognized status code maps to no enum, so it also ends at NONE.
                null -> {}
            }
            return TrackingState.NONE
        }
}

/*
 * Maps one shipment to the Gson JSON keys named in each SerializedName. The constructor sets the
 * fields once, and a few getters expose them. resolveStatus turns the status code and reason code
 * of the shipment status into a Shipment.TrackingState by matching their enum ordinals. equals,
 * hashCode and toString each cover all thirteen fields, so models with equal contents compare and
 * hash alike.
 */
package app.tracking.model2;

import com.melsator.driview.track.model.Customer;
import com.melsator.driview.track.model.Shipment;
import com.melsator.driview.track.model.ShipmentStatus;
import com.melsator.driview.track.model.StopLocation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShipmentModel {
    
    @SerializedName("shipmentId")
    private final long shipmentId;
    
    @SerializedName("bol")
    @NotNull
    private final String bol;
    
    @SerializedName("sortIndex")
    private final int sortIndex;
    
    @SerializedName("utcTrackingStart")
    @NotNull
    private final String utcTrackingStart;
    
    @SerializedName("utcTrackingLastUpdate")
    @NotNull
    private final String utcTrackingLastUpdate;
    
    @SerializedName("trackingInterval")
    @NotNull
    private final String trackingInterval;
    
    @SerializedName("carrier")
    @NotNull
    private final String carrier;
    
    @SerializedName("customer")
    @NotNull
    private final Customer customer;
    
    @SerializedName("shipmentStatus")
    @NotNull
    private final ShipmentStatus shipmentStatus;
    
    @SerializedName("stops")
    @NotNull
    private final List<StopLocation> stops;
    
    @SerializedName("shipmentOrigin")
    private int shipmentOrigin;
    
    @SerializedName("statusUpdateUrl")
    @NotNull
    private final String statusUpdateUrl;
    
    /**
     * Read and written under the JSON key isDwelling, while the field and its accessor drop the
     * "is" prefix.
     */
    @SerializedName("isDwelling")
    private final boolean dwelling;

    /**
     * Stores each argument exactly as given, with no copying and no null checks. The stops list is
     * kept by reference.
     */
    public ShipmentModel(long shipmentId,
                         @NotNull String bol,
                         int sortIndex,
                         @NotNull String utcTrackingStart,
                         @NotNull String utcTrackingLastUpdate,
                         @NotNull String trackingInterval,
                         @NotNull String carrier,
                         @NotNull Customer customer,
                         @NotNull ShipmentStatus shipmentStatus,
                         @NotNull List<StopLocation> stops,
                         int shipmentOrigin,
                         @NotNull String statusUpdateUrl,
                         boolean dwelling) {
        this.shipmentId = shipmentId;
        this.bol = bol;
        this.sortIndex = sortIndex;
        this.utcTrackingStart = utcTrackingStart;
        this.utcTrackingLastUpdate = utcTrackingLastUpdate;
        this.trackingInterval = trackingInterval;
        this.carrier = carrier;
        this.customer = customer;
        this.shipmentStatus = shipmentStatus;
        this.stops = stops;
        this.shipmentOrigin = shipmentOrigin;
        this.statusUpdateUrl = statusUpdateUrl;
        this.dwelling = dwelling;
    }

    // Maps the status code and reason code ordinals to a tracking state; anything unmatched is NONE
    @NotNull
    public final Shipment.TrackingState resolveStatus() {
        // Every matching case returns one of these two, or CANCELLED or COMPLETED.
        Shipment.TrackingState active = Shipment.TrackingState.ACTIVE;
        Shipment.TrackingState none = Shipment.TrackingState.NONE;
        // Both codes are looked up from the raw values in shipmentStatus. Either lookup may give
        // null, and the checks below handle that.
        Shipment.StatusCode statusCode = Shipment.StatusCode.Companion.byCode(this.shipmentStatus.getStatusCode());
        Shipment.StatusReasonCode statusReasonCode = Shipment.StatusReasonCode.Companion.byReasonCode(this.shipmentStatus.getStatusReasonCode());
        // With no status code, no rule applies, so the state is NONE whatever the reason.
        if (statusCode == null) {
            return none;
        }
        // The checks below go by declaration position, so reordering the constants of StatusCode
        // or StatusReasonCode changes what this method returns.
        int statusOrdinal = statusCode.ordinal();
        // Status ordinal 0 is ACTIVE only with reason ordinal 2. For example, status 0 with reason
        // 5 falls through to NONE.
        if (statusOrdinal != 0) {
            if (statusOrdinal != 1) {
                // Status ordinal 2 is ACTIVE whatever the reason, even a null one.
                if (statusOrdinal == 2) {
                    return active;
                }
                // Status ordinal 3 needs a reason: 8 gives CANCELLED, 9 gives COMPLETED and 10
                // gives ACTIVE. For example, status 3 with reason 9 returns COMPLETED, while
                // status 3 with no reason ends as NONE.
                if (statusOrdinal == 3 && statusReasonCode != null) {
                    switch (statusReasonCode.ordinal()) {
                        case 8:
                            return Shipment.TrackingState.CANCELLED;
                        case 9:
                            return Shipment.TrackingState.COMPLETED;
                        case 10:
                            return active;
                        default:
                            break;
                    }
                }
            } else if (statusReasonCode != null) {
                int reasonOrdinal = statusReasonCode.ordinal();
                // Status ordinal 1 is ACTIVE only with reason ordinal 3 or 4.
                if (reasonOrdinal == 3 || reasonOrdinal == 4) {
                    return active;
                }
            }
        } else if (statusReasonCode != null && statusReasonCode.ordinal() == 2) {
            return active;
        }
        // Reached by status ordinals above 3 and by any code pair not matched above.
        return none;

    }

    public final String getBol() {
        return bol;
    }

    @NotNull
    public final String getCarrier() {
        return carrier;
    }

    @NotNull
    public final Customer getCustomer() {
        return customer;
    }

    public final long getShipmentId() {
        return shipmentId;
    }

    @NotNull
    public final ShipmentStatus getShipmentStatus() {
        return shipmentStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShipmentModel) {
                ShipmentModel that = (ShipmentModel) other;
                if (this.shipmentId == that.shipmentId && Intrinsics.areEqual(this.bol, that.bol) && this.sortIndex == that.sortIndex && Intrinsics.areEqual(this.utcTrackingStart, that.utcTrackingStart) && Intrinsics.areEqual(this.utcTrackingLastUpdate, that.utcTrackingLastUpdate) && Intrinsics.areEqual(this.trackingInterval, that.trackingInterval) && Intrinsics.areEqual(this.carrier, that.carrier) && Intrinsics.areEqual(this.customer, that.customer) && Intrinsics.areEqual(this.shipmentStatus, that.shipmentStatus) && Intrinsics.areEqual(this.stops, that.stops) && this.shipmentOrigin == that.shipmentOrigin && Intrinsics.areEqual(this.statusUpdateUrl, that.statusUpdateUrl) && this.dwelling == that.dwelling) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getStatusUpdateUrl() {
        return statusUpdateUrl;
    }

    @NotNull
    public final List<StopLocation> getStops() {
        return stops;
    }

    @Override
    public int hashCode() {
        // Folds in the same thirteen fields as equals, in declaration order, multiplying the
        // running value by 31 before each addition, so equal models hash alike. A null reference
        // adds 0. For example, shipmentId 5 starts the chain at 155.
        int hashCode2 = Long.valueOf(shipmentId).hashCode() * 31;
        String bol = this.bol;
        int hashCode3 = (((hashCode2 + (bol != null ? bol.hashCode() : 0)) * 31) + this.sortIndex) * 31;
        String utcTrackingStart = this.utcTrackingStart;
        int hashCode4 = (hashCode3 + (utcTrackingStart != null ? utcTrackingStart.hashCode() : 0)) * 31;
        String utcTrackingLastUpdate = this.utcTrackingLastUpdate;
        int hashCode5 = (hashCode4 + (utcTrackingLastUpdate != null ? utcTrackingLastUpdate.hashCode() : 0)) * 31;
        String trackingInterval = this.trackingInterval;
        int hashCode6 = (hashCode5 + (trackingInterval != null ? trackingInterval.hashCode() : 0)) * 31;
        String carrier = this.carrier;
        int hashCode7 = (hashCode6 + (carrier != null ? carrier.hashCode() : 0)) * 31;
        Customer customer = this.customer;
        int hashCode8 = (hashCode7 + (customer != null ? customer.hashCode() : 0)) * 31;
        ShipmentStatus shipmentStatus = this.shipmentStatus;
        int hashCode9 = (hashCode8 + (shipmentStatus != null ? shipmentStatus.hashCode() : 0)) * 31;
        List<StopLocation> stops = this.stops;
        int hashCode10 = (((hashCode9 + (stops != null ? stops.hashCode() : 0)) * 31) + this.shipmentOrigin) * 31;
        String statusUpdateUrl = this.statusUpdateUrl;
        int hashCode11 = (hashCode10 + (statusUpdateUrl != null ? statusUpdateUrl.hashCode() : 0)) * 31;
        boolean dwelling = this.dwelling;
        // The boolean adds 1 or 0 last, with no further multiply.
        return hashCode11 + (dwelling ? 1 : 0);
    }

    public final boolean isDwelling() {
        return this.dwelling;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every field in declaration order and labels dwelling by its JSON name, isDwelling.
        // customer, shipmentStatus and stops print through their own toString.
        return "ShipmentModel(shipmentId=" + this.shipmentId + ", bol=" + this.bol + ", sortIndex=" + this.sortIndex + ", utcTrackingStart=" + this.utcTrackingStart + ", utcTrackingLastUpdate=" + this.utcTrackingLastUpdate + ", trackingInterval=" + this.trackingInterval + ", carrier=" + this.carrier + ", customer=" + this.customer + ", shipmentStatus=" + this.shipmentStatus + ", stops=" + this.stops + ", shipmentOrigin=" + this.shipmentOrigin + ", statusUpdateUrl=" + this.statusUpdateUrl + ", isDwelling=" + this.dwelling + ")";
    }
}

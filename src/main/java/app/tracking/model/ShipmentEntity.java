/*
 * Value object for one shipment row; the constructor rejects null strings. The fields stay public
 * and mutable after construction. A shipment changed while it sits in a hash-based set, or serves
 * as a map key, can no longer be found there.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * There is no no-argument constructor; all eight strings must be non-null, while the id and ints
 * take any value.
 */
public final class ShipmentEntity {
  /**
   * The hash starts from Long.hashCode of this id, which folds the high half into the low. So ids
   * 1 and 4294967296 both seed hashCode with 31.
   */
  public long shipmentId;
  public String bol;
  public String carrier;
  public String customerImageUrl;
  public String customerName;
  public String statusCode;
  public String statusReasonCode;
  public int sortIndex;
  public String timestamp;
  public int trackingOn;
  public int shipmentOrigin;
  public String statusUpdateUrl;

  /**
   * Null checks run in parameter order, so the first null argument is the one named to Intrinsics.checkNotNullParameter; no
   * field is assigned until every check passes.
   */
  public ShipmentEntity(long shipmentId, String bol, String carrier, String customerImageUrl,
                   String customerName, String statusCode, String statusReasonCode, int sortIndex,
                   String timestamp, int trackingOn, int shipmentOrigin, String statusUpdateUrl) {
    if (bol == null) {
      Intrinsics.checkNotNullParameter(bol, "bol");
      throw null;
    }

    if (carrier == null) {
      Intrinsics.checkNotNullParameter(carrier, "carrier");
      throw null;
    }

    if (customerImageUrl == null) {
      Intrinsics.checkNotNullParameter(customerImageUrl, "customerImageUrl");
      throw null;
    }

    if (customerName == null) {
      Intrinsics.checkNotNullParameter(customerName, "customerName");
      throw null;
    }

    if (statusCode == null) {
      Intrinsics.checkNotNullParameter(statusCode, "statusCode");
      throw null;
    }

    if (statusReasonCode == null) {
      Intrinsics.checkNotNullParameter(statusReasonCode, "statusReasonCode");
      throw null;
    }

    if (timestamp == null) {
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      throw null;
    }

    if (statusUpdateUrl == null) {
      Intrinsics.checkNotNullParameter(statusUpdateUrl, "statusUpdateUrl");
      throw null;
    }

    this.shipmentId = shipmentId;
    this.bol = bol;
    this.carrier = carrier;
    this.customerImageUrl = customerImageUrl;
    this.customerName = customerName;
    this.statusCode = statusCode;
    this.statusReasonCode = statusReasonCode;
    this.sortIndex = sortIndex;
    this.timestamp = timestamp;
    this.trackingOn = trackingOn;
    this.shipmentOrigin = shipmentOrigin;
    this.statusUpdateUrl = statusUpdateUrl;
  }

  /**
   * Every field takes part, so two shipments with the same id but a different status or sortIndex
   * are not equal.
   */
  @Override
  public boolean equals(Object other) {
    // The same reference returns true at once; null or another class fails instanceof and returns
    // false.
    if (this != other) {
      if (other instanceof ShipmentEntity) {
        ShipmentEntity that = (ShipmentEntity) other;
        // Strings compare with Intrinsics.areEqual, which is null-safe, so a field set to null
        // later still compares without throwing; the ints and the id use ==.
        if (this.shipmentId == that.shipmentId && Intrinsics.areEqual(this.bol, that.bol) &&
            Intrinsics.areEqual(this.carrier, that.carrier) && Intrinsics.areEqual(this.customerImageUrl, that.customerImageUrl) &&
            Intrinsics.areEqual(this.customerName, that.customerName) &&
            Intrinsics.areEqual(this.statusCode, that.statusCode) &&
            Intrinsics.areEqual(this.statusReasonCode, that.statusReasonCode) &&
            this.sortIndex == that.sortIndex && Intrinsics.areEqual(this.timestamp, that.timestamp) &&
            this.trackingOn == that.trackingOn && this.shipmentOrigin == that.shipmentOrigin &&
            Intrinsics.areEqual(this.statusUpdateUrl,
                that.statusUpdateUrl)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seeds with the id times 31, then adds bol, as in the usual 31-step chain. For example,
    // shipmentId 2 gives 62 before bol's hash is added.
    int result = Long.hashCode(shipmentId) * 31;
    // The nesting first adds bol's hash to the seeded result. It then applies result = 31*result +
    // hash for carrier, customerImageUrl, customerName, statusCode, statusReasonCode, sortIndex
    // and timestamp in turn. Each null string hashes as 0.
    result = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (result + (bol != null ? bol.hashCode() : 0))
        + (carrier != null ? carrier.hashCode() : 0))
        + (customerImageUrl != null ? customerImageUrl.hashCode() : 0))
        + (customerName != null ? customerName.hashCode() : 0))
        + (statusCode != null ? statusCode.hashCode() : 0))
        + (statusReasonCode != null ? statusReasonCode.hashCode() : 0))
        + sortIndex) + (timestamp != null ? timestamp.hashCode() : 0);
    // trackingOn and shipmentOrigin are plain ints added after timestamp; the sum wraps on int
    // overflow without error.
    result = 31 * (31 * result + trackingOn) + shipmentOrigin;

    // The last step multiplies by 31 and adds statusUpdateUrl's hash. For example, a value of 10
    // before this step with a null URL gives 310.
    result *= 31;
    result += (statusUpdateUrl != null ? statusUpdateUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text starts with "Shipment(" and follows the field order; concatenation prints null
    // strings as "null". Anything parsing this output depends on that exact form.
    return "Shipment(shipmentId=" + this.shipmentId + ", bol=" + this.bol + ", carrier="
        + this.carrier + ", customerImageUrl=" + this.customerImageUrl + ", customerName="
        + this.customerName + ", statusCode=" + this.statusCode + ", statusReasonCode="
        + this.statusReasonCode + ", sortIndex=" + this.sortIndex + ", timestamp="
        + this.timestamp + ", trackingOn=" + this.trackingOn + ", shipmentOrigin="
        + this.shipmentOrigin + ", statusUpdateUrl=" + this.statusUpdateUrl + ")";
  }
}

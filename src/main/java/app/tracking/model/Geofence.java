/*
 * Models a circular geofence tied to a shipment and a stop, with centre longitude and latitude, a
 * radius, a completion flag and a timestamp. Construction rejects a null geofenceId or timestamp,
 * and the no-argument constructor yields empty strings and zeros. equals, hashCode and toString
 * cover all eight fields.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

public final class Geofence {
  public String geofenceId;
  public long shipmentId;
  public long stopId;
  public double longitude;
  public double latitude;
  public double geofenceRadius;
  public boolean completed;
  public String timestamp;

  /**
   * Stores the coordinates and radius as given with no range check, so latitude or longitude
   * values outside any valid range are kept unchanged.
   */
  public Geofence(String geofenceId, long shipmentId, long stopId,
                  double longitude, double latitude, double geofenceRadius, boolean completed,
                  String timestamp) {
    if (geofenceId == null) {
      Intrinsics.checkNotNullParameter(geofenceId, "geofenceId");
      throw null;
    }

    if (timestamp == null) {
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      throw null;
    }

    this.geofenceId = geofenceId;
    this.shipmentId = shipmentId;
    this.stopId = stopId;
    this.longitude = longitude;
    this.latitude = latitude;
    this.geofenceRadius = geofenceRadius;
    this.completed = completed;
    this.timestamp = timestamp;
  }

  public Geofence() {
    this("", 0L, 0L, 0.0, 0.0, 0.0, false, "");
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Geofence) {
        Geofence that = (Geofence) other;
        // Doubles are compared with Double.compare, so 0.0 and -0.0 differ and NaN equals NaN.
        // This matches Double.hashCode, which keeps the hashes of equal objects equal.
        if (Intrinsics.areEqual(this.geofenceId, that.geofenceId) && this.shipmentId == that.shipmentId &&
            this.stopId == that.stopId && Double.compare(this.longitude, that.longitude) == 0 &&
            Double.compare(this.latitude, that.latitude) == 0 &&
            Double.compare(this.geofenceRadius, that.geofenceRadius) == 0 &&
            this.completed == that.completed && Intrinsics.areEqual(this.timestamp, that.timestamp)) {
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
    int result = (this.geofenceId != null ? this.geofenceId.hashCode() : 0);
    // Each primitive goes through its boxed type's hashCode and is folded with 31 in declaration
    // order. The trailing *31 makes room for completed (1 or 0) and then for timestamp.
    result = (31 * (31 * (31 * (31 * (31 * result + Long.hashCode(this.shipmentId))
        + Long.hashCode(this.stopId)) + Double.hashCode(this.longitude))
        + Double.hashCode(this.latitude)) + Double.hashCode(this.geofenceRadius)) * 31;
    result += this.completed ? 1 : 0;
    result *= 31;
    result += (this.timestamp != null ? this.timestamp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Geofence(geofenceId=" + this.geofenceId + ", shipmentId=" + this.shipmentId
        + ", stopId=" + this.stopId + ", longitude=" + this.longitude + ", latitude="
        + this.latitude + ", geofenceRadius=" + this.geofenceRadius + ", completed="
        + this.completed + ", timestamp=" + this.timestamp + ")";
  }
}

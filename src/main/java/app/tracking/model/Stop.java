/*
 * Represents one numbered stop of a shipment: its address lines, city, state, name, time zone
 * identifier, tracking interval, centre coordinates, geofence radius, accuracy, completion flag
 * and timestamp. The seventeen-argument constructor refuses any null string, and the no-argument
 * one fills in empty strings, zeros and false. equals, hashCode and toString each walk all
 * seventeen fields in declaration order, so they agree on which fields make two stops equal.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

public final class Stop {
  public long stopId;
  public long shipmentId;
  public double accuracyInMeters;
  public String address1;
  public String address2;
  public String address3;
  public String city;
  public String state;
  public String stopName;
  public int stopNumber;
  public String localTimeZoneIdentifier;
  public String trackingInterval;
  public double longitude;
  public double latitude;
  public double geofenceRadius;
  public boolean completed;
  public String timestamp;

  /**
   * Checks the nine string parameters in argument order and stops at the first null, so no field
   * is written when any check fails. Numeric values such as stopNumber, accuracyInMeters and
   * geofenceRadius are stored with no range check.
   */
  public Stop(long stopId, long shipmentId, double accuracyInMeters, String address1,
              String address2, String address3, String city, String state, String stopName,
              int stopNumber, String localTimeZoneIdentifier, String trackingInterval,
              double longitude, double latitude, double geofenceRadius, boolean completed,
              String timestamp) {
    if (address1 == null) {
      Intrinsics.checkNotNullParameter(address1, "address1");
      throw null;
    }

    if (address2 == null) {
      Intrinsics.checkNotNullParameter(address2, "address2");
      throw null;
    }

    if (address3 == null) {
      Intrinsics.checkNotNullParameter(address3, "address3");
      throw null;
    }

    if (city == null) {
      Intrinsics.checkNotNullParameter(city, "city");
      throw null;
    }

    if (state == null) {
      Intrinsics.checkNotNullParameter(state, "state");
      throw null;
    }

    if (stopName == null) {
      Intrinsics.checkNotNullParameter(stopName, "stopName");
      throw null;
    }

    if (localTimeZoneIdentifier == null) {
      Intrinsics.checkNotNullParameter(localTimeZoneIdentifier, "localTimeZoneIdentifier");
      throw null;
    }

    if (trackingInterval == null) {
      Intrinsics.checkNotNullParameter(trackingInterval, "trackingInterval");
      throw null;
    }

    if (timestamp == null) {
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      throw null;
    }

    this.stopId = stopId;
    this.shipmentId = shipmentId;
    this.accuracyInMeters = accuracyInMeters;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.city = city;
    this.state = state;
    this.stopName = stopName;
    this.stopNumber = stopNumber;
    this.localTimeZoneIdentifier = localTimeZoneIdentifier;
    this.trackingInterval = trackingInterval;
    this.longitude = longitude;
    this.latitude = latitude;
    this.geofenceRadius = geofenceRadius;
    this.completed = completed;
    this.timestamp = timestamp;
  }

  /**
   * Builds a placeholder stop whose stopNumber and coordinates are 0 and whose strings are all
   * empty, which satisfies the non-null checks of the full constructor.
   */
  public Stop() {
    this(0L, 0L, 0.0, "", "", "", "", "", "",
        0, "", "", 0.0, 0.0, 0.0, false,
        "");
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Stop) {
        Stop that = (Stop) other;
        // Compares in field order and stops at the first mismatch. The five doubles use
        // Double.compare, so 0.0 versus -0.0 counts as a difference and NaN matches NaN, in line
        // with Double.hashCode.
        if (this.stopId == that.stopId && this.shipmentId == that.shipmentId &&
            Double.compare(this.accuracyInMeters, that.accuracyInMeters) == 0 &&
            Intrinsics.areEqual(this.address1, that.address1) && Intrinsics.areEqual(this.address2, that.address2) &&
            Intrinsics.areEqual(this.address3, that.address3) && Intrinsics.areEqual(this.city, that.city) &&
            Intrinsics.areEqual(this.state, that.state) && Intrinsics.areEqual(this.stopName, that.stopName) &&
            this.stopNumber == that.stopNumber &&
            Intrinsics.areEqual(this.localTimeZoneIdentifier, that.localTimeZoneIdentifier) &&
            Intrinsics.areEqual(this.trackingInterval, that.trackingInterval) &&
            Double.compare(this.longitude, that.longitude) == 0 &&
            Double.compare(this.latitude, that.latitude) == 0 &&
            Double.compare(this.geofenceRadius, that.geofenceRadius) == 0 &&
            this.completed == that.completed &&
            Intrinsics.areEqual(this.timestamp, that.timestamp)) {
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
    // Runs the usual 31-multiplier fold over the seventeen fields. Several statements end with
    // *31, so the statement that follows only adds the next field's hash to finish that step.
    int result = Long.hashCode(this.stopId);
    result = (31 * (31 * result + Long.hashCode(this.shipmentId)) + Double
        .hashCode(this.accuracyInMeters)) * 31;
    result += this.address1 != null ? this.address1.hashCode() : 0;
    result = 31 * result + (this.address2 != null ? this.address2.hashCode() : 0);
    result = (31 * result + (this.address3 != null ? this.address3.hashCode() : 0)) * 31
        + (this.city != null ? this.city.hashCode() : 0);
    result = (31 * result + (this.state != null ? this.state.hashCode() : 0)) * 31
        + (this.stopName != null ? this.stopName.hashCode() : 0);
    result = (31 * result + this.stopNumber) * 31
        + (this.localTimeZoneIdentifier != null ? this.localTimeZoneIdentifier.hashCode() : 0);
    // The trailing *31 here is the step for longitude, which is why the next statement adds
    // Double.hashCode(longitude) directly to result before its own multiplications.
    result = (31 * result + (this.trackingInterval != null ? this.trackingInterval.hashCode()
        : 0)) * 31;
    result = (31 * (31 * (result + Double.hashCode(this.longitude)) + Double
        .hashCode(this.latitude)) + Double.hashCode(this.geofenceRadius)) * 31;
    // completed adds 1 or 0, and the timestamp hash goes in last. Every field is public and
    // mutable, so changing one after a Stop is stored in a hash-based collection leaves the Stop
    // filed under its old hash.
    result += this.completed ? 1 : 0;
    result *= 31;
    result += (this.timestamp != null ? this.timestamp.hashCode() : 0);
    return result;
  }

  /**
   * Lists all seventeen fields as name=value pairs. Strings are inserted as they are, so an empty
   * address shows as address1= with nothing after it.
   */
  @Override
  public String toString() {
    return "Stop(stopId=" + this.stopId + ", shipmentId=" + this.shipmentId + ", accuracyInMeters="
        + this.accuracyInMeters + ", address1=" + this.address1 + ", address2=" + this.address2
        + ", address3=" + this.address3 + ", city=" + this.city + ", state=" + this.state
        + ", stopName=" + this.stopName + ", stopNumber=" + this.stopNumber
        + ", localTimeZoneIdentifier=" + this.localTimeZoneIdentifier + ", trackingInterval="
        + this.trackingInterval + ", longitude=" + this.longitude + ", latitude=" + this.latitude
        + ", geofenceRadius=" + this.geofenceRadius + ", completed=" + this.completed
        + ", timestamp=" + this.timestamp + ")";
  }
}

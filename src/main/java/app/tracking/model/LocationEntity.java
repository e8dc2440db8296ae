/*
 * Value object for one recorded location together with its shipment context; the constructor
 * rejects null strings. All fields are public and mutable. Changing one after the instance is
 * placed in a hash-based collection leaves it under a stale hash.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * There is no no-argument constructor, so all five strings must be supplied non-null.
 */
public final class LocationEntity {
  public int accuracy;
  public int altitude;
  public double latitude;
  public double longitude;
  public String source;
  public String utcTimestamp;
  public boolean isUploaded;
  public String timestamp;
  public String direction;
  public long shipmentId;
  public int shipmentOrigin;
  public String statusUpdateUrl;

  public LocationEntity(int accuracy, int altitude, double latitude, double longitude, String source,
                   String utcTimestamp, boolean isUploaded, String timestamp, String direction,
                   long shipmentId, int shipmentOrigin, String statusUpdateUrl) {

    // Checks run in argument order and stop at the first null, whose name
    // Intrinsics.checkNotNullParameter puts in the NullPointerException; no field is set until all
    // five pass.
    if (source == null) {
      Intrinsics.checkNotNullParameter(source, "source");
      throw null;
    }

    if (utcTimestamp == null) {
      Intrinsics.checkNotNullParameter(utcTimestamp, "utcTimestamp");
      throw null;
    }

    if (timestamp == null) {
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      throw null;
    }

    if (direction == null) {
      Intrinsics.checkNotNullParameter(direction, "direction");
      throw null;
    }

    if (statusUpdateUrl == null) {
      Intrinsics.checkNotNullParameter(statusUpdateUrl, "statusUpdateUrl");
      throw null;
    }

    // The ints, doubles, boolean and long are stored as given, with no range check on accuracy,
    // altitude or coordinates.
    this.accuracy = accuracy;
    this.altitude = altitude;
    this.latitude = latitude;
    this.longitude = longitude;
    this.source = source;
    this.utcTimestamp = utcTimestamp;
    this.isUploaded = isUploaded;
    this.timestamp = timestamp;
    this.direction = direction;
    this.shipmentId = shipmentId;
    this.shipmentOrigin = shipmentOrigin;
    this.statusUpdateUrl = statusUpdateUrl;
  }

  /**
   * locationId sits outside the constructor and is left out of equals, hashCode and toString; two
   * instances differing only by id are equal.
   */
  public long locationId;

  /**
   * All twelve constructor fields take part; latitude and longitude use Double.compare, so NaN
   * matches NaN and 0.0 differs from -0.0.
   */
  @Override
  public boolean equals(Object other) {
    // An identical reference returns true at once; null or any other class fails the instanceof
    // test and returns false.
    if (this != other) {
      if (other instanceof LocationEntity) {
        LocationEntity that = (LocationEntity) other;
        // Intrinsics.areEqual compares null-safely, so a string field set to null after
        // construction still compares without throwing.
        if (this.accuracy == that.accuracy &&
            this.altitude == that.altitude &&
            Double.compare(this.latitude, that.latitude) == 0 &&
            Double.compare(this.longitude, that.longitude) == 0 &&
            Intrinsics.areEqual(this.source, that.source) &&
            Intrinsics.areEqual(this.utcTimestamp, that.utcTimestamp) &&
            this.isUploaded == that.isUploaded &&
            Intrinsics.areEqual(this.timestamp, that.timestamp) &&
            Intrinsics.areEqual(this.direction, that.direction) &&
            this.shipmentId == that.shipmentId &&
            this.shipmentOrigin == that.shipmentOrigin &&
            Intrinsics.areEqual(this.statusUpdateUrl, that.statusUpdateUrl)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  /**
   * Starts from accuracy with no separate seed. For example, accuracy 5 and altitude 7 give 5*31+7
   * = 162 before latitude is mixed in.
   */
  @Override
  public int hashCode() {
    int result = this.accuracy * 31 + this.altitude;
    // Each later field is folded in as result*31 plus its hash. Double.hashCode works on the bit
    // pattern, so 0.0 and -0.0 hash differently, matching equals.
    result = (result * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude);
    result *= 31;
    // The null checks keep hashCode from throwing if a public string field is set to null after
    // construction.
    result += (this.source != null ? this.source.hashCode() : 0);
    // isUploaded adds 1 for true and 0 for false, so two otherwise equal entities with different
    // flags differ by 1 at this step.
    result = (31 * result + (this.utcTimestamp != null ? this.utcTimestamp.hashCode() : 0)) * 31
        + (this.isUploaded ? 1 : 0);

    result = 31 * result + (this.timestamp != null ? this.timestamp.hashCode() : 0);
    result = 31 * result + (this.direction != null ? this.direction.hashCode() : 0);
    // Long.hashCode folds the high 32 bits into the low ones, so shipmentId 4294967296 hashes the
    // same as 1.
    result = 31 * result + Long.hashCode(this.shipmentId);
    result = (result * 31 + this.shipmentOrigin) * 31;
    result += (this.statusUpdateUrl != null ? this.statusUpdateUrl.hashCode() : 0);
    return result;
  }

  /**
   * The text begins "Location(" and prints the id as "shipmentID"; anything matching this output
   * must use that exact wording.
   */
  @Override
  public String toString() {
    // Doubles print through string concatenation, so 1.0 shows as 1.0, while values below 0.001
    // switch to E notation.
    return "Location(accuracy=" + this.accuracy + ", altitude=" + this.altitude + ", latitude="
        + this.latitude + ", longitude=" + this.longitude + ", source=" + this.source
        + ", utcTimestamp=" + this.utcTimestamp + ", isUploaded=" + this.isUploaded
        + ", timestamp=" + this.timestamp + ", direction=" + this.direction + ", shipmentID="
        + this.shipmentId + ", shipmentOrigin=" + this.shipmentOrigin + ", statusUpdateUrl="
        + this.statusUpdateUrl + ")";
  }
}

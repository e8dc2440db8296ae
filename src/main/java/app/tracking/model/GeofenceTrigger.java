/*
 * Records one crossing of a geofence, identified by geofenceId and a direction string at a
 * location id, together with an upload flag, a timestamp and a statusUpdateUrl. Both constructors
 * supply all six main fields. equals, hashCode and toString are built from those six, which leaves
 * triggerId outside value identity.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceTrigger {
  public long locationId;
  public String geofenceId;
  public String direction;
  public boolean isUploaded;
  public String timestamp;
  public String statusUpdateUrl;

  /**
   * All four strings must be non-null; on a null, Intrinsics.checkNotNullParameter gets the parameter name and, should it
   * return, throw null raises a NullPointerException.
   */
  public GeofenceTrigger(long locationId, String geofenceId, String direction, boolean isUploaded,
                         String timestamp, String statusUpdateUrl) {
    if (geofenceId == null) {
      Intrinsics.checkNotNullParameter(geofenceId, "geofenceId");
      throw null;
    }

    if (direction == null) {
      Intrinsics.checkNotNullParameter(direction, "direction");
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

    this.locationId = locationId;
    this.geofenceId = geofenceId;
    this.direction = direction;
    this.isUploaded = isUploaded;
    this.timestamp = timestamp;
    this.statusUpdateUrl = statusUpdateUrl;
  }

  /**
   * Builds a placeholder with locationId 0, empty strings and isUploaded false, so every non-null
   * rule of the full constructor still holds, and triggerId stays null.
   */
  public GeofenceTrigger() {
    this(0L, "", "", false, "", "");
  }

  /**
   * Declared as a boxed Long, so it starts as null rather than 0 under both constructors. Unboxing
   * it into a long while it is still unset throws.
   */
  public Long triggerId;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GeofenceTrigger) {
        GeofenceTrigger that = (GeofenceTrigger) other;
        // Two triggers that differ only in triggerId compare equal. locationId and isUploaded use
        // ==, and the four strings use the null-aware Intrinsics.areEqual.
        if (this.locationId == that.locationId && Intrinsics.areEqual(this.geofenceId, that.geofenceId) &&
            Intrinsics.areEqual(this.direction, that.direction) && this.isUploaded == that.isUploaded &&
            Intrinsics.areEqual(this.timestamp, that.timestamp) &&
            Intrinsics.areEqual(this.statusUpdateUrl, that.statusUpdateUrl)) {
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
    // Folds the six fields with 31 in equality order. For example, locationId 5 starts at
    // Long.hashCode(5)=5, becomes 31*5 plus the geofenceId hash, then that times 31 plus the
    // direction hash.
    int result = Long.hashCode(this.locationId);
    result = (31 * result + (this.geofenceId != null ? this.geofenceId.hashCode() : 0)) * 31
        + (this.direction != null ? this.direction.hashCode() : 0);

    result = 31 * result + (this.isUploaded ? 1 : 0);
    result = 31 * result + (this.timestamp != null ? this.timestamp.hashCode() : 0);
    result *= 31;
    result += (this.statusUpdateUrl != null ? this.statusUpdateUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GeofenceTrigger(locationId=" + this.locationId + ", geofenceId=" + this.geofenceId
        + ", direction=" + this.direction + ", isUploaded=" + this.isUploaded + ", timestamp="
        + this.timestamp + ", statusUpdateUrl=" + this.statusUpdateUrl + ")";
  }
}

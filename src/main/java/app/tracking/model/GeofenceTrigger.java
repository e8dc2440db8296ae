package app.tracking.model;

import s.x.c.i;

public final class GeofenceTrigger {
  public long locationId;
  public String geofenceId;
  public String direction;
  public boolean isUploaded;
  public String timestamp;
  public String statusUpdateUrl;

  /**
   * All four strings must be non-null; on a null, i.f gets the parameter name and, should it
   * return, throw null raises a NullPointerException.
   */
  public GeofenceTrigger(long locationId, String geofenceId, String direction, boolean isUploaded,
                         String timestamp, String statusUpdateUrl) {
    if (geofenceId == null) {
      i.f("geofenceId");
      throw null;
    }

    if (direction == null) {
      i.f("direction");
      throw null;
    }

    if (timestamp == null) {
      i.f("timestamp");
      throw null;
    }

    if (statusUpdateUrl == null) {
      i.f("statusUpdateUrl");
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
   * Defaults are locationId 0, isUploaded false, and empty strings so the constructor's null
   * checks pass.
   */
  public GeofenceTrigger() {
    this(0L, "", "", false, "", "");
  }

  /**
   * triggerId is a boxed Long that stays null until assigned, and it is left out of equals,
   * hashCode and toString.
   */
  public Long triggerId;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GeofenceTrigger) {
        GeofenceTrigger that = (GeofenceTrigger) other;
        if (this.locationId == that.locationId && i.a(this.geofenceId, that.geofenceId) &&
            i.a(this.direction, that.direction) && this.isUploaded == that.isUploaded &&
            i.a(this.timestamp, that.timestamp) &&
            i.a(this.statusUpdateUrl, that.statusUpdateUrl)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  /**
   * Every field compared in equals feeds in, so equal triggers hash equally; isUploaded counts as
   * 1 or 0.
   */
  @Override
  public int hashCode() {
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

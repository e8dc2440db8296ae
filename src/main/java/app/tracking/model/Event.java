/*
 * Describes one shipment event with a description, timestamp, type, upload flag and
 * statusUpdateUrl. The full constructor rejects null strings, and the no-argument constructor
 * fills every field with an empty string, zero or false. equals, hashCode and toString share the
 * six constructor fields.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

public final class Event {
  public String description;
  public long shipmentId;
  public String timestamp;
  public String type;
  public boolean isUploaded;
  public String statusUpdateUrl;

  /**
   * Fails on the first null among description, timestamp, type and statusUpdateUrl, checked in
   * that order, before any field is assigned.
   */
  public Event(String description, long shipmentId, String timestamp, String type, boolean isUploaded, String statusUpdateUrl) {
    if (description == null) {
      Intrinsics.checkNotNullParameter(description, "description");
      throw null;
    }

    if (timestamp == null) {
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      throw null;
    }

    if (type == null) {
      Intrinsics.checkNotNullParameter(type, "type");
      throw null;
    }

    if (statusUpdateUrl == null) {
      Intrinsics.checkNotNullParameter(statusUpdateUrl, "statusUpdateUrl");
      throw null;
    }

    this.description = description;
    this.shipmentId = shipmentId;
    this.timestamp = timestamp;
    this.type = type;
    this.isUploaded = isUploaded;
    this.statusUpdateUrl = statusUpdateUrl;
  }

  /**
   * Set outside the constructors and left at 0 by both. equals, hashCode and toString ignore it,
   * so two events that differ only here are equal.
   */
  public long eventId;

  public Event() {
    this("", 0L, "", "", false, "");
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Event) {
        Event that = (Event) other;
        if (Intrinsics.areEqual(this.description, that.description) && this.shipmentId == that.shipmentId &&
            Intrinsics.areEqual(this.timestamp, that.timestamp) && Intrinsics.areEqual(this.type, that.type) &&
            this.isUploaded == that.isUploaded &&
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
    // Uses the same 31-multiplier fold in the same field order as equals, and the boolean
    // contributes 1 or 0. The hash follows current field values, so an Event kept in a hash-based
    // set must not have its fields changed.
    int result = (this.description != null ? this.description.hashCode() : 0);
    result = (31 * result + Long.hashCode(this.shipmentId)) * 31 +
        (this.timestamp != null ? this.timestamp.hashCode() : 0);

    result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
    result = 31 * result + (this.isUploaded ? 1 : 0);
    result *= 31;
    result += (this.statusUpdateUrl != null ? this.statusUpdateUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Event(description=" + this.description + ", shipmentId=" + this.shipmentId
        + ", timestamp=" + this.timestamp + ", type=" + this.type + ", isUploaded="
        + this.isUploaded + ", statusUpdateUrl=" + this.statusUpdateUrl + ")";
  }
}

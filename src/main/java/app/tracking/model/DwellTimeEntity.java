/*
 * Carries one dwell-time record keyed by shipmentId as five public mutable fields and gives it
 * value semantics. The constructor refuses null strings, and equals, hashCode and toString all
 * read the same five fields, so two records with identical field values compare equal and hash
 * alike.
 */
package app.tracking.model;

import kotlin.jvm.internal.Intrinsics;

public final class DwellTimeEntity {
  public long shipmentId;
  public int status;
  public long dwellTime;
  public String uploadUrl;
  public String timestamp;

  /**
   * Rejects a null uploadUrl or timestamp; if Intrinsics.checkNotNullParameter returns, throw null raises a
   * NullPointerException, so no object is built.
   */
  public DwellTimeEntity(long shipmentId, int status, long dwellTime, String uploadUrl,
                         String timestamp) {
    if (uploadUrl == null) {
      Intrinsics.checkNotNullParameter(uploadUrl, "uploadUrl");
      throw null;
    }

    if (timestamp == null) {
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      throw null;
    }

    this.shipmentId = shipmentId;
    this.status = status;
    this.dwellTime = dwellTime;
    this.uploadUrl = uploadUrl;
    this.timestamp = timestamp;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DwellTimeEntity) {
        DwellTimeEntity that = (DwellTimeEntity) other;
        // Primitive fields are compared with ==, and strings go through Intrinsics.areEqual, which
        // also treats two null strings as equal if a field is later reassigned to null.
        if (this.shipmentId == that.shipmentId && this.status == that.status &&
            this.dwellTime == that.dwellTime && Intrinsics.areEqual(this.uploadUrl, that.uploadUrl) &&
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
    // Folds the fields in declaration order with multiplier 31, and int overflow simply wraps. For
    // example, shipmentId 1 and status 2 give Long.hashCode(1)=1, then 31*1+2=33, then 33*31 plus
    // the dwellTime hash.
    int result = Long.hashCode(this.shipmentId);
    result = 31 * (31 * (31 * (31 * result + this.status) + Long.hashCode(this.dwellTime))
        + (this.uploadUrl != null ? this.uploadUrl.hashCode() : 0))
        + (this.timestamp != null ? this.timestamp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DwellTimeEntity(shipmentId=" + this.shipmentId + ", status=" + this.status
        + ", dwellTIme=" + this.dwellTime + ", uploadUrl=" + this.uploadUrl + ", timestamp="
        + this.timestamp + ")";
  }
}

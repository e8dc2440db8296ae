/*
 * Immutable result of a dwell-time submission: shipment id, upload URL, and whether the
 * proof-of-delivery screen opens next. DwellSubmitSuccessHandler builds it, and
 * DwellSubmitObserver reads uploadPod and shipmentId to choose the next screen. equals, hashCode
 * and toString cover all five fields.
 */
package app.dwell;

import kotlin.jvm.internal.Intrinsics;

public final class DwellTimeUiModel {
    public final boolean success;
    public final long shipmentId;
    public final String uploadUrl;
    public final boolean uploadPod;
    public final boolean overlapped;

    public DwellTimeUiModel(boolean success, long shipmentId, String uploadUrl, boolean uploadPod, boolean overlapped) {
        super();
        this.success = success;
        this.shipmentId = shipmentId;
        this.uploadUrl = uploadUrl;
        this.uploadPod = uploadPod;
        this.overlapped = overlapped;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public DwellTimeUiModel(boolean success, long shipmentId, String uploadUrl, boolean uploadPod, boolean overlapped, int mask) {
        // In field order, the defaults are true, 0, an empty string, false and false. For example,
        // mask 17 sets bits 1 and 16, so success becomes true and overlapped false, while the
        // other three arguments are kept.
        this((mask & 1) != 0 ? true : success,
                (mask & 2) != 0 ? 0L : shipmentId,
                (mask & 4) != 0 ? "" : uploadUrl,
                (mask & 8) != 0 ? false : uploadPod,
                (mask & 16) != 0 ? false : overlapped);
    }

    public DwellTimeUiModel() {
        // Mask 31 sets all five bits, so the null passed for uploadUrl becomes an empty string and
        // success becomes true.
        this(false, 0L, null, false, false, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DwellTimeUiModel) {
                DwellTimeUiModel model = (DwellTimeUiModel)other;
                if (this.success == model.success && this.shipmentId == model.shipmentId && Intrinsics.areEqual(this.uploadUrl, model.uploadUrl) && this.uploadPod == model.uploadPod && this.overlapped == model.overlapped) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order as in equals, with multiplier 31. A null uploadUrl
        // adds 0, so models that are equal under equals get the same hash.
        int result = (this.success ? 1 : 0) * 31 + Long.hashCode(this.shipmentId);
        String url = this.uploadUrl;
        int urlHash = 0;
        if (url != null) {
            urlHash = url.hashCode();
        }

        result = ((result * 31 + urlHash) * 31 + (this.uploadPod ? 1 : 0)) * 31;
        return result + (this.overlapped ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DwellTimeUiModel(success=" + this.success + ", shipmentId=" + this.shipmentId + ", uploadUrl=" + this.uploadUrl + ", uploadPod=" + this.uploadPod + ", overlapped=" + this.overlapped + ")";
    }
}

/*
 * Holds a success flag and a data value of any type, and each constructor rejects a null error
 * message. The two-argument form passes an empty message, and the masked form fills in defaults
 * chosen by its bits before the same check.
 */
package app.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {
    public static final Companion Companion = new Companion(null);
    public boolean success;
    public T data;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ApiResult(boolean success, T data, String errorMessage) {
        if (errorMessage == null) {
            Intrinsics.checkNotNullParameter(null, "errorMessage");
            throw null;
        }
        this.success = success;
        this.data = data;
    }

    public ApiResult(boolean success, T data) {
        this(success, data, "");
    }

    // The mask marks the arguments that take their default values
    public ApiResult(boolean success, Object data, String errorMessage, int mask) {
        // Bit 1 forces success to false whatever was passed, so mask 1 with success true still
        // yields false.
        if ((mask & 1) != 0) {
            success = false;
        }
        // Bit 4 swaps errorMessage for the empty string, so it passes the null check; for example,
        // mask 5 gives success false and accepts a null message.
        if (((mask & 4) != 0 ? "" : errorMessage) == null) {
            Intrinsics.checkNotNullParameter(null, "errorMessage");
            throw null;
        }
        this.success = success;
        this.data = (T) data;
    }
}

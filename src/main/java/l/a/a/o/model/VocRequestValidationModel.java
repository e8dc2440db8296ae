/*
 * Pairs a validity flag with a TargetBase error value. In the mask constructor, bit 2 replaces the
 * error with NoTarget.INSTANCE before a null check. The two-argument constructor stores both
 * arguments as given, so through it error may be null. equals and hashCode both handle a null
 * error.
 */
package l.a.a.o.model;

import app.route.target.NoTarget;
import app.route.target.TargetBase;

import kotlin.jvm.internal.Intrinsics;

public final class VocRequestValidationModel {
    public final TargetBase error;
    public final boolean isValid;

    public VocRequestValidationModel(boolean isValid, TargetBase error, int defaultsMask) {
        // Example: defaultsMask 2 stores NoTarget.INSTANCE whatever was passed; without bit 2, a
        // null error throws below.
        error = (defaultsMask & 2) != 0 ? NoTarget.INSTANCE : error;
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "error");
            throw null;
        }

        this.isValid = isValid;
        this.error = error;
    }

    /**
     * No null check here, unlike the mask constructor; a null error is stored as is.
     */
    public VocRequestValidationModel(boolean isValid, TargetBase error) {
        this.isValid = isValid;
        this.error = error;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof VocRequestValidationModel) {
                VocRequestValidationModel model = (VocRequestValidationModel) object;
                if (this.isValid == model.isValid && Intrinsics.areEqual(this.error, model.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.isValid ? 1 : 0;
        // A null error hashes as 0, so isValid alone decides the result, 0 or 31.
        result = (result * 31) + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VocRequestValidationModel(isValid=" + isValid + ", error=" + error + ")";
    }
}

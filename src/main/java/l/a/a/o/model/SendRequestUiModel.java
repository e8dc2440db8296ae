/*
 * Immutable result of a send request: a success flag and the email address, which is never null
 * once constructed. In the mask constructor, bit 2 replaces the address with an empty string
 * before the null check. Bit 1 is not read, so success always passes through. The two-argument
 * constructor applies the same null check without any defaults.
 */
package l.a.a.o.model;

import kotlin.jvm.internal.Intrinsics;

public final class SendRequestUiModel {

    public final String emailAddress;

    public final boolean success;

    public SendRequestUiModel(boolean success, String emailAddress, int defaultsMask) {
        // Example: defaultsMask 2 stores "" even when null was passed, so the check below
        // succeeds.
        emailAddress = (defaultsMask & 2) != 0 ? "" : emailAddress;
        // Without bit 2, a null address throws here.
        if (emailAddress == null) {
            Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
            throw null;
        }

        this.success = success;
        this.emailAddress = emailAddress;
    }

    public SendRequestUiModel(boolean success, String emailAddress) {
        if (emailAddress == null) {
            Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
            throw null;
        }

        this.success = success;
        this.emailAddress = emailAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SendRequestUiModel) {
                SendRequestUiModel model = (SendRequestUiModel) other;
                if (this.success == model.success && Intrinsics.areEqual(this.emailAddress, model.emailAddress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.success ? 1 : 0;
        // Both constructors reject null, so the zero branch is not taken for a constructed
        // instance.
        result = (result * 31) + (emailAddress != null ? emailAddress.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SendRequestUiModel(success=" + success + ", emailAddress=" + emailAddress + ")";
    }
}

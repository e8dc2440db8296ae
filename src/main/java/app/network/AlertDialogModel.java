/*
 * Immutable value object carrying everything AlertDialogHelper.show needs: context, title,
 * message, two button texts, two click listeners and a cancelable flag. The primary constructor
 * rejects null for every reference except negativeButtonListener, whose null means no negative
 * button. The second constructor swaps chosen arguments for defaults by bit mask and then
 * delegates, so the same null checks apply. equals, hashCode and toString cover all eight fields,
 * so two models are equal only when their context and listeners also compare equal.
 */
package app.network;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogModel {
    public final Context context;
    public final String titleText;
    public final String messageText;
    /**
     * An empty value makes the helper use its confirm string.
     */
    public final String positiveButtonText;
    /**
     * Shown only when non-empty and negativeButtonListener is non-null.
     */
    public final String negativeButtonText;
    public final DialogInterface.OnClickListener positiveButtonListener;
    /**
     * The only reference that may be null; null hides the negative button.
     */
    public final DialogInterface.OnClickListener negativeButtonListener;
    public final boolean isCancelable;

    public AlertDialogModel(Context context, String titleText, String messageText, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, boolean isCancelable) {
        // checkNotNullParameter throws with the parameter's name when given null, so the throw
        // null after it is not reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (titleText == null) {
            Intrinsics.checkNotNullParameter(titleText, "titleText");
            throw null;
        }
        if (messageText == null) {
            Intrinsics.checkNotNullParameter(messageText, "messageText");
            throw null;
        }
        if (positiveButtonText == null) {
            Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
            throw null;
        }
        if (negativeButtonText == null) {
            Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
            throw null;
        }
        // negativeButtonListener gets no check, which is how a dialog without a negative button is
        // requested.
        if (positiveButtonListener == null) {
            Intrinsics.checkNotNullParameter(positiveButtonListener, "positiveButtonListener");
            throw null;
        }

        this.context = context;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonListener = positiveButtonListener;
        this.negativeButtonListener = negativeButtonListener;
        this.isCancelable = isCancelable;
    }

    // Bits of defaultBits select the default for the matching argument
    public AlertDialogModel(Context context, String titleText, String messageText, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, boolean isCancelable, int defaultBits) {
        // Bits 1, 2 and 32 are never read, so context, titleText and positiveButtonListener always
        // pass through. Example: defaultBits = 4 | 64 | 128 = 196 gives an empty message, no negative
        // listener and a non-cancelable dialog.
        this(context, titleText, (defaultBits & 4) != 0 ? "" : messageText, (defaultBits & 8) != 0 ? "" : positiveButtonText, (defaultBits & 16) != 0 ? "" : negativeButtonText, positiveButtonListener, (defaultBits & 64) != 0 ? null : negativeButtonListener, (defaultBits & 128) != 0 ? false : isCancelable);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AlertDialogModel) {
                AlertDialogModel alertDialogModel = (AlertDialogModel) other;
                // Listeners compare with their own equals; a lambda or anonymous class that does
                // not override it matches only the same instance.
                if (Intrinsics.areEqual(context, alertDialogModel.context) && Intrinsics.areEqual(titleText, alertDialogModel.titleText) && Intrinsics.areEqual(messageText, alertDialogModel.messageText) && Intrinsics.areEqual(positiveButtonText, alertDialogModel.positiveButtonText) && Intrinsics.areEqual(negativeButtonText, alertDialogModel.negativeButtonText) && Intrinsics.areEqual(positiveButtonListener, alertDialogModel.positiveButtonListener) && Intrinsics.areEqual(negativeButtonListener, alertDialogModel.negativeButtonListener) && isCancelable == alertDialogModel.isCancelable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the total multiplied by 31; isCancelable is added last
        // without multiplying, so models differing only in that flag have hashes one apart.
        int result = (context != null ? context.hashCode() : 0) * 31;
        result = (result + (titleText != null ? titleText.hashCode() : 0)) * 31;
        result = (result + (messageText != null ? messageText.hashCode() : 0)) * 31;
        result = (result + (positiveButtonText != null ? positiveButtonText.hashCode() : 0)) * 31;
        result = (result + (negativeButtonText != null ? negativeButtonText.hashCode() : 0)) * 31;
        result = (result + (positiveButtonListener != null ? positiveButtonListener.hashCode() : 0)) * 31;
        result = (result + (negativeButtonListener != null ? negativeButtonListener.hashCode() : 0)) * 31;
        return result + (isCancelable ? 1 : 0);
    }

    @Override
    public String toString() {
        // The text starts with DefaultAlertDialogModel rather than the class name; search logs for
        // that label.
        return "DefaultAlertDialogModel(context=" + context + ", titleText=" + titleText + ", messageText=" + messageText + ", positiveButtonText=" + positiveButtonText + ", negativeButtonText=" + negativeButtonText + ", positiveButtonListener=" + positiveButtonListener + ", negativeButtonListener=" + negativeButtonListener + ", isCancelable=" + isCancelable + ")";
    }
}

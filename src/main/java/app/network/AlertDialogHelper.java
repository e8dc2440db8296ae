/*
 * Builds and shows a themed AppCompat alert dialog from one AlertDialogModel. Each call overwrites
 * the static context and dialogBuilder fields, so after it returns they hold the inputs of the
 * most recently shown dialog. The positive button is always added and falls back to the confirm
 * string resource when its text is empty. The negative button is added only when the model has
 * both a listener and non-empty text. Cancelability is applied to the created dialog just before
 * it is shown.
 */
package app.network;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.melsator.driview.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogHelper {
    /**
     * Shared across calls and replaced by every show; nothing here clears it.
     */
    public static Context context;

    public static AlertDialog.Builder dialogBuilder;

    public static final void show(AlertDialogModel alertDialogModel) {
        context = alertDialogModel.context;
        // The model constructor rejects a null context, so a model built through it always passes
        // this check.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        AlertDialog.Builder newDialogBuilder = new AlertDialog.Builder(alertDialogModel.context, R.style.AlertDialogTheme);
        dialogBuilder = newDialogBuilder;

        newDialogBuilder.setTitle(alertDialogModel.titleText);

        Context contextNonNull = context;
        if (contextNonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        newDialogBuilder.setMessage(alertDialogModel.messageText);

        // An empty string means "use the default": positiveButtonText "" shows the
        // button_confirm_text string instead.
        boolean hasPositiveButtonText = alertDialogModel.positiveButtonText.length() > 0;

        String positiveButtonText;
        if (hasPositiveButtonText) {
            positiveButtonText = alertDialogModel.positiveButtonText;

        } else {
            positiveButtonText = contextNonNull.getString(R.string.button_confirm_text);
            Intrinsics.checkNotNullExpressionValue(positiveButtonText, "context.getString(R.string.button_confirm_text)");
        }
        DialogInterface.OnClickListener positiveButtonListener = alertDialogModel.positiveButtonListener;

        newDialogBuilder.setPositiveButton(positiveButtonText, positiveButtonListener);

        boolean showNegativeButton = false;

        AlertDialog.Builder dialogBuilderNonNull = dialogBuilder;
        if (dialogBuilderNonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            throw null;
        }

        // Both conditions must hold: a listener with empty text, or text with a null listener,
        // shows no negative button.
        if (alertDialogModel.negativeButtonListener != null) {
            boolean hasNegativeButtonText = alertDialogModel.negativeButtonText.length() > 0;
            if (hasNegativeButtonText) {
                showNegativeButton = true;
            }
        }
        if (showNegativeButton) {
            String negativeButtonText = alertDialogModel.negativeButtonText;
            DialogInterface.OnClickListener negativeButtonListener = alertDialogModel.negativeButtonListener;
            dialogBuilderNonNull.setNegativeButton(negativeButtonText, negativeButtonListener);
        }

        dialogBuilderNonNull = dialogBuilder;
        if (dialogBuilderNonNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            throw null;
        }
        Dialog alertDialog = dialogBuilderNonNull.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");

        // When false, the back key and taps outside do not dismiss the dialog, so a button is the
        // only way out.
        alertDialog.setCancelable(alertDialogModel.isCancelable);
        alertDialog.show();
    }

}

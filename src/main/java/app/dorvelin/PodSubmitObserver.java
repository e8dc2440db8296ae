/*
 * Reacts to each upload result by showing a success or failure dialog, either of which finishes
 * the proof-of-delivery activity when its button is pressed. It then cleans up the captured image:
 * it deletes the content URI entry, deletes the output file and closes its stream. Cleanup runs
 * after the dialog is shown, whichever way the upload went. Any throwable, including a checked
 * IOException from close, is passed on unchanged through rethrow.
 */
package app.dorvelin;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.api.ApiResult;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;

import com.melsator.driview.R;
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PodSubmitObserver<T> implements Observer<T> {
    public final ProofOfDeliveryActivity activity;

    public PodSubmitObserver(ProofOfDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        try {
            // The cast assumes the observed LiveData holds an ApiResult, and a null value would
            // throw when success is read.
            ApiResult result = (ApiResult) value;
            if (result.success) {
                String title = activity.getString(R.string.dialog_document_submitted_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…document_submitted_title)");
                String message = activity.getString(R.string.dialog_document_submitted_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…cument_submitted_message)");
                SubmitSuccessDismissListener submitSuccessDismissListener = new SubmitSuccessDismissListener(activity);
                // Both dialogs are built with the same arguments; only the strings and the dismiss
                // listener differ.
                AlertDialogHelper.show(new AlertDialogModel(activity, title, message, null, null, submitSuccessDismissListener, null, false, 216));
            } else if (!result.success) {
                String title = activity.getString(R.string.dialog_document_submit_fail_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…cument_submit_fail_title)");
                String message = activity.getString(R.string.dialog_document_submit_fail_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…ment_submit_fail_message)");
                SubmitFailDismissListener submitFailDismissListener = new SubmitFailDismissListener(activity);
                AlertDialogHelper.show(new AlertDialogModel(activity, title, message, null, null, submitFailDismissListener, null, false, 216));
            }
            Uri uri = activity.imageUri;
            if (uri != null) {
                // The image URI is optional, and its content-provider entry is removed only when
                // one was set.
                activity.getContentResolver().delete(uri, null, null);
            }
            File file = activity.outputFile;
            // outputFile and outputStream act as late-initialized properties: if either is still
            // null, an UninitializedPropertyAccessException is thrown rather than the step being
            // skipped.
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputFile");
                throw null;
            }
            file.delete();
            FileOutputStream stream = activity.outputStream;
            if (stream == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputStream");
                throw null;
            }
            stream.close();
            Log.d("ProofOfDeliveryActivity", "File deleted");
        } catch (Throwable thrown) {
            // Writing it as throw rethrow(...) tells the compiler that the catch block always
            // exits.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site, so no throws clause is required, yet
        // the cast is erased and the original throwable, checked or not, propagates as it is. No
        // value is ever returned.
        throw (E) thrown;
    }
}

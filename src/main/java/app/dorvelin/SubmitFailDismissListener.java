/*
 * Button handler for the failed-submission dialog: it dismisses the dialog and then finishes the
 * proof-of-delivery activity, so a failure also closes that screen.
 */
package app.dorvelin;

import android.content.DialogInterface;

import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;

public final class SubmitFailDismissListener implements DialogInterface.OnClickListener {
    public final ProofOfDeliveryActivity activity;

    public SubmitFailDismissListener(ProofOfDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}

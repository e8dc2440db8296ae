package app.dorvelin;

import android.content.DialogInterface;

import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;

/**
 * Closes the success dialog and finishes the proof-of-delivery activity, whichever button was
 * pressed.
 */
public final class SubmitSuccessDismissListener implements DialogInterface.OnClickListener {
    public final ProofOfDeliveryActivity activity;

    public SubmitSuccessDismissListener(ProofOfDeliveryActivity proofOfDeliveryActivity) {
        this.activity = proofOfDeliveryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int num) {
        dialog.dismiss();
        this.activity.finish();
    }
}

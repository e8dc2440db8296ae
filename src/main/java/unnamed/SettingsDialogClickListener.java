/*
 * Buttons of a dialog on the proof-of-delivery screen. Both dismiss the dialog and finish the
 * activity; action 0 first opens the system app-details settings page for this package.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;

import java.util.Objects;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {


    public final int action;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index is not read; only the action code decides what happens.
        switch (this.action) {
            case 0:
                dialog.dismiss();
                Activity activity = (ProofOfDeliveryActivity) this.target;
                Objects.requireNonNull(activity);
                // The package: URI built from this app's package name points the settings page at
                // this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                // NEW_TASK starts the settings page in its own task rather than the task of the
                // finishing activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                ((ProofOfDeliveryActivity) this.target).finish();
                return;
            case 1:
                dialog.dismiss();
                ((ProofOfDeliveryActivity) this.target).finish();
                return;
            default:
                throw null;
        }
    }

    public SettingsDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

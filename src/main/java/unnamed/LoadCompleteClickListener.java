/*
 * Click handler for the load-complete screen. Actions 0 and 2 both close it through
 * LoadCompleteActivity.close. Action 1 opens the proof-of-delivery screen for the activity's
 * shipment id and status-update URL and then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;
import com.melsator.driview.track.LoadCompleteActivity;

public final class LoadCompleteClickListener implements View.OnClickListener {


    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoadCompleteActivity.close((LoadCompleteActivity) this.target);
                return;
            case 1:
                LoadCompleteActivity loadCompleteActivity = (LoadCompleteActivity) this.target;
                // The new screen starts before finish runs, so back from proof of delivery does
                // not return to this screen.
                loadCompleteActivity.startActivity(ProofOfDeliveryActivity.createIntent(loadCompleteActivity, loadCompleteActivity.shipmentId, loadCompleteActivity.statusUpdateUrl));
                ((LoadCompleteActivity) this.target).finish();
                return;
            case 2:
                LoadCompleteActivity.close((LoadCompleteActivity) this.target);
                return;
            default:
                throw null;
        }
    }

    public LoadCompleteClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

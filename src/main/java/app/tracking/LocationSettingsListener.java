/*
 * Dialog button handler that opens the system location settings screen from the held
 * TrackingActivity.
 */
package app.tracking;

import android.content.DialogInterface;
import android.content.Intent;

import com.melsator.driview.track.TrackingActivity;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final TrackingActivity activity;

    public LocationSettingsListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This action string is the platform value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        // The dialog is not dismissed here.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
    }

}

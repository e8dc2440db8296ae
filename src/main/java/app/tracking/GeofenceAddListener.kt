/*
 * Success callback for a geofence registration; it only logs that the geofence was added.
 */
package app.tracking

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

object GeofenceAddListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Log.i("TrackingViewModel", "Geofence added")
    }
}

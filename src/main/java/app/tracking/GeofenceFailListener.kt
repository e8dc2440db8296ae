/*
 * Failure callback for a geofence registration; it logs the failure but not the exception's
 * details.
 */
package app.tracking

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object GeofenceFailListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.e("TrackingViewModel", "Failed to add geofence")
    }
}

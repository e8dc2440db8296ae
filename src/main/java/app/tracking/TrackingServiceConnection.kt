/*
 * Watches TrackingActivity's binding to the background location service. On connect, the binder is
 * cast to the worker's binder type. On disconnect, the activity's serviceBound flag is cleared.
 */
package app.tracking

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.melsator.driview.track.BackgroundLocationWorker
import com.melsator.driview.track.TrackingActivity

class TrackingServiceConnection(private val activity: TrackingActivity): ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder?) {
        // A null binder, or one of any other type, makes this cast throw.
        val binder = service as BackgroundLocationWorker.NotificationServiceBinder
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.serviceBound = false
    }
}

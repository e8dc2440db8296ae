/*
 * Starts the main activity from the background location worker's context and logs the launch.
 */
package app.tracking;

import android.content.Intent;
import android.util.Log;

import com.melsator.driview.activity.MainActivity;
import com.melsator.driview.track.BackgroundLocationWorker;

public final class BringToFrontRunnable implements Runnable {
    public final BackgroundLocationWorker worker;

    public BringToFrontRunnable(BackgroundLocationWorker backgroundLocationWorker) {
        this.worker = backgroundLocationWorker;
    }

    @Override
    public final void run() {
        // The worker itself serves as the Context for the Intent, so it must be a Context
        // subclass.
        Intent startAppIntent = new Intent(this.worker, MainActivity.class);
        // Intent.FLAG_ACTIVITY_NEW_TASK is required when an activity is started
        // from a non-activity context.
        startAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting through the application context means no activity is on hand, which is why the
        // new-task flag set above is needed.
        this.worker.getApplicationContext().startActivity(startAppIntent);
        Log.i("requestLocation", "___ bring application to front When the locationService is disabled___");
    }
}

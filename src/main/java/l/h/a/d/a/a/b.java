package l.h.a.d.a.a;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Stands for Play's AppUpdateManager (wrapped): a is completeUpdate, c registerListener, d
 * startUpdateFlowForResult, e unregisterListener.
 */
public class b {
    public final AppUpdateManager manager;

    public b(AppUpdateManager manager) {
        this.manager = manager;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return manager.getAppUpdateInfo();
    }

    public void a() {
        manager.completeUpdate();
    }

    public void c(l.h.a.d.a.d.b listener) {
        manager.registerListener(listener);
    }

    public boolean d(a info, int updateType, Activity activity, int requestCode) {
        try {
            return manager.startUpdateFlowForResult(info.info, updateType, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            throw new IllegalStateException(e);
        }
    }

    public void e(l.h.a.d.a.d.b listener) {
        manager.unregisterListener(listener);
    }
}

package l.h.a.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Stands for Play's AppUpdateInfo (final in the served library, so wrapped): o is
 * updateAvailability, j gives the info back when an update of the options' type may start, else
 * null.
 */
public final class a {
    public final AppUpdateInfo info;

    public a(AppUpdateInfo info) {
        this.info = info;
    }

    public int o() {
        return info.updateAvailability();
    }

    public AppUpdateInfo j(c options) {
        return info.isUpdateTypeAllowed(options.options) ? info : null;
    }
}

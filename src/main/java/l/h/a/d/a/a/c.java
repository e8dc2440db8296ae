package l.h.a.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Stands for Play's AppUpdateOptions: c is defaultOptions.
 */
public final class c {
    public final AppUpdateOptions options;

    private c(AppUpdateOptions options) {
        this.options = options;
    }

    public static c c(int updateType) {
        return new c(AppUpdateOptions.defaultOptions(updateType));
    }
}

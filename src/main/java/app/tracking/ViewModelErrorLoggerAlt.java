package app.tracking;

import android.util.Log;

/**
 * The onFailure handler for event uploads. The error is only logged, and isUploaded stays false.
 */
public final class ViewModelErrorLoggerAlt extends s.x.c.j implements s.x.b.l_2<Throwable, s.s_2> {
    public static final ViewModelErrorLoggerAlt INSTANCE = new ViewModelErrorLoggerAlt();

    public ViewModelErrorLoggerAlt() {
        super(1);
    }

    @Override
    public Object i(Object value) {
        Throwable error = (Throwable) value;
        String tag = "TrackingViewModel";
        String message = String.valueOf(error);
        Log.e(tag, message);
        return s.s_2.a;
    }
}

package app.tracking;

import android.util.Log;

public final class ViewModelErrorLoggerTwo extends s.x.c.j implements s.x.b.l_2<Throwable, s.s_2> {
    public static final ViewModelErrorLoggerTwo INSTANCE;

    public ViewModelErrorLoggerTwo() {
        super(1);
    }

    @Override
    public  Object i(Object value) {
        // Same as ViewModelErrorLogger: it logs under the TrackingViewModel tag, and a null error
        // prints as "null".
        Throwable error = (Throwable) value;
        String tag = "TrackingViewModel";
        String message = String.valueOf(error);
        Log.e(tag, message);
        return s.s_2.a;
    }

    static {
        ViewModelErrorLoggerTwo instance = new ViewModelErrorLoggerTwo();
        INSTANCE = instance;
    }
}

package app.tracking;

import android.util.Log;

public final class ViewModelErrorLogger extends s.x.c.j implements s.x.b.l_2<Throwable, s.s_2> {
    public static final ViewModelErrorLogger INSTANCE = new ViewModelErrorLogger();

    public ViewModelErrorLogger() {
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

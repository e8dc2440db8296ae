package app.location;

import s.s_2;
import s.x.b.l_2;

public final class IgnoreFailure extends s.x.c.j implements l_2<Throwable, s_2> {
    public static final IgnoreFailure INSTANCE = new IgnoreFailure();

    public IgnoreFailure() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        invoke((Throwable) obj);
        return s_2.a;
    }

    /**
     * Failures of the background shipments refresh are dropped, with no retry.
     */
    public final void invoke(Throwable th) {
    }
}

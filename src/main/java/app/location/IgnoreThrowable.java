package app.location;

import s.s_2;
import s.x.b.l_2;

public final class IgnoreThrowable extends s.x.c.j implements l_2<Throwable, s_2> {
    public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

    public IgnoreThrowable() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        invoke((Throwable) obj);
        return s_2.a;
    }

    /**
     * EU call failures are dropped, with no logging or retry.
     */
    public final void invoke(Throwable th) {
    }
}

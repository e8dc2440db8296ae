/*
 * Shared no-op failure handler that takes the Throwable from a failed call and discards it; the
 * background shipments refresh uses it.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFailure extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final IgnoreFailure INSTANCE = new IgnoreFailure();

    public IgnoreFailure() {
        super(1);
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
    }
}

/*
 * Shared no-op failure handler that discards the Throwable; ShipmentsSetter installs it, so a
 * failed second shipments request leaves preferences and scheduled work untouched.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreThrowable extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

    public IgnoreThrowable() {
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

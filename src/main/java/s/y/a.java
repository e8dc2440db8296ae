package s.y;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Holds one value; every change through the setter is first offered to c, which may veto it.
 */
public abstract class a<T> implements b<Object, T> {

    public T a;

    public a(T initialValue) {
        this.a = initialValue;
    }

    @Override
    public void a(Object thisRef, KProperty<?> property, T newValue) {
        // A null property fails here, before the value is read or changed.
        if (property == null) {
            Intrinsics.checkNotNullParameter(property, "property");
            throw null;
        }
        // When c returns false the old value stays and nothing is written.
        if (!c(property, a, newValue)) return;
        this.a = newValue;
    }

    @Override
    public T b(Object thisRef, KProperty<?> property) {
        if (property == null) {
            Intrinsics.checkNotNullParameter(property, "property");
            throw null;
        }
        return this.a;
    }

    /**
     * Called before changing the property's value. If there is no override, any change will be accepted
     * @param property property that is being modified
     * @param oldValue old value
     * @param newValue new value
     * @return whether the change is allowed or not. If the result is FALSE, the old value will be kept
     */
    public boolean c(KProperty<?> property, T oldValue, T newValue) {
        return true;
    }
}

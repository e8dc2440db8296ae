/*
 * Read and write hooks for a delegated property: b gets the value and a sets it.
 */
package s.y;

import kotlin.reflect.KProperty;

public interface b<R, T> {
    T b(R thisRef, KProperty<?> property);

    void a(R thisRef, KProperty<?> property, T value);
}

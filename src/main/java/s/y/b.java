package s.y;

import s.a.k;

/**
 * Getter b and setter a for one value, tied to an owner and a property.
 */
public interface b<R, T> {
    T b(R thisRef, k<?> property);

    void a(R thisRef, k<?> property, T value);
}

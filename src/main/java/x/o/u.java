package x.o;

import androidx.lifecycle.Observer;

/**
 * Stands for androidx's Observer: a is onChanged.
 */
public interface u<T> extends Observer<T> {
    void a(Object value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}

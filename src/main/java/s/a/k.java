package s.a;

/**
 * Stands for Kotlin's kotlin.reflect.KProperty.
 */
public interface k<V> extends kotlin.reflect.KProperty<V> {
}

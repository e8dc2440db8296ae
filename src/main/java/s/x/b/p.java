package s.x.b;

/**
 * Stands for Kotlin's kotlin.jvm.functions.Function2; f is invoke, declared on Object like l_2's i.
 */
public interface p<P1, P2, R> {
    Object f(Object p1, Object p2);
}

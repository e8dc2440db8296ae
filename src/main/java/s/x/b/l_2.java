package s.x.b;

/**
 * Stands for Kotlin's kotlin.jvm.functions.Function1; i is invoke. It is declared on Object so that
 * the erased i(Object) of the implementing classes overrides it.
 */
public interface l_2<P, R> {
    Object i(Object p);
}

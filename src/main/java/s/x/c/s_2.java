package s.x.c;

/**
 * Stands for Kotlin's kotlin.jvm.internal.Ref.ObjectRef: a holder whose element f lambdas share.
 */
public final class s_2<T> {
    public T f;
}

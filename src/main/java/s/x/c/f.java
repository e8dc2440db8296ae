package s.x.c;

/**
 * Stands for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker: a parameter type only, always null.
 */
public final class f {
    private f() {
    }
}

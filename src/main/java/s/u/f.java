package s.u;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands for Kotlin's kotlin.collections.CollectionsKt; E is listOf(vararg elements).
 */
public final class f {
    private f() {
    }

    public static <T> List<T> E(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}

package l.k;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Stands for Kotlin's kotlin.ResultKt and kotlin.comparisons.ComparisonsKt: P2 = throwOnFailure,
 * A = compareValues.
 */
public final class c {
    private c() {
    }

    public static void P2(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T extends Comparable<?>> int A(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}

package common;

import kotlin.ResultKt;

/**
 * Stands for Kotlin's kotlin.ResultKt: throwOnFailure rethrows the failure a coroutine resumes with.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package s.x.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for Kotlin's kotlin.jvm.internal.Intrinsics under its short name.
 */
public final class i {
    private i() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e() {
        Intrinsics.throwNpe();
    }

    public static void f(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

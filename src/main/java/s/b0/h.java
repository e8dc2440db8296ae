package s.b0;

import kotlin.text.StringsKt;

/**
 * Stands for Kotlin's kotlin.text.StringsKt: b is equals (with ignoreCase), m isBlank.
 */
public final class h {
    private h() {
    }

    public static boolean b(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean m(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

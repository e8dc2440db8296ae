package s.b0;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stands for Kotlin's kotlin.text.StringsKt: b is equals (with ignoreCase), m isBlank, v split
 * (with its defaults' mask).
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

    public static List<String> v(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}

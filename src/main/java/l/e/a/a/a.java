package l.e.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's small string helpers: m = the current UTC time as yyyy-MM-dd'T'HH:mm:ss'Z' (the form
 * DeleteOldDataCoroutine reads back), q = a StringBuilder holding both strings.
 */
public final class a {
    private a() {
    }

    public static String m() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static StringBuilder q(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

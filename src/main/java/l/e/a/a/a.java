package l.e.a.a;

import app.tracking.events.EventReporter;

/**
 * The app's small string helpers: m = the current UTC time as yyyy-MM-dd'T'HH:mm:ss'Z' (the form
 * DeleteOldDataCoroutine reads back; EventReporter.timestamp), q = a StringBuilder holding both
 * strings.
 */
public final class a {
    private a() {
    }

    public static String m() {
        return EventReporter.timestamp();
    }

    public static StringBuilder q(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

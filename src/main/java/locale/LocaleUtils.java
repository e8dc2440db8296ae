package locale;

import android.content.Context;

/**
 * The locale helper library's LocaleHelper under the name the application uses.
 */
public final class LocaleUtils extends l.b.a.b {
    public static Context applyLocale(Context context) {
        return c(context);
    }
}

package l.b.a;

import android.content.Context;

import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

/**
 * Stands for the locale helper library's LocaleHelper: c is onAttach, d setLocale, a getLocale.
 */
public class b {
    public static Context c(Context context) {
        return LocaleHelper.INSTANCE.onAttach(context);
    }

    public static Context d(Context context, Locale locale) {
        return LocaleHelper.INSTANCE.setLocale(context, locale);
    }

    public static Locale a(Context context) {
        return LocaleHelper.INSTANCE.getLocale(context);
    }
}

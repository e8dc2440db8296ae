package locale;

import android.content.Context;

import com.zeugmasolutions.localehelper.LocaleHelper;

/**
 * The locale helper library's LocaleHelper under the name the application uses.
 */
public final class LocaleUtils {
    public static Context applyLocale(Context context) {
        return LocaleHelper.INSTANCE.onAttach(context);
    }
}

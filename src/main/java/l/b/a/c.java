package l.b.a;

import java.util.Locale;

/**
 * Stands for the locale helper library's LocaleHelperActivityDelegateImpl: a is the locale the
 * activity last showed.
 */
public class c {
    public Locale a = Locale.getDefault();
}

package l.b.a;

import com.zeugmasolutions.localehelper.Locales;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stands for the locale helper library's Locales: c_3 is its instance, b_4 the languages written
 * right to left.
 */
public final class a {
    public static final Locales c_3 = Locales.INSTANCE;
    public static final Lazy<Set<String>> b_4 = LazyKt.lazyOf(Locales.INSTANCE.getRTL());

    private a() {
    }
}

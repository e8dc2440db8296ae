package locale;

/**
 * Stands for the locale helper library's LocaleHelperApplicationDelegate; the application applies
 * the locale through LocaleUtils.
 */
public final class LocaleDelegate {
}

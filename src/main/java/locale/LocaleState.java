package locale;

/**
 * The locale helper library's activity delegate under the name the settings screen uses.
 */
public final class LocaleState extends l.b.a.c {
}

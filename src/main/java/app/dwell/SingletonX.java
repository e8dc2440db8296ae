package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class SingletonX extends DwellEvent {
    public static final SingletonX INSTANCE = new SingletonX();

    public SingletonX() {
        super(null);
    }
}

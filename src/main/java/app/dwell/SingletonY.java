package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class SingletonY extends DwellUiEvent {
    public static final SingletonY INSTANCE = new SingletonY();

    public SingletonY() {
        super(null);
    }
}

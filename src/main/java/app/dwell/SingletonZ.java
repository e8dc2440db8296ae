package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class SingletonZ extends DwellUiEvent {
    public static final SingletonZ INSTANCE = new SingletonZ();

    public SingletonZ() {
        super(null);
    }
}

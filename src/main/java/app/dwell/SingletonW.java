package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class SingletonW extends DwellAction {
    public static final SingletonW INSTANCE = new SingletonW();

    public SingletonW() {
        super(null);
    }
}

/*
 * Passes null to DwellEvent and adds no fields; the public constructor still makes new objects
 * that are not INSTANCE.
 */
package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class PauseEvent extends DwellEvent {
    public static final PauseEvent INSTANCE = new PauseEvent();

    public PauseEvent() {
        super(null);
    }
}

/*
 * Passes null to DwellUiEvent and adds no fields; the public constructor still makes new objects
 * that are not INSTANCE.
 */
package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class ResetEvent extends DwellUiEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    public ResetEvent() {
        super(null);
    }
}

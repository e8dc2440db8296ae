/*
 * Passes null to DwellUiEvent and adds no fields; the public constructor still makes new objects
 * that are not INSTANCE.
 */
package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class ResumeEvent extends DwellUiEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();

    public ResumeEvent() {
        super(null);
    }
}

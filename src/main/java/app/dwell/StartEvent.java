/*
 * Stateless singleton given to onStartEvent whenever counting starts or resumes.
 */
package app.dwell;

public final class StartEvent extends DwellUiEvent {
    public static final StartEvent INSTANCE = new StartEvent();

    public StartEvent() {
        super(null);
    }
}

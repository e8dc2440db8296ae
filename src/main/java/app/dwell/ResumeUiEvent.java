package app.dwell;

/**
 * This class holds a simple event description for the Dwell Time state.
 */
public final class ResumeUiEvent extends DwellEvent {
    /**
     * Sent through onStateEvent after a paused timer is resumed.
     */
    public static final ResumeUiEvent INSTANCE = new ResumeUiEvent();

    public ResumeUiEvent() {
        super(null);
    }
}

package app.dwell;

public abstract class DwellAction {
    /**
     * Base for actions that notifyAction maps to reported event types.
     */
    public DwellAction(s.x.c.f marker) {
    }
}

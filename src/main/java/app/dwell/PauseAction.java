/*
 * Stateless singleton that toggle passes to notifyAction when pausing, reported as paused
 * dwelling.
 */
package app.dwell;

public final class PauseAction extends DwellAction {
    public static final PauseAction INSTANCE = new PauseAction();

    public PauseAction() {
        super(null);
    }
}

/*
 * Stateless singleton that toggle passes to notifyAction when resuming, reported as resumed
 * dwelling.
 */
package app.dwell;

public final class ResumeAction extends DwellAction {
    public static final ResumeAction INSTANCE = new ResumeAction();

    public ResumeAction() {
        super(null);
    }
}

/*
 * Stateless singleton that reset passes to notifyAction, reported as reset dwelling.
 */
package app.dwell;

public final class ResetAction extends DwellAction {
    public static final ResetAction INSTANCE = new ResetAction();

    public ResetAction() {
        super(null);
    }
}

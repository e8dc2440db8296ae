/*
 * Passes null to DwellAction and adds no fields; the public constructor still makes new objects
 * that are not INSTANCE.
 */
package app.dwell;

/**
 * Holds no state of its own, so the one INSTANCE can be reused.
 */
public final class StartedAction extends DwellAction {
    public static final StartedAction INSTANCE = new StartedAction();

    public StartedAction() {
        super(null);
    }
}

/*
 * Stateless TrackingState subclass, reached through its single INSTANCE.
 */
package app.tracking;

public final class DoneState extends app.tracking.TrackingState {
    public static final app.tracking.DoneState INSTANCE = new app.tracking.DoneState();

    public DoneState() {
        super(null);
    }
}

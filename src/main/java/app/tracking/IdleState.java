/*
 * Stateless TrackingState subclass, reached through its single INSTANCE.
 */
package app.tracking;

public final class IdleState extends app.tracking.TrackingState {
    public static final app.tracking.IdleState INSTANCE = new app.tracking.IdleState();

    public IdleState() {
        super(null);
    }
}

/*
 * Stateless TrackingState subclass, reached through its single INSTANCE.
 */
package app.tracking;

public final class PendingState extends app.tracking.TrackingState {
    public static final app.tracking.PendingState INSTANCE = new app.tracking.PendingState();

    public PendingState() {
        super(null);
    }
}

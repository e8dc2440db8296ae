package app.tracking;

public abstract class TrackingState {
    /**
     * The marker argument is ignored, and every subclass passes null.
     */
    public TrackingState(s.x.c.f marker) {
    }
}

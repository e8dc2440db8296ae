/*
 * Abstract base for the state singletons. Its constructor ignores its marker argument, which
 * subclasses pass as null.
 */
package app.tracking;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TrackingState {
    public TrackingState(DefaultConstructorMarker marker) {
    }
}

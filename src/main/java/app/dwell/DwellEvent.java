/*
 * Base type of the pause and resume events that DwellTimer passes to onStateEvent.
 */
package app.dwell;

public abstract class DwellEvent {
    public DwellEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}

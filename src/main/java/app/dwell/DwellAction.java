/*
 * Base type of the timer actions that DwellTimer.notifyAction maps to tracking events.
 */
package app.dwell;

public abstract class DwellAction {
    public DwellAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}

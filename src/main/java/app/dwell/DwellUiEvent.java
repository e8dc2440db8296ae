/*
 * Base type of the start and reset events sent to DwellTimerListener.
 */
package app.dwell;

public abstract class DwellUiEvent {
    public DwellUiEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}

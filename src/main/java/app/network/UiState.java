package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the screen states; each subclass exposes one shared INSTANCE.
 */
public abstract class UiState {

    // Subclasses pass null for the marker
    public UiState(DefaultConstructorMarker marker) {}
}

package app.network;

/**
 * Base of the screen states; each subclass exposes one shared INSTANCE.
 */
public abstract class UiState {

    // Subclasses pass null for the marker
    public UiState(s.x.c.f marker) {}
}

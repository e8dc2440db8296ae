/*
 * Stateless UiState subclass with a shared INSTANCE; equals isn't overridden, so `new
 * EmptyState()` is not equal to INSTANCE.
 */
package app.network;

public final class EmptyState extends UiState {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super(null);
    }
}

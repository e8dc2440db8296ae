/*
 * Stateless UiState subclass with a shared INSTANCE; equals isn't overridden, so a fresh instance
 * differs from it.
 */
package app.network;

public final class ErrorState extends UiState {
    public static final ErrorState INSTANCE = new ErrorState();

    public ErrorState() {
        super(null);
    }
}

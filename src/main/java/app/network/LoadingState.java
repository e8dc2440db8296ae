/*
 * Stateless UiState subclass with a shared INSTANCE; a newly constructed one won't equal INSTANCE,
 * because equals is inherited.
 */
package app.network;

public final class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(null);
    }
}

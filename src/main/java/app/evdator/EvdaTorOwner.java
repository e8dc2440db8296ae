/*
 * Immutable holder whose viewModel is set once at construction and then read by the response
 * handlers.
 */
package app.evdator;

/**
 * The past-loads request that the response handlers answer to, holding its view model.
 */
public final class EvdaTorOwner {
    public final EvdaTorViewModel viewModel;

    public EvdaTorOwner(EvdaTorViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

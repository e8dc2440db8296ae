/*
 * Stateless UiState subclass with a shared INSTANCE; since equals is identity-based, compare
 * against INSTANCE only.
 */
package app.network;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }
}

/*
 * Stateless singleton TargetBase variant that differs from AnyTarget only by its type.
 */
package app.route.target;

public final class NoTarget extends TargetBase {
    public static final NoTarget INSTANCE = new NoTarget();

    public NoTarget() {
        super(null);
    }
}

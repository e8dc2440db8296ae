/*
 * Stateless singleton TargetBase variant; compare against INSTANCE, since it holds no data.
 */
package app.route.target;

public final class AnyTarget extends TargetBase {
    public static final AnyTarget INSTANCE = new AnyTarget();

    public AnyTarget() {
        super(null);
    }
}

/*
 * TargetType singleton with id 0; TrackViewModel uses it as the default target.
 */
package app.route.target;

public final class Self extends TargetType {
    public static final Self INSTANCE = new Self();

    public Self() {
        super(0, "Self", null);
    }
}

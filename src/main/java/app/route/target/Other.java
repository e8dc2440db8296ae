/*
 * TargetType singleton with id 2 and the name "Other".
 */
package app.route.target;

public final class Other extends TargetType {
    public static final Other INSTANCE = new Other();

    public Other() {
        super(2, "Other", null);
    }
}

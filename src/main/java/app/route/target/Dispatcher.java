/*
 * TargetType singleton with id 1 and the name "Dispatcher".
 */
package app.route.target;

public final class Dispatcher extends TargetType {
    public static final Dispatcher INSTANCE = new Dispatcher();

    public Dispatcher() {
        super(1, "Dispatcher", null);
    }
}

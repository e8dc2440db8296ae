/*
 * Base of the Self, Dispatcher and Other singletons, each of which fixes an id (0, 1 or 2) and a
 * name.
 */
package app.route.target;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TargetType {
    public final int id;
    public final String name;

    public TargetType(int id, String name, DefaultConstructorMarker marker) {
        this.id = id;
        this.name = name;
    }
}

/*
 * Common base of AnyTarget and NoTarget; it holds no state.
 */
package app.route.target;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TargetBase {
    public TargetBase(DefaultConstructorMarker marker) {
    }
}

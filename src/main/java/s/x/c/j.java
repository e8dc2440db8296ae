package s.x.c;

import kotlin.jvm.internal.Lambda;

/**
 * Stands for Kotlin's kotlin.jvm.internal.Lambda, the base of the hand-written function classes.
 */
public abstract class j<R> extends Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}

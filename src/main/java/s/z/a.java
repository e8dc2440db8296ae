/*
 * Immutable triple whose isEmpty checks the bound in the step's direction: first 5 and last 3 give
 * an empty result for step 1, but not for step -1.
 */
package s.z;

/**
 * Stands for Kotlin's kotlin.ranges.IntProgression: first f, last g, step h.
 */
public class a {
    public final int f;
    public final int g;
    public final int h;

    public a(int first, int last, int step) {
        this.f = first;
        this.g = last;
        this.h = step;
    }

    public boolean isEmpty() {
        return h > 0 ? f > g : f < g;
    }
}

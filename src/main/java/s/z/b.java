/*
 * Steps an int from first to last by a fixed step, with nextInt returning each value once and
 * hasNext saying whether any value is left. The current value h and the flag g are the only state
 * that changes.
 */
package s.z;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class b extends IntIterator {
    public final int i;
    public final int f;
    public boolean g;
    public int h;

    public b(int first, int last, int step) {
        this.i = step;
        this.f = last;
        // An empty progression starts exhausted, with h set to last, so the first call to nextInt()
        // throws.
        boolean hasNext = step > 0 ? first <= last : first >= last;
        this.g = hasNext;
        this.h = hasNext ? first : last;
    }

    @Override
    public int nextInt() {
        // When the value equals last, g is cleared instead of stepping, so h never moves past
        // last. For example, 1..3 with step 1 yields 1, 2, 3 and then throws. Last must be
        // reachable from first in whole steps.
        int value = this.h;
        if (value == this.f) {
            if (!this.g) {
                throw new NoSuchElementException();
            }
            this.g = false;
        } else {
            this.h += this.i;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.g;
    }
}

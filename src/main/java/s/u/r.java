package s.u;

import kotlin.collections.IntIterator;

/**
 * Stands for Kotlin's kotlin.collections.IntIterator; b is nextInt.
 */
public abstract class r extends IntIterator {
    public abstract int b();

    @Override
    public int nextInt() {
        return b();
    }
}

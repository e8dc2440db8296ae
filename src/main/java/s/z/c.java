/*
 * Inclusive int range with step 1, built on a, where f is the start and g the end; equality and
 * hashing treat every empty range alike.
 */
package s.z;

public final class c extends a {
    public static final c j = null;
    /**
     * The shared empty range, empty because 1 > 0.
     */
    public static final c i = new c(1, 0);

    public c(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof c) {
            // Two empty ranges are equal whatever their bounds; otherwise both start and end must
            // match.
            if (!isEmpty() || !((c) other).isEmpty()) {
                if (this.f != ((c) other).f || this.g != ((c) other).g) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!isEmpty()) {
            // For example, 2..5 hashes to 2 * 31 + 5 = 67, and every empty range hashes to -1.
            return (this.f * 31) + this.g;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this.f > this.g;
    }

    @Override
    public String toString() {
        return this.f + ".." + this.g;
    }
}

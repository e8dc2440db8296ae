/*
 * Static helpers for building a half-open int range and for clamping numbers.
 */
package s.z;

public class d {

    /**
     * Returns a range from this value up to but excluding the specified to value.
     */
    public static final c c(int from, int to) {
        // to - 1 would underflow when to is Integer.MIN_VALUE, and no int is below that, so the
        // shared empty range is returned instead. For example, c(2, 5) gives 2..4.
        if (to > Integer.MIN_VALUE) {
            return new c(from, to - 1);
        }
        c intRange = c.j;
        return c.i;
    }


    /**
     * Returns the smaller of the two values.
     */
    public static final long a(long a, long b) {
        return a > b ? b : a;
    }

    public static final int b(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }
}

package s;

/**
 * Stands for Kotlin's kotlin.Unit: a is the one instance.
 */
public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

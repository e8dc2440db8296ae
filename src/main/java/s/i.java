package s;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stands for Kotlin's kotlin.NoWhenBranchMatchedException.
 */
public class i extends NoWhenBranchMatchedException {
}

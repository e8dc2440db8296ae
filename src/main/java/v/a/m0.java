package v.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stands for kotlinx.coroutines.Dispatchers: b_4 = IO.
 */
public final class m0 {
    public static final CoroutineDispatcher b_4 = Dispatchers.getIO();

    private m0() {
    }
}

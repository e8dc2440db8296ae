package v.a;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for kotlinx.coroutines.CoroutineScope; of gives a real scope this name.
 */
public interface a0_2 extends CoroutineScope {
    static a0_2 of(Object scope) {
        if (scope == null || scope instanceof a0_2) {
            return (a0_2) scope;
        }
        return ((CoroutineScope) scope)::getCoroutineContext;
    }
}

package s.a.a.a.u0.m.o1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands for kotlinx.coroutines' BuildersKt and CoroutineScopeKt: g and M = launch with its
 * defaults (mask bit 1: no context given, bit 2: no start given), b = CoroutineScope(context).
 * The block is taken raw: the hand-written suspend lambdas declare their own result types.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class c {
    private c() {
    }

    public static Job g(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static Job M(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2 block, int mask, Object marker) {
        return g(scope, context, start, block, mask, marker);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}

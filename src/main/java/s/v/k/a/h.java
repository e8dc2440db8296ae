package s.v.k.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import s.v.d;
import v.a.a0_2;

/**
 * Stands for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda: a = create, h = invokeSuspend.
 * It is the real SuspendLambda, so kotlinx.coroutines starts and resumes it; the scope and the
 * completion it is given are handed to a under their short names.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class h extends SuspendLambda implements d<Object>, Function2<Object, Object, Object> {
    public h(int arity, d completion) {
        super(arity, completion);
    }

    public abstract d<s.s_2> a(Object value, d<?> completion);

    public abstract Object h(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) a(a0_2.of(value), d.of((Continuation) completion));
    }

    @Override
    public Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((h) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

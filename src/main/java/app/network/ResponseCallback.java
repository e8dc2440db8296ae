package app.network;

import f0.d;
import f0.e0_2;
import f0.f;

import kotlin.jvm.functions.Function1;
import s.x.b.l_2;
import s.x.c.i;

/**
 * Forwards each outcome to an optional handler; when the matching handler is null, that outcome is
 * dropped after the argument checks.
 */
public final class ResponseCallback<T> implements f<T> {

    // Each handler is an l_2, given the f0.e0_2 or the Throwable, or a Kotlin Function1, given
    // Retrofit's own Response or the Throwable; onResponse is onSuccess under another name.
    public Object onSuccess;
    public Object onFailure;
    public Object onResponse;

    // Called with the response of the call
    @Override
    public void a(d<T> call, e0_2<T> response) {
        if (call == null) {
            i.f("call");
            throw null;
        }

        if (response == null) {
            i.f("response");
            throw null;
        }

        call(onSuccess, response, response.c);
        call(onResponse, response, response.c);
    }

    // Called when the call fails
    @Override
    public void b(d<T> call, Throwable t) {
        if (call == null) {
            i.f("call");
            throw null;
        }

        if (t == null) {
            i.f("t");
            throw null;
        }

        call(onFailure, t, t);
    }

    @SuppressWarnings("unchecked")
    private static void call(Object handler, Object shortArgument, Object argument) {
        if (handler instanceof l_2) {
            ((l_2<?, ?>) handler).i(shortArgument);
        } else if (handler != null) {
            ((Function1<Object, ?>) handler).invoke(argument);
        }
    }
}

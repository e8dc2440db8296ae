package app.network;

import f0.d;
import f0.e0_2;
import f0.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;
import s.s_2;
import s.x.b.l_2;
import s.x.c.i;

/**
 * Forwards each outcome to an optional handler; when the matching handler is null, that outcome is
 * dropped after the argument checks.
 */
public final class ResponseCallback<T> implements f<T> {

    public l_2<? super e0_2<T>, s_2> onSuccess;
    public l_2<? super Throwable, s_2> onFailure;
    // Like onSuccess, for handlers of the real Retrofit Response
    public Function1<? super Response<T>, Unit> onResponse;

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

        // Read once into a local so the null check and the call always see the same handler.
        l_2<? super e0_2<T>, s_2> successAction = onSuccess;
        if (successAction != null) {
            successAction.i(response);
        }
        if (onResponse != null) {
            onResponse.invoke(response.c);
        }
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

        l_2<? super Throwable, s_2> failureAction = onFailure;
        if (failureAction != null) {
            failureAction.i(t);
        }
    }
}

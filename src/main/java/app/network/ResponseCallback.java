package app.network;

import f0.d;
import f0.e0_2;
import f0.f;

import kotlin.jvm.functions.Function1;
import s.x.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards each outcome to an optional handler; when the matching handler is null, that outcome is
 * dropped after the argument checks.
 */
public final class ResponseCallback<T> implements Callback<T>, f<T> {

    // Each handler is a Kotlin Function1, given Retrofit's Response or the Throwable; onResponse
    // is onSuccess under another name.
    public Object onSuccess;
    public Object onFailure;
    public Object onResponse;

    // Called with the response of the call
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }

        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }

        call(onSuccess, response);
        call(onResponse, response);
    }

    // Called when the call fails
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }

        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }

        call(onFailure, t);
    }

    // Until the merge: the outcome of a call still enqueued through f0.d.F, the short Callback
    @Override
    public void a(d<T> call, e0_2<T> response) {
        onResponse(call, response.c);
    }

    @Override
    public void b(d<T> call, Throwable t) {
        onFailure(call, t);
    }

    @SuppressWarnings("unchecked")
    private static void call(Object handler, Object argument) {
        if (handler instanceof l_2) {
            // Until the merge: a handler still under the short Function1 name takes the short Response
            ((l_2<?, ?>) handler).i(argument instanceof Response ? new e0_2<>((Response<?>) argument) : argument);
        } else if (handler != null) {
            ((Function1<Object, ?>) handler).invoke(argument);
        }
    }
}

package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards each outcome to an optional handler; when the matching handler is null, that outcome is
 * dropped after the argument checks.
 */
public final class ResponseCallback<T> implements Callback<T> {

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

    @SuppressWarnings("unchecked")
    private static void call(Object handler, Object argument) {
        if (handler != null) {
            ((Function1<Object, ?>) handler).invoke(argument);
        }
    }
}

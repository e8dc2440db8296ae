/*
 * Adapts a Retrofit Callback to two optional Kotlin function fields that callers set before the
 * call completes. Retrofit sends every HTTP response, including error status codes, to onResponse,
 * so onSuccess must check the response itself. onFailure gets only the throwable from transport or
 * conversion failures. If the matching field is null, the event is dropped without notice.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback<T> implements Callback<T> {

    public Function1<? super Response<T>, Unit> onSuccess;
    public Function1<? super Throwable, Unit> onFailure;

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

        // Reading the field once into a local keeps the null check and the invoke on the same
        // value even if the field is reset between them.
        Function1<? super Response<T>, Unit> successAction = onSuccess;
        if (successAction != null) {
            successAction.invoke(response);
        }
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

        // Same single read as in onResponse, for the failure handler.
        Function1<? super Throwable, Unit> failureAction = onFailure;
        if (failureAction != null) {
            failureAction.invoke(t);
        }
    }
}

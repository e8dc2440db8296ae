/*
 * Sets Content-Type to application/json on every request that passes through the OkHttp chain, and
 * returns the response from the rest of the chain as is.
 */
package app.api;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ContentTypeInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // header() replaces any earlier value instead of adding one, so the request never carries
        // two Content-Type values.
        builder.header("Content-Type", "application/json");
        builder.method(request.method(), request.body());
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }
}

/*
 * Adds a signature header plus device and app details to each outgoing request. The constructor
 * checks its string arguments for null and keeps the signature, battery level and device id.
 * intercept rebuilds each request with those headers and passes it down the chain.
 */
package app.api;

import android.os.Build;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signature and device and app details as headers to each request.
 */
public final class HeaderInterceptor implements Interceptor {

    public final String androidId;
    /**
     * Fixed when the interceptor is built, so every request reports the level at construction
     * time, not the current one.
     */
    public final int batteryLevel;
    public final String signature;

    /**
     * Checks signature, osCodename, osVersion, deviceName and androidId in that order. The first
     * null one throws a NullPointerException that names it; appVersionName and the ints are not
     * checked.
     */
    public HeaderInterceptor(String signature, int batteryLevel, String osCodename, String osVersion, String deviceName, String appVersionName, int appVersionCode, String androidId) {
        if (signature == null) {
            Intrinsics.checkNotNullParameter(null, "xSignature");
            throw null;
        } else if (osCodename == null) {
            Intrinsics.checkNotNullParameter(null, "osCodename");
            throw null;
        } else if (osVersion == null) {
            Intrinsics.checkNotNullParameter(null, "osVersion");
            throw null;
        } else if (deviceName == null) {
            Intrinsics.checkNotNullParameter(null, "deviceName");
            throw null;
        } else if (androidId != null) {
            this.signature = signature;
            this.batteryLevel = batteryLevel;
            this.androidId = androidId;
        } else {
            Intrinsics.checkNotNullParameter(null, "androidId");
            throw null;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // header() replaces any value the caller already set under the same name, so each of these
        // headers appears once per request.
        builder.header("X-Project44-Signature", this.signature);
        // Header values are strings, so the level goes out as decimal text, for example 80 becomes
        // "80".
        builder.header("batteryLevel", String.valueOf(this.batteryLevel));
        // The OS and device headers read Build each time a request is made, not from fields of
        // this object.
        builder.header("osCodename", Build.VERSION.CODENAME);
        builder.header("osVersion", Build.VERSION.RELEASE);
        builder.header("deviceName", Build.DEVICE);
        builder.header("appVersionName", "1.3.4");
        builder.header("appVersionCode", String.valueOf(60));
        builder.header("androidId", this.androidId);
        builder.method(request.method(), request.body());
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }
}

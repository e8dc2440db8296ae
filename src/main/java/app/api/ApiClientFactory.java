package app.api;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.melsator.driview.DriviewApplication;

import java.io.IOException;
import java.util.Objects;

import l.i.Utils;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Caches one DriverApi and one ShipmentApi per factory. The arguments of the first call fix the
 * base URL and headers for all later calls.
 */
public class ApiClientFactory {
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With Level.NONE, neither headers nor bodies are logged.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * The server's base URL for a shipment origin: the system property driview.api.url (default
     * the app's host, https://mobile.api.example/), with ".eu" after its first "mobile" for
     * origin 2. Runs and tests set it to the replacement server in stubs/.
     */
    public static String baseUrl(int origin) {
        String url = System.getProperty("driview.api.url", "https://mobile.api.example/");
        return origin == 2 ? url.replaceFirst("mobile", "mobile.eu") : url;
    }

    public DriverApi driverApi;
    public ShipmentApi shipmentApi;

    /**
     * Targets the fixed drivers base URL without a driver segment. Only interceptors already on
     * the given client apply.
     */
    public static Retrofit buildRetrofit(OkHttpClient client) {
        // These interceptors are collected but never handed to the client
        OkHttpClient.Builder interceptors = new OkHttpClient.Builder();
        interceptors.addInterceptor(createLoggingInterceptor());
        interceptors.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Objects.requireNonNull(request);
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("Accept", "application/json");
                return chain.proceed(requestBuilder.build());
            }
        });
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit needs a base URL ending in "/", so that relative paths such as "update" resolve
        // beneath it.
        builder.baseUrl(baseUrl(1) + "v3/drivers/");
        builder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        builder.addConverterFactory(converterFactory);
        // Callbacks come on the main thread, as Retrofit delivers them on Android
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder.build();
    }

    /**
     * Synchronized so concurrent callers build a single instance. After the first call, driverId
     * is ignored.
     */
    public synchronized DriverApi getDriverApi(int driverId) {
        if (driverApi == null) {
            OkHttpClient.Builder clientBuilder = newClientBuilder();
            driverApi = buildRetrofitForRegion(clientBuilder.build(), driverId, 1).create(DriverApi.class);
        }
        return driverApi;
    }

    /**
     * Header values, including the signature and battery level, are captured when the client is
     * built. Later calls with another signature still get the cached service.
     */
    public synchronized ShipmentApi getShipmentApi(int driverId, String signature) {
        if (shipmentApi == null) {
            OkHttpClient.Builder clientBuilder = newClientBuilder();
            clientBuilder.addInterceptor(new HeaderInterceptor(signature,
                    Utils.batteryLevel(DriviewApplication.getAppContext()),
                    Build.VERSION.CODENAME,
                    Build.VERSION.RELEASE,
                    Build.DEVICE,
                    "1.3.4",
                    60,
                    Settings.Secure.getString(DriviewApplication.getAppContext().getContentResolver(), "android_id")));
            OkHttpClient client = clientBuilder.build();
            shipmentApi = buildRetrofitForRegion(client, driverId, 1).create(ShipmentApi.class);
        }
        return shipmentApi;
    }

    /**
     * Shares the shipmentApi field with getShipmentApi, so whichever runs first fixes the driver
     * and host for both.
     */
    public synchronized ShipmentApi getShipmentApiForRegion(int driverId, String signature, int origin) {
        if (shipmentApi == null) {
            OkHttpClient.Builder clientBuilder = newClientBuilder();
            clientBuilder.addInterceptor(new HeaderInterceptor(signature,
                    Utils.batteryLevel(DriviewApplication.getAppContext()),
                    Build.VERSION.CODENAME,
                    Build.VERSION.RELEASE,
                    Build.DEVICE,
                    "1.3.4",
                    60,
                    Settings.Secure.getString(DriviewApplication.getAppContext().getContentResolver(), "android_id")));
            OkHttpClient client = clientBuilder.build();
            shipmentApi = buildRetrofitForRegion(client, driverId, origin).create(ShipmentApi.class);
        }
        return shipmentApi;
    }

    public final Retrofit buildRetrofitForRegion(OkHttpClient client, int driverId, int origin) {
        // These interceptors are collected but never handed to the client
        OkHttpClient.Builder interceptors = new OkHttpClient.Builder();
        interceptors.addInterceptor(createLoggingInterceptor());
        interceptors.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Objects.requireNonNull(request);
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("Accept", "application/json");
                return chain.proceed(requestBuilder.build());
            }
        });
        Log.d("ApiClient", "From APIClient: " + driverId);
        String hostUrl;
        // An origin of 2 selects the .eu host; 1 and every other value use the default
        // host.
        if (origin != 1) {
            hostUrl = baseUrl(origin);
            Log.i("production EU API", hostUrl);
        } else {
            hostUrl = baseUrl(1);
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        // The trailing "/" keeps the driver in the path when relative endpoints resolve; for
        // example, driverId 7 gives a base ending in v3/drivers/7/.
        builder.baseUrl(hostUrl + "v3/drivers/" + driverId + "/");
        builder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        builder.addConverterFactory(converterFactory);
        // Callbacks come on the main thread, as Retrofit delivers them on Android
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder.build();
    }

    /**
     * Every client starts with the logging and Content-Type interceptors, in that order. A header
     * interceptor, when present, is added after them.
     */
    public final OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(ApiClientFactory.createLoggingInterceptor());
        builder.addInterceptor(new ContentTypeInterceptor());
        return builder;
    }
}

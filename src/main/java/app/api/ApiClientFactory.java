package app.api;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.melsator.driview.DriviewApplication;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;

import l.i.n;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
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
        loggingInterceptor.c = HttpLoggingInterceptor.Level.NONE;
        return loggingInterceptor;
    }

    public DriverApi driverApi;
    public ShipmentApi shipmentApi;

    /**
     * Targets the fixed drivers base URL without a region segment. Only interceptors already on
     * the given client apply.
     */
    public static Retrofit buildRetrofit(OkHttpClient client) {
        // These interceptors are collected but never handed to the client
        List interceptors = new ArrayList<>();
        new ArrayList<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        List protocols = OkHttpClient.G;
        List connectionSpecs = OkHttpClient.H;
        if (ProxySelector.getDefault() == null) {
            new c0.j0.k.a();
        }
        SocketFactory.getDefault();
        c0.f certificatePinner = c0.f.c_3;
        new c0.h();
        interceptors.add(createLoggingInterceptor());
        interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                Objects.requireNonNull(request);
                Request.Builder requestBuilder = new Request.Builder(request);
                requestBuilder.c_3.a("Accept", "application/json");
                return realChain.proceed(requestBuilder.a(), realChain.b, realChain.c, realChain.d);
            }
        });
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit needs a base URL ending in "/", so that relative paths such as "update" resolve
        // beneath it.
        builder.baseUrl("https://mobile.api.example/v3/drivers/");
        builder.b = client;
        GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
        builder.d.add(converterFactory);
        return builder.b();
    }

    /**
     * Synchronized so concurrent callers build a single instance. After the first call, regionId
     * is ignored.
     */
    public synchronized DriverApi getDriverApi(int regionId) {
        if (driverApi == null) {
            OkHttpClient.Builder clientBuilder = newClientBuilder();
            driverApi = buildRetrofitForRegion(new OkHttpClient(clientBuilder), regionId, 1).create(DriverApi.class);
        }
        return driverApi;
    }

    /**
     * Header values, including the signature and battery level, are captured when the client is
     * built. Later calls with another signature still get the cached service.
     */
    public synchronized ShipmentApi getShipmentApi(int regionId, String xProject44Signature) {
        if (shipmentApi == null) {
            OkHttpClient.Builder clientBuilder = newClientBuilder();
            clientBuilder.a(new HeaderInterceptor(xProject44Signature,
                    n.b(DriviewApplication.getAppContext()),
                    Build.VERSION.CODENAME,
                    Build.VERSION.RELEASE,
                    Build.DEVICE,
                    "1.3.4",
                    60,
                    Settings.Secure.getString(DriviewApplication.getAppContext().getContentResolver(), "android_id")));
            OkHttpClient client = new OkHttpClient(clientBuilder);
            shipmentApi = buildRetrofitForRegion(client, regionId, 1).create(ShipmentApi.class);
        }
        return shipmentApi;
    }

    /**
     * Shares the shipmentApi field with getShipmentApi, so whichever runs first fixes the region
     * and host for both.
     */
    public synchronized ShipmentApi getShipmentApiForRegion(int regionId, String xProject44Signature, int productionRegionId) {
        if (shipmentApi == null) {
            OkHttpClient.Builder clientBuilder = newClientBuilder();
            clientBuilder.a(new HeaderInterceptor(xProject44Signature,
                    n.b(DriviewApplication.getAppContext()),
                    Build.VERSION.CODENAME,
                    Build.VERSION.RELEASE,
                    Build.DEVICE,
                    "1.3.4",
                    60,
                    Settings.Secure.getString(DriviewApplication.getAppContext().getContentResolver(), "android_id")));
            OkHttpClient client = new OkHttpClient(clientBuilder);
            shipmentApi = buildRetrofitForRegion(client, regionId, productionRegionId).create(ShipmentApi.class);
        }
        return shipmentApi;
    }

    public final Retrofit buildRetrofitForRegion(OkHttpClient client, int regionId, int productionRegionId) {
        // These interceptors are collected but never handed to the client
        List interceptors = new ArrayList<>();
        new ArrayList<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        List protocols = OkHttpClient.G;
        List connectionSpecs = OkHttpClient.H;
        if (ProxySelector.getDefault() == null) {
            new c0.j0.k.a();
        }
        SocketFactory.getDefault();
        c0.f certificatePinner = c0.f.c_3;
        new c0.h();
        interceptors.add(createLoggingInterceptor());
        interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                Objects.requireNonNull(request);
                Request.Builder requestBuilder = new Request.Builder(request);
                requestBuilder.c_3.a("Accept", "application/json");
                return realChain.proceed(requestBuilder.a(), realChain.b, realChain.c, realChain.d);
            }
        });
        Log.d("ApiClient", "From APIClient: " + regionId);
        String BASE_URL;
        // A productionRegionId of 2 selects the .eu host; 1 and every other value use the default
        // host.
        if (productionRegionId != 1) {
            BASE_URL = "https://mobile" + (productionRegionId != 2 ? "" : ".eu") + ".api.example/";
            Log.i("production EU API", BASE_URL);
        } else {
            BASE_URL = "https://mobile.api.example/";
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        // The trailing "/" keeps the region in the path when relative endpoints resolve; for
        // example, regionId 7 gives a base ending in v3/drivers/7/.
        builder.baseUrl(BASE_URL + "v3/drivers/" + regionId + "/");
        builder.b = client;
        GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
        builder.d.add(converterFactory);
        return builder.b();
    }

    /**
     * Every client starts with the logging and Content-Type interceptors, in that order. A header
     * interceptor, when present, is added after them.
     */
    public final OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(ApiClientFactory.createLoggingInterceptor());
        builder.a(new ContentTypeInterceptor());
        return builder;
    }
}

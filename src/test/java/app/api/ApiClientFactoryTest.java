/*
 * Tests the Retrofit clients from ApiClientFactory against the replacement server that ServerRule
 * provides. Each test first registers a driver, then confirms it with the issued code to get a
 * signature. It then checks what came back and what the server logged: status codes, the
 * signature's length, the base path chosen by origin, and the headers on shipment calls.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsator.driview.api.model.ConfirmDriverRequest;
import com.melsator.driview.api.model.ConfirmDriverResponse;
import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.api.model.LocationUpdateRequest;
import com.melsator.driview.api.model.GeoCoordinate;
import com.melsator.driview.api.model.RegisterDriverRequest;
import com.melsator.driview.api.model.RegisterDriverResponse;
import com.melsator.driview.track.model.Shipment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseCallback;
import app.util.CallExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import server.DriviewServer;
import server.ServerRule;

/**
 * Robolectric supplies the Android services and the main looper; the asynchronous test drains that
 * looper to receive its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientFactoryTest {
    /**
     * The rule is a field, and JUnit builds a new instance for each test method, so every test
     * gets its own rule.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    // Registers the way PhoneNumberFragment does
    private RegisterDriverResponse register() throws Exception {
        // The client is assembled here from the two interceptors alone, rather than taken from an
        // ApiClientFactory instance.
        RegisterApi api = ApiClientFactory.buildRetrofit(new OkHttpClient.Builder().addInterceptor(ApiClientFactory.createLoggingInterceptor()).addInterceptor(new ContentTypeInterceptor()).build())
                .create(RegisterApi.class);
        return api.registerDriver(new RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "fcm")).execute().body();
    }

    private Response<ConfirmDriverResponse> confirm(int driverId, String code) throws Exception {
        // Returns the whole Response, so a caller can read the status of a refused code as well as
        // the body of an accepted one.
        return new ApiClientFactory().getDriverApi(driverId).confirmDriver(new ConfirmDriverRequest(code)).execute();
    }

    @Test
    public void registerThenConfirmGivesSignatureOnlyForTheIssuedCode() throws Exception {
        RegisterDriverResponse registered = register();
        String code = registered.getConfirmationCode();
        // Keeps the first five characters and bumps the sixth by one, modulo ten: a sixth digit 7
        // becomes 8, and 9 becomes 0. The sixth character must be a digit.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);

        assertEquals(404, confirm(registered.getDriverId(), wrong).code());
        // Only the issued code yields a body, and its signature must be exactly 36 characters
        // long.
        assertEquals(36, confirm(registered.getDriverId(), code).body().getXProject44Signature().length());
    }

    @Test
    public void shipmentCallsCarrySignatureAndDeviceHeadersAndOriginPicksBase() throws Exception {
        RegisterDriverResponse registered = register();
        String signature = confirm(registered.getDriverId(), registered.getConfirmationCode()).body().getXProject44Signature();

        List<Response<List<Shipment>>> responses = new ArrayList<>();
        // The two origins select different base paths; the asserts expect two shipments from
        // origin 1 and one from origin 2.
        for (int origin : new int[] {1, 2}) {
            // Goes through CallExtensions.enqueue, the asynchronous path, so onSuccess runs only
            // when the main looper is idled below.
            CallExtensions.enqueue(new ApiClientFactory().getShipmentApiForRegion(registered.getDriverId(), signature, origin).getShipments(), (Function1<ResponseCallback<List<Shipment>>, Unit>) block -> {
                block.onSuccess = response -> {
                    responses.add(response);
                    return Unit.INSTANCE;
                };
                return Unit.INSTANCE;
            });
            // Polls up to 500 times at 10 ms, about five seconds, until responses.size() reaches
            // the origin number. It reaches 1 after origin 1 and 2 after origin 2, so index 0 and
            // index 1 line up with the origins.
            for (int i = 0; i < 500 && responses.size() < origin; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        assertEquals(2, responses.get(0).body().size());
        List<Shipment> eu = responses.get(1).body();
        assertEquals(1, eu.size());
        // The last logged request is the origin 2 shipment call, because nothing else is sent
        // after it.
        DriviewServer.Received request = rule.server.received.get(rule.server.received.size() - 1);
        // The uri is the failure message, so a wrong base path shows in the report.
        assertTrue(request.uri, request.uri.startsWith("/mobile.eu/v3/drivers/" + registered.getDriverId() + "/shipments"));
        assertEquals(signature, request.headers.getFirst("X-Project44-Signature"));
        assertEquals("robolectric", request.headers.getFirst("deviceName"));
        // androidId and batteryLevel are only checked to be present, not for their values.
        assertNotNull(request.headers.getFirst("androidId"));
        assertNotNull(request.headers.getFirst("batteryLevel"));

        // The per-shipment URL the server handed out goes to the EU host too
        ArrayList<LocationUpdateRequest> locations = new ArrayList<>();
        locations.add(new LocationUpdateRequest(5, 10, "", new GeoCoordinate(53.08f, 8.8f), "", "2024-05-06T07:00:00Z", "1"));
        // A new origin 2 client is built here. It is given the shipment's own statusUpdateUrl
        // rather than a path it builds itself.
        Response<GeneralResponse> posted = new ApiClientFactory().getShipmentApiForRegion(registered.getDriverId(), signature, 2)
                .postLocationUpdates(eu.get(0).getStatusUpdateUrl(), locations).execute();
        assertTrue(posted.isSuccessful());
        assertTrue(rule.server.received.get(rule.server.received.size() - 1).uri.startsWith("/mobile.eu/v3/drivers/" + registered.getDriverId() + "/shipments/"));
    }
}

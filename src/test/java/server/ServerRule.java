/*
 * A DriviewServer on a port the system picks (0) serves each test; after clears the property
 * first, then stops the server. Of the static helpers, await polls a condition while draining the
 * main looper, and deliverAllLoads reads a driver's shipments of origins 1 and 2 through the app's
 * ApiClientFactory and posts one batch of completion events.
 */
package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import com.melsator.driview.api.model.EventsRequest;
import com.melsator.driview.track.model.Shipment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClientFactory;

/**
 * Starts the replacement server for a test, points the app at it with driview.api.url, and gives
 * the device its id: Robolectric's settings start without one, and the app's headers need it.
 */
public final class ServerRule extends ExternalResource {
    public DriviewServer server;

    @Override
    protected void before() throws IOException {
        server = new DriviewServer(0);
        System.setProperty("driview.api.url", server.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Override
    protected void after() {
        System.clearProperty("driview.api.url");
        server.stop();
    }

    /** Runs the main looper until the network callbacks have done what the test waits for. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds in all; each round sleeps so the server
        // thread can answer, then runs what was posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Ends all of a driver's loads, in both regions, with the events the app sends for a delivered load. */
    public static void deliverAllLoads(int driverId, String signature) throws IOException {
        List<EventsRequest> events = new ArrayList<>();
        for (int origin = 1; origin <= 2; origin++) {
            for (Shipment shipment : new ApiClientFactory().getShipmentApiForRegion(driverId, signature, origin).getShipments().execute().body()) {
                // SHIPMENT_COMPLETED ends in COMPLETED, which DriviewServer treats as a delivered
                // load.
                events.add(new EventsRequest("delivered", shipment.getShipmentId(), "2024-05-06T07:00:00Z", "SHIPMENT_COMPLETED"));
            }
        }
        // One batch covers both origins, because DriviewServer finds each shipment by its own
        // shipmentId, whatever its region.
        new ApiClientFactory().getShipmentApi(driverId, signature).postEvents(events).execute();
    }
}

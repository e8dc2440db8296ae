/*
 * Drives the past-loads screen against a local test server. Setup registers and confirms a driver
 * and stores its id and signature in preferences. It then fetches the driver's first shipment and
 * posts a completion event for it, so history holds exactly one ended load. The tests build the
 * activity and wait for the RecyclerView to fill from the history endpoint. They follow card
 * clicks into the details and proof-of-delivery screens, count paged history requests across a
 * restart, and bind the card and stop adapters by hand. They also stop the server to check that a
 * failed reload or refresh clears the list and shows the empty text with an error dialog.
 */
package com.melsator.driview.evdator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsator.driview.DriviewApplication;
import com.melsator.driview.R;
import com.melsator.driview.api.model.ConfirmDriverRequest;
import com.melsator.driview.api.model.EventsRequest;
import com.melsator.driview.api.model.RegisterDriverRequest;
import com.melsator.driview.api.model.RegisterDriverResponse;
import com.melsator.driview.proofofdelivery.ProofOfDeliveryActivity;
import com.melsator.driview.track.model.Shipment;
import com.melsator.driview.track.model.StopLocation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import app.api.ApiClientFactory;
import app.api.RegisterApi;
import app.api.ShipmentApi;
import app.network.HistoricalShipmentAdapter;
import app.network.StopAdapter;
import okhttp3.OkHttpClient;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PastLoadsTest {
    /**
     * Supplies the server whose received requests historyRequests counts, and which tests assign
     * loads on or stop.
     */
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * The delivered shipment as the server first returned it; the tests compare displayed text
     * with its fields and edit its stops.
     */
    private Shipment ended;

    // A registered driver, stored as the code-entry screen stores it, whose first load was delivered
    @Before
    public void driverWithADeliveredLoad() throws Exception {
        RegisterDriverResponse registered = ApiClientFactory.buildRetrofit(new OkHttpClient()).create(RegisterApi.class)
                .registerDriver(new RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "fcm")).execute().body();
        String signature = new ApiClientFactory().getDriverApi(registered.getDriverId())
                .confirmDriver(new ConfirmDriverRequest(registered.getConfirmationCode())).execute().body().getXProject44Signature();
        // commit writes synchronously, so the activity built next reads both values.
        DriviewApplication.preferences.preferences.edit().putInt("driver_id_key", registered.getDriverId())
                .putString("X_Project44_Signature_key", signature).commit();
        ShipmentApi api = new ApiClientFactory().getShipmentApi(registered.getDriverId(), signature);
        // The completion event below marks this shipment as ended, so the list shows a single card
        // for it.
        ended = api.getShipments().execute().body().get(0);
        api.postEvents(Collections.singletonList(new EventsRequest("delivered", ended.getShipmentId(), "2024-05-06T07:00:00Z", "SHIPMENT_COMPLETED"))).execute();
    }

    @Test
    public void endedLoadIsListedAndOpensItsDetailsAndProofOfDelivery() throws Exception {
        EvdaTorActivity loads = Robolectric.buildActivity(EvdaTorActivity.class).setup().get();
        RecyclerView list = loads.findViewById(R.id.shipmentsRecyclerView);
        // await polls until the history response is bound; the one row is the single ended load.
        await(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals("BOL #" + ended.getBol(), ((TextView) card.findViewById(R.id.bol_number)).getText().toString());
        assertEquals(loads.getString(R.string.label_completed), ((TextView) card.findViewById(R.id.shipment_status)).getText().toString());

        // The click only records the started intent, so the details screen is built from that
        // intent by hand.
        card.performClick();
        Intent details = shadowOf(loads).getNextStartedActivity();
        ShipmentDetailsActivity detailsScreen = Robolectric.buildActivity(ShipmentDetailsActivity.class, details).setup().get();
        assertEquals(ended.getCustomer().getName(), ((TextView) detailsScreen.findViewById(R.id.txt_customer_name)).getText().toString());
        // The details list has one row per stop of the load.
        assertEquals(ended.getStops().size(), ((RecyclerView) detailsScreen.findViewById(R.id.shipmentsRecyclerView)).getAdapter().getItemCount());

        card.findViewById(R.id.buttonUpload_pod).performClick();
        Intent pod = shadowOf(loads).getNextStartedActivity();
        assertEquals(ProofOfDeliveryActivity.class.getName(), pod.getComponent().getClassName());
        // The id must arrive under shipment_id_key; a missing extra would come back as the 0
        // default and fail the comparison.
        assertEquals(ended.getShipmentId(), pod.getLongExtra("shipment_id_key", 0));
    }

    @Test
    public void eachPageIsFetchedOnceAfterReturningToTheList() throws Exception {
        // 42 past loads, 20 a page: the delivered one, and the other two and 39 more assigned ended through events
        int driver = DriviewApplication.preferences.getDriverId();
        String signature = DriviewApplication.preferences.getSignature();
        // assign adds loads for this driver on the server, and deliverAllLoads ends every one of
        // them through events with the stored signature.
        rule.server.assign(driver, 39);
        ServerRule.deliverAllLoads(driver, signature);

        ActivityController<EvdaTorActivity> controller = Robolectric.buildActivity(EvdaTorActivity.class).setup();
        EvdaTorActivity loads = controller.get();
        RecyclerView list = loads.findViewById(R.id.shipmentsRecyclerView);
        await(() -> list.getChildCount() > 0);
        // The first adapter is kept so the wait below can tell when the restart has replaced it.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Back from a load's details: the list starts again from the first page
        controller.pause().stop().restart().start().resume();
        // The new adapter comes from a second fetch of page 0, which is why page=0 is counted
        // twice below.
        await(() -> list.getAdapter() != before && list.getChildCount() > 0);
        // The count lives in an array so the anonymous observer can add to it.
        int[] inserted = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        // Scrolled to its end, the list asks for the next page
        for (int rows : new int[] {40, 42}) {
            list.smoothScrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            await(() -> list.getAdapter().getItemCount() >= rows);
        }

        // With 42 loads at 20 a page, pages 0 and 1 hold 20 each and page 2 holds 2. Each page
        // after the first is fetched exactly once, so scrolling never refetches a loaded page.
        assertEquals(2, historyRequests("page=0"));
        assertEquals(1, historyRequests("page=1"));
        assertEquals(1, historyRequests("page=2"));
        assertEquals(42, list.getAdapter().getItemCount());
        // Distinct ids equal to the row count show that no load was added twice.
        assertEquals(42, loads.shipments.stream().map(Shipment::getShipmentId).distinct().count());
        // The adapter is told of the rows each later page added: 20, then 2
        assertEquals(22, inserted[0]);
    }

    @Test
    public void cardsShowOnlyTheirOwnDatesAndAddresses() {
        EvdaTorActivity loads = Robolectric.buildActivity(EvdaTorActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(loads);
        // The last stop has no appointment end and no first address line
        StopLocation last = ended.getStops().get(ended.getStops().size() - 1);
        // The last stop gets an empty appointment end, an empty first line and a second line of
        // its own.
        last.setLocalAppointmentEndDateTime("");
        last.setAddress1("");
        last.setAddress2("Gate 2");

        // The adapter is bound by hand, outside any RecyclerView, so the card's text can be read
        // right after binding.
        HistoricalShipmentAdapter cards = new HistoricalShipmentAdapter(loads, Collections.singletonList(ended), loads);
        HistoricalShipmentAdapter.ViewHolder card = cards.onCreateViewHolder(parent, 0);
        cards.onBindViewHolder(card, 0);
        // The delivery date shown is the adapter's own formatting of the last tracking update.
        assertEquals(cards.formatDate(ended.getUtcTrackingLastUpdate()), card.getDeliveryDate().getText().toString());

        // One stop card bound to the first stop, then recycled for the last
        StopAdapter stops = new StopAdapter(loads, ended.getStops());
        StopAdapter.StopViewHolder stop = stops.onCreateViewHolder(parent, 0);
        stops.onBindViewHolder(stop, 0);
        stops.onBindViewHolder(stop, ended.getStops().size() - 1);
        // With no first line, the address starts at the second line and is followed by city and
        // state, joined by comma and space.
        assertEquals("Gate 2, " + last.getCity() + ", " + last.getState(), stop.getStopAddressView().getText().toString().trim());
        // After the first stop's binding, the departed time is empty for the last stop, whose
        // appointment end is empty.
        assertEquals("", stop.getDepartedTimeView().getText().toString());
    }

    @Test
    public void unreachableServerOnReturnLeavesNoStaleRows() throws Exception {
        ActivityController<EvdaTorActivity> controller = Robolectric.buildActivity(EvdaTorActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.shipmentsRecyclerView);
        View empty = controller.get().findViewById(R.id.noShipmentsText);
        // The first load fills one row before the server goes away.
        await(() -> list.getChildCount() == 1);

        // With the server stopped, the reload on restart fails.
        rule.server.stop();
        controller.pause().stop().restart().start().resume();
        // Waits for both the error dialog and the empty text; the failed reload must clear the
        // earlier rows, not keep them.
        await(() -> ShadowDialog.getLatestDialog() != null && empty.getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void unreachableServerOnPullToRefreshLeavesNoStaleRows() throws Exception {
        EvdaTorActivity loads = Robolectric.buildActivity(EvdaTorActivity.class).setup().get();
        RecyclerView list = loads.findViewById(R.id.shipmentsRecyclerView);
        View empty = loads.findViewById(R.id.noShipmentsText);
        await(() -> list.getChildCount() == 1);

        rule.server.stop();
        // The list pulled down: the screen's refresh listener runs
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(loads.findViewById(R.id.swipeContainer))).onRefresh();
        await(() -> ShadowDialog.getLatestDialog() != null && empty.getVisibility() == View.VISIBLE);
        // After the dialog is gone, scrolling and idling lay the list out again, and no row may
        // reappear.
        ShadowDialog.getLatestDialog().dismiss();
        list.scrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    /**
     * Counts history requests for one page, for example "page=1". The URI must contain /history?
     * and end with the page parameter, so this relies on page being the last parameter.
     */
    private long historyRequests(String page) {
        return rule.server.received.stream().filter(request -> request.uri.contains("/history?") && request.uri.endsWith(page)).count();
    }
}

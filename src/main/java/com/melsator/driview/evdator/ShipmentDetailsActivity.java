/*
 * Shows one shipment that arrives as JSON in the "shipment" intent extra. onCreate binds the
 * layout's views and sets the action bar title and up arrow. It then parses the extra into a
 * Shipment with Gson, writes the formatted BOL into the binding's titleView and the customer's
 * name into footerView, and lists the shipment's stops through a StopAdapter under a vertical
 * LinearLayoutManager. All the work happens once in onCreate; nothing is reloaded later.
 */
package com.melsator.driview.evdator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsator.driview.R;
import com.melsator.driview.track.model.Shipment;
import com.melsator.driview.track.model.StopLocation;

import java.util.List;

import app.network.StopAdapter;
import app.ui.binding.ListScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

/**
 * Activity that provides a UI for viewing a Historical Shipment
 */
public final class ShipmentDetailsActivity extends AppCompatActivity {

    public ListScreenBinding binding;
    /**
     * Both are assigned in onCreate just before being attached; the checks there throw a named
     * exception if either is still unset.
     */
    public RecyclerView.Adapter<?> viewAdapter;
    public RecyclerView.LayoutManager viewManager;

    /**
     * Returns true without adding items, leaving the up arrow as the only source of menu
     * selections.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // The up arrow arrives as android.R.id.home and finishes this screen; any other id goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the action bar and the views created afterwards use
        // this theme.
        setTheme(R.style.AppTheme_ActionBar);
        super.onCreate(savedInstanceState);

        // Binds the layout's views, failing on the first one that is missing
        View view = getLayoutInflater().inflate(R.layout.activity_shipment_details, null, false);
        // missingId is moved ahead of each lookup, so after a null result it still names the view
        // that was missing; for example, with no txt_customer_name view the exception names that
        // id.
        int missingId = R.id.bol_number;
        TextView bolNumber = (TextView) view.findViewById(R.id.bol_number);
        if (bolNumber != null) {
            missingId = R.id.shipment_status;
            TextView shipmentStatus = (TextView) view.findViewById(R.id.shipment_status);
            if (shipmentStatus != null) {
                missingId = R.id.shipmentsRecyclerView;
                RecyclerView shipmentsRecyclerView = (RecyclerView) view.findViewById(R.id.shipmentsRecyclerView);
                if (shipmentsRecyclerView != null) {
                    missingId = R.id.txt_customer_name;
                    TextView customerNameView = (TextView) view.findViewById(R.id.txt_customer_name);
                    if (customerNameView != null) {
                        // The root is cast to LinearLayout, so a layout with another root type
                        // fails here with a ClassCastException.
                        ListScreenBinding listScreenBinding = new ListScreenBinding(
                                (LinearLayout) view, bolNumber, shipmentStatus, shipmentsRecyclerView, customerNameView);
                        Intrinsics.checkNotNullExpressionValue(listScreenBinding, "ActivityShipmentDetailsB\u2026g.inflate(layoutInflater)");
                        binding = listScreenBinding;
                        if (listScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setContentView(listScreenBinding.rootView);

                        // The title and the up arrow are both skipped when the theme gives no
                        // action bar.
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            String title = getResources().getString(R.string.label_load_details_title);
                            actionBar.setTitle(title);
                        }

                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }

                        Shipment shipment;
                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "intent");
                        Object shipmentJson;
                        // With no extras or no "shipment" entry, shipmentJson is null and String.valueOf
                        // gives the text "null", which is what gets converted to a Shipment.
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // get returns whatever object is stored under the key; String.valueOf
                            // passes a String through unchanged and turns any other type into its
                            // toString text before it is parsed.
                            shipmentJson = extras.get("shipment");
                        } else {
                            shipmentJson = null;
                        }
                        // Gson fills Shipment's fields by matching the JSON's names and throws
                        // JsonSyntaxException on text that is not valid JSON for that type.
                        shipment =
                                new Gson().fromJson(
                                        String.valueOf(shipmentJson),
                                        Shipment.class);

                        TextView textView = binding.titleView;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.bolNumber");
                        String format = getString(R.string.label_bol_number);
                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.label_bol_number)");
                        // String.format uses the default locale to put getBol() into the
                        // resource's placeholder; for example, a format of "BOL %s" with a BOL of
                        // "123" gives "BOL 123".
                        String bolText = String.format(format, shipment.getBol());
                        Intrinsics.checkNotNullExpressionValue(bolText, "java.lang.String.format(format, *args)");
                        textView.setText(bolText);

                        textView = binding.footerView;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtCustomerName");
                        String customerName = shipment.getCustomer().getName();
                        textView.setText(customerName);

                        // The stops list is handed straight to StopAdapter, with this activity as
                        // its context.
                        List<StopLocation> stops = shipment.getStops();
                        // Vertical orientation with reverseLayout false, so the first stop is
                        // drawn at the top.
                        viewManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        viewAdapter = new StopAdapter(this, stops);

                        RecyclerView recyclerView = binding.recyclerView;

                        // false tells RecyclerView that adapter changes may change its own size,
                        // so it measures itself again after them.
                        recyclerView.setHasFixedSize(false);

                        // Reads each field into a local before checking it, then attaches the
                        // layout manager first and the adapter second.
                        RecyclerView.LayoutManager viewManager = this.viewManager;
                        if (viewManager != null) {
                            recyclerView.setLayoutManager(viewManager);
                            RecyclerView.Adapter<?> viewAdapter = this.viewAdapter;
                            if (viewAdapter != null) {
                                recyclerView.setAdapter(viewAdapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewManager");
                            throw null;
                        }
                        return;
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName expands missingId into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

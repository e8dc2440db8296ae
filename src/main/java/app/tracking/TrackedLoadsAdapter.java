/*
 * Binds the list of tracked shipments to load cards in a RecyclerView, choosing status text, color
 * and icon from each shipment's tracking state and dwelling flag. For each bound card it loads the
 * matching database row, or builds a default one, and only when that row's trackingOn equals
 * displayMode does it show status, the dwell area and the end button, wire their click listeners
 * and report a raised count through the callbacks. The dwell timer is shared by every card:
 * binding a dwelling card points it at that card's chronometer and shipment and restores its saved
 * state from preferences. An empty list still yields one hidden card.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsator.driview.DriviewApplication;
import com.melsator.driview.R;
import com.melsator.driview.track.model.Customer;
import com.melsator.driview.track.model.Shipment;
import com.melsator.driview.track.model.StopLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.AppContainer;
import app.tracking.model.ShipmentEntity;
import app.repository.ShipmentRepository;
import app.dwell.DwellTimer;
import app.tracking.events.EventReporter;
import app.tracking.model2.ShipmentModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TrackedLoadsAdapter extends RecyclerView.Adapter
{
    /**
     * Ids of dwelling shipments, gathered whenever a view holder is created; the contains check
     * keeps each id once.
     */
    public ArrayList<Long> activeShipmentIds;
    public final Activity activity;
    public final TrackingCallbacks callback;
    public final DwellTimer dwellTimer;
    /**
     * Compared with a row's trackingOn to decide whether a card shows its controls.
     */
    public int displayMode;
    public final DwellTimeListener navigator;
    public final List<ShipmentModel> shipments;
    /**
     * Counts binds that showed controls; it only grows, so binding the same card again raises it
     * again.
     */
    public int updateCount;

    /**
     * A null shipment list or dwell timer throws at once; the other arguments are stored
     * unchecked.
     */
    public TrackedLoadsAdapter(Activity activity, List<ShipmentModel> shipments, TrackingCallbacks trackingCallbacks, DwellTimeListener dwellTimeListener, DwellTimer dwellTimer) {
        super();
        if (shipments == null) {
            Intrinsics.checkNotNullParameter(null, "shipments");
            throw null;
        }
        if (dwellTimer == null) {
            Intrinsics.checkNotNullParameter(null, "chronometerService");
            throw null;
        }
        this.activity = activity;
        this.shipments = shipments;
        this.callback = trackingCallbacks;
        this.navigator = dwellTimeListener;
        this.dwellTimer = dwellTimer;
        activeShipmentIds = new ArrayList();
        // Starting at 1, only rows whose trackingOn is 1 get controls until displayMode changes.
        displayMode = 1;
    }

    /**
     * Icons depend on declaration order in Shipment.TrackingState: 0 active (dwelling icon when z), 1
     * complete, 2 and 3 cancelled, anything else active. Reordering the enum changes the icons.
     */
    public final Drawable getDrawable(Shipment.TrackingState status, boolean dwelling) {
        int ordinal = status.ordinal();
        int drawableId = R.drawable.icon_load_active;
        if (ordinal != 0) {
            if (ordinal == 1) {
                drawableId = R.drawable.icon_load_complete;
            } else if (ordinal != 2 && ordinal != 3) {
                drawableId = R.drawable.icon_load_active;
            } else {
                drawableId = R.drawable.icon_load_cancelled;
            }
        }
        else if (dwelling) {
            drawableId = R.drawable.ic_dwelling;
        }

        Context context = activity;
        return context.getDrawable(drawableId);
    }

    /**
     * Forces the completed look whatever the shipment's state: label, color and icon for
     * COMPLETED, then sets the upload label background and the end button's background and text to
     * color 0, which is transparent.
     */
    public final void bindCompletedState(ShipmentViewHolder shipmentViewHolder) {
        shipmentViewHolder.loadStatus.setText(getStatusText(Shipment.TrackingState.COMPLETED, false));
        shipmentViewHolder.loadStatus.setTextColor(getStatusColor(Shipment.TrackingState.COMPLETED, false));
        Drawable drawable = getDrawable(Shipment.TrackingState.COMPLETED, false);
        if (drawable != null) {
            shipmentViewHolder.stateIcon.setImageDrawable(drawable);
        } else {
            shipmentViewHolder.stateIcon.setVisibility(View.GONE);
        }
        shipmentViewHolder.uploadToText.setBackgroundColor(0);
        shipmentViewHolder.endShipmentButton.setBackgroundColor(0);
        shipmentViewHolder.endShipmentButton.setTextColor(0);
    }

    /**
     * Same ordinal mapping as the icon: ordinal 0 gives the chronometer text color when dwelling
     * and teal otherwise, 1 teal, 2 and 3 orange, and any higher ordinal grey.
     */
    public final int getStatusColor(Shipment.TrackingState status, boolean dwelling) {
        int ordinal = status.ordinal();
        int colorId = R.color.soft_orange;
        if (ordinal != 0) {
            if (ordinal == 1) {
                colorId = R.color.teal_blue;
            } else if (ordinal == 2 || ordinal == 3) {
                colorId = R.color.soft_orange;
            } else {
                colorId = R.color.light_grey_subheadline;
            }
        }
        else if (dwelling) {
            colorId = R.color.tracking_chronometer_text_color;
        } else {
            colorId = R.color.teal_blue;
       }

        return ContextCompat.getColor(activity, colorId);
    }

    /**
     * Example: ordinal 0 with dwelling true gives the dwelling label and with false the in-transit
     * label; 2 gives rejected, 3 cancelled, anything above 3 unknown.
     */
    public final String getStatusText(Shipment.TrackingState status, boolean dwelling) {
        int ordinal = status.ordinal();

        int id = R.string.label_status_unknown;

        if (ordinal != 0) {
            if (ordinal == 1) {
                id = R.string.label_completed;
            } else if (ordinal == 2) {
                id = R.string.label_rejected;
            } else if (ordinal == 3) {
                id = R.string.label_cancelled;
            } else {
                id = R.string.label_status_unknown;
            }
        }
        else if (dwelling) {
            id = R.string.label_dwelling;
        } else {
            id = R.string.label_in_transit;
        }

        String message = activity.getString(id);
        Intrinsics.checkExpressionValueIsNotNull(message, "activity.getString(id)");

        return message;
    }

    @Override
    public int getItemCount()
    {
        // An empty list reports one item so that a single placeholder card exists;
        // onBindViewHolder checks for emptiness before indexing the list.
        return shipments.isEmpty() ? 1 : shipments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ShipmentViewHolder shipmentViewHolder = (ShipmentViewHolder) holder;
        if (shipmentViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }

        // A holder created as the empty list's placeholder shows again once it is bound to a load.
        shipmentViewHolder.itemView.setVisibility(shipments.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (!shipments.isEmpty()) {
            // position is within range because the item count equals the list size whenever the
            // list is not empty.
            ShipmentModel shipmentModel = shipments.get(position);
            Shipment.TrackingState trackingState = shipmentModel.resolveStatus();
            boolean isDwelling = shipmentModel.isDwelling();

            // Looks the row up synchronously by the shipment id as a string, with a new repository
            // on every bind.
            ShipmentRepository shipmentRepository = new ShipmentRepository(DriviewApplication.getInstance());
            ShipmentEntity shipmentEntity = shipmentRepository.getShipmentById(String.valueOf(shipmentModel.getShipmentId()));

            // The fallback entity is built from the model, with empty strings when there is no
            // customer; it is used for this bind only and nothing here stores it.
            if (shipmentEntity == null) {
                shipmentEntity = new ShipmentEntity(
                        shipmentModel.getShipmentId(),
                        shipmentModel.getBol(),
                        shipmentModel.getCarrier(),
                        shipmentModel.getCustomer() != null ? shipmentModel.getCustomer().getImageUrl() : "",
                        shipmentModel.getCustomer() != null ? shipmentModel.getCustomer().getName() : "",
                        shipmentModel.getShipmentStatus().getStatusCode(),
                        shipmentModel.getShipmentStatus().getStatusReasonCode(),
                        0,
                        EventReporter.timestamp(),
                        1,
                        1, "");
                Log.d("TrackedLoadsAdapter", "Error getting shipment with shipment_id: " + shipmentModel.getShipmentId() + " from database");
            }

            Drawable drawable = getDrawable(trackingState, isDwelling);

            if (drawable != null) {
                shipmentViewHolder.stateIcon.setImageDrawable(drawable);
            } else {
                shipmentViewHolder.stateIcon.setVisibility(View.GONE);
            }

            Customer customer = shipmentModel.getCustomer();
            String url;
            if (customer != null) {
                url = customer.getImageUrl();
            } else {
                url = null;
            }

            // Only an exact empty string hides the thumbnail; a null URL, from a missing customer,
            // is not equal to "" and is passed to Glide.
            if (!Intrinsics.areEqual(url, "")) {
                shipmentViewHolder.companyThumbnail.setVisibility(View.VISIBLE);

                Glide.with(activity).load(url).into(shipmentViewHolder.companyThumbnail);
            } else {
                shipmentViewHolder.companyThumbnail.setVisibility(View.GONE);
            }

            StopLocation origin = null;
            StopLocation destination = null;
            // Stops named origin or destination win; otherwise stop number 1 becomes origin and
            // the number equal to the stop count becomes destination, later matches overwriting
            // earlier ones. Example: three unnamed stops numbered 1 to 3 give origin stop 1 and
            // destination stop 3.
            for (StopLocation stop : shipmentModel.getStops()) {
                if (!Intrinsics.areEqual(stop.getStopName(), "origin")) {
                    if (Intrinsics.areEqual(stop.getStopName(), "destination")) {
                        destination = stop;
                    } else if (stop.getStopNumber() == 1) {
                        origin = stop;
                    } else if (stop.getStopNumber() == shipmentModel.getStops().size()) {
                        destination = stop;
                    }
                } else {
                    origin = stop;
                }
            }
            shipmentViewHolder.companyLabel.setText(customer != null ? customer.getName() : null);
            shipmentViewHolder.originCity.setText((origin != null ? origin.getCity() : null) + ", " + (origin != null ? origin.getState() : null));

            shipmentViewHolder.destinationCity.setText((destination != null ? destination.getCity() : null) + ", " + (destination != null ? destination.getState() : null));

            TextView textView = shipmentViewHolder.bolNumber;
            String bolLabel = activity.getString(R.string.label_bol_number);
            Intrinsics.checkExpressionValueIsNotNull(bolLabel, "activity.getString(R.string.label_bol_number)");
            // The label resource is used as a format string with the BOL as its only argument.
            String bolText = String.format(bolLabel, Arrays.copyOf(new Object[]{shipmentModel.getBol()}, 1));
            Intrinsics.checkExpressionValueIsNotNull(bolText, "java.lang.String.format(format, *args)");
            textView.setText(bolText);
            // Cards whose trackingState differs get no status, dwell layout or button, as a new
            // holder has none.
            if (shipmentEntity.trackingOn == displayMode) {
                shipmentViewHolder.loadStatus.setText(getStatusText(trackingState, isDwelling));
                shipmentViewHolder.loadStatus.setTextColor(getStatusColor(trackingState, isDwelling));

                if (isDwelling) {
                    // Binding a dwelling card retargets the single shared dwell timer to this
                    // card's chronometer and shipment, so the last dwelling card bound owns it.
                    Chronometer chronometer = shipmentViewHolder.chronometer;
                    dwellTimer.chronometer = chronometer;
                    dwellTimer.shipmentId = shipmentModel.getShipmentId();
                    String statusUpdateUrl = shipmentModel.getStatusUpdateUrl();
                    // A null statusUpdateUrl throws at this point, after the chronometer and shipment id
                    // were already set.
                    if (statusUpdateUrl != null) {
                        dwellTimer.statusUpdateUrl = statusUpdateUrl;
                        shipmentViewHolder.dwellLayout.setVisibility(View.VISIBLE);

                        // Timer state comes from preferences: the running flag, whether to keep
                        // counting, and the pause offset, which defaults to 0 when never stored.
                        boolean isRunning = AppContainer.getAppConfig().preferences.getBoolean("is_chronometer_running_key", false);
                        boolean continueCounting = AppContainer.getAppConfig().preferences.getBoolean("chronometer_continue_counting_key", false);
                        dwellTimer.running = isRunning;
                        dwellTimer.elapsedBase = AppContainer.getAppConfig().preferences.getLong("chronometer_pause_offset_key", 0L);
                        // Each tick writes this chronometer's base back to the app config, which
                        // the check below reads on the next bind.
                        shipmentViewHolder.chronometer.setOnChronometerTickListener(new ChronometerTickListener(shipmentViewHolder));

                        // A stored base of 0 counts as none saved, so the timer keeps its current
                        // base.
                        if (AppContainer.getAppConfig().getChronometerBase() != 0) {
                            dwellTimer.restoreBase(AppContainer.getAppConfig().getChronometerBase(), continueCounting);
                        }

                        shipmentViewHolder.endShipmentButton.setText(R.string.button_complete_load_text);
                    } else {
                        Intrinsics.checkNotNullParameter(null, "<set-?>");
                        throw null;
                    }
                } else {
                    shipmentViewHolder.dwellLayout.setVisibility(View.GONE);
                    shipmentViewHolder.endShipmentButton.setText(R.string.button_end_tracking_text);
                }

                shipmentViewHolder.endShipmentButton.setVisibility(View.VISIBLE);
                // Both listeners get this adapter and the entity for this card, so clicks act on
                // the row loaded or built above.
                shipmentViewHolder.endShipmentButton.setOnClickListener(new CancelShipmentClickListener(this, isDwelling, shipmentModel, shipmentViewHolder, shipmentEntity));
                shipmentViewHolder.dwellLayout.setOnClickListener(new DwellTimerClickListener(this, shipmentEntity));
                // The incremented total, not a difference, is passed to the callbacks.
                int count = ++updateCount;
                callback.onTrackedCountChanged(count);
            } else {
                // Clears what a reused holder may still show from a card that had controls.
                shipmentViewHolder.loadStatus.setText("");
                shipmentViewHolder.dwellLayout.setVisibility(View.GONE);
                shipmentViewHolder.endShipmentButton.setVisibility(View.GONE);
            }
            // Layout is requested after the visibility changes so the card can resize.
            shipmentViewHolder.itemView.requestLayout();
            shipmentViewHolder.completeLoadLayout.setText(activity.getString(R.string.label_upload_to) + " " + (customer != null ? customer.getName() : ""));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // A null parent throws instead of inflating.
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_load_card, viewGroup, false);
            // Every holder creation rescans the whole list; each dwelling id is still added only
            // once.
            for (ShipmentModel shipmentModel : shipments) {
                if (shipmentModel.isDwelling() && !activeShipmentIds.contains(shipmentModel.getShipmentId())) {
                    activeShipmentIds.add(shipmentModel.getShipmentId());
                }
            }
            if (shipments.isEmpty()) {
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                view.setVisibility(View.INVISIBLE);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                // 0 is View.VISIBLE.
                view.setVisibility(0);
            }
            return new ShipmentViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(null, "p0");
        throw null;
    }

    public final void updateShipmentInDatabase(ShipmentEntity shipment) {
        // Runs on a new scope over the IO dispatcher that is not tied to the activity; the
        // returned job is not kept, so nothing here waits for or cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShipmentUpdateTask(shipment, null));
    }
}

/*
 * Sends a shipment tracking event to the server and keeps a local copy. sendEvent builds an upload
 * request and an Event marked not uploaded, both named from the event type and stamped with the
 * current UTC time, and holds that Event in a Kotlin ObjectRef. It posts the request and passes it
 * to enqueue with a ResponseHandler. The success and failure handlers read that same ObjectRef,
 * may set its uploaded flag, and insert it into the EventRepository on a background thread.
 */
package app.tracking.events;

import com.melsator.driview.api.model.EventsRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.AppContainer;
import app.api.ApiClientFactory;
import app.tracking.model.Event;
import app.network.EmptyState;
import app.network.EndpointUrlsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import static l.i.Utils.enqueue;

public final class EventReporter {

    /**
     * eventName sends each constant to the server under a name spelled exactly like the constant.
     */
    public enum EventType {
        SHIPMENT_TRACKING_DISABLED,
        SHIPMENT_TRACKING_COMPLETED,
        SHIPMENT_TRACKING_REJECTED,
        SHIPMENT_TRACKING_CANCELLED,
        LOCATION_PERMISSIONS_CHANGED,
        LOCATION_PERMISSIONS_DISABLED,
        LOCATION_PERMISSIONS_ENABLED,
        SHIPMENT_TRACKING_STARTED,
        SHIPMENT_TRACKING_ENDED,
        DRIVER_STARTED_DWELLING,
        DRIVER_PAUSED_DWELLING,
        DRIVER_RESUMED_DWELLING,
        DRIVER_RESET_DWELLING
    }

    /**
     * The pair's first value is the shipment id. Its second value goes to buildEndpointUrl to form
     * the endpoint URL, for both the request and the stored Event.
     */
    public final void sendEvent(final Pair<Long, String> shipmentIdAndUrl, EventType eventType) {
        // The server call takes a list, so the single event is wrapped in a one-element list.
        final List<EventsRequest> eventRequest = CollectionsKt.listOf(new EventsRequest[]{
                new EventsRequest("", shipmentIdAndUrl.getFirst(), timestamp(), eventName(eventType))
        });

        // The event is stored locally whether or not the upload succeeds
        final Ref.ObjectRef<Event> eventRef = new Ref.ObjectRef<>();
        // Created with uploaded false. Only a 2xx response seen by SuccessHandler turns it true
        // before the row is inserted.
        eventRef.element = new Event("",
                shipmentIdAndUrl.getFirst(),
                timestamp(),
                eventName(eventType),
                false,
                EndpointUrlsKt.buildEndpointUrl(shipmentIdAndUrl.getSecond(), EmptyState.INSTANCE)
        );

        // A new API client is built for each call from the configured driver id and signature. The
        // ResponseHandler gets this same ObjectRef, so the callbacks save this exact Event.
        enqueue(new ApiClientFactory().getShipmentApi(
                AppContainer.getAppConfig().getDriverId(),
                AppContainer.getAppConfig().getSignature())
                .postShipmentEvents(EndpointUrlsKt.buildEndpointUrl(shipmentIdAndUrl.getSecond(), EmptyState.INSTANCE), eventRequest), new ResponseHandler(eventRef));
    }

    /**
     * The time now in UTC as yyyy-MM-dd'T'HH:mm:ss'Z', the form DeleteOldDataCoroutine reads back.
     */
    public static String timestamp() {
        // Locale.US keeps the digits ASCII whatever the device locale. A new formatter is made on
        // each call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // Without UTC, the literal Z suffix would label local time as UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public final String eventName(EventType eventType) {
        switch (eventType) {
            case SHIPMENT_TRACKING_DISABLED:
                return "SHIPMENT_TRACKING_DISABLED";
            case LOCATION_PERMISSIONS_CHANGED:
                return "LOCATION_PERMISSIONS_CHANGED";
            case LOCATION_PERMISSIONS_DISABLED:
                return "LOCATION_PERMISSIONS_DISABLED";
            case LOCATION_PERMISSIONS_ENABLED:
                return "LOCATION_PERMISSIONS_ENABLED";
            case SHIPMENT_TRACKING_STARTED:
                return "SHIPMENT_TRACKING_STARTED";
            case SHIPMENT_TRACKING_COMPLETED:
                return "SHIPMENT_TRACKING_COMPLETED";
            case SHIPMENT_TRACKING_REJECTED:
                return "SHIPMENT_TRACKING_REJECTED";
            case SHIPMENT_TRACKING_CANCELLED:
                return "SHIPMENT_TRACKING_CANCELLED";
            case SHIPMENT_TRACKING_ENDED:
                return "SHIPMENT_TRACKING_ENDED";
            case DRIVER_STARTED_DWELLING:
                return "DRIVER_STARTED_DWELLING";
            case DRIVER_PAUSED_DWELLING:
                return "DRIVER_PAUSED_DWELLING";
            case DRIVER_RESUMED_DWELLING:
                return "DRIVER_RESUMED_DWELLING";
            case DRIVER_RESET_DWELLING:
                return "DRIVER_RESET_DWELLING";
            default:
                // Not reached while every constant has a case. A constant added without a case
                // makes eventName throw here.
                throw new NoWhenBranchMatchedException();
        }
    }
}

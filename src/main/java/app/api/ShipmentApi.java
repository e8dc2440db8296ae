package app.api;

import com.melsator.driview.api.model.AcceptTermsRequest;
import com.melsator.driview.api.model.DwellTimeModel;
import com.melsator.driview.api.model.EventsRequest;
import com.melsator.driview.api.model.GeneralResponse;
import com.melsator.driview.api.model.GeofenceTriggeredRequest;
import com.melsator.driview.api.model.LocationUpdateRequest;
import com.melsator.driview.api.model.RequestCVOCApiModel;
import com.melsator.driview.api.model.TermsOfServiceResponse;
import com.melsator.driview.track.locationWorker.HistoryShipment;
import com.melsator.driview.track.model.Shipment;

import java.util.ArrayList;
import java.util.List;

import c0.v;
import f0.d;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Until the merge, the methods whose calls other folders still keep as f0.d (getShipments, the
 * geofence, location and event posts) return f0.d, and uploadAttachments still takes c0.v.b parts.
 */
public interface ShipmentApi {
    @PUT("approve")
    Call<GeneralResponse> approveTerms(@Body AcceptTermsRequest acceptTermsRequest);

    /**
     * limit and page go out as query parameters; for example, getHistory(20, 2) requests
     * history?limit=20&page=2.
     */
    @GET("history")
    Call<HistoryShipment> getHistory(@Query("limit") int i, @Query("page") int i2);

    @GET("shipments")
    d<List<Shipment>> getShipments();

    @GET
    Call<TermsOfServiceResponse> getTermsOfService(@Url String str);

    @POST("events")
    d<GeneralResponse> postEvents(@Body List<EventsRequest> list);

    @POST
    d<GeneralResponse> postGeofenceTriggers(@Url String str, @Body List<GeofenceTriggeredRequest> list);

    @POST
    d<GeneralResponse> postLocationUpdates(@Url String str, @Body ArrayList<LocationUpdateRequest> arrayList);

    @POST
    d<GeneralResponse> postShipmentEvents(@Url String str, @Body List<EventsRequest> list);

    @POST
    Call<GeneralResponse> postDwellTime(@Url String str, @Body DwellTimeModel dwellTimeModel);

    @POST("requestCVOC")
    Call<GeneralResponse> requestCvoc(@Body RequestCVOCApiModel requestCVOCApiModel);

    @Multipart
    @POST
    Call<GeneralResponse> uploadAttachments(@Url String str, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart);

    // The names the callers use for the calls above
    default Call<GeneralResponse> uploadAttachments(String str, v.b firstPart, v.b secondPart) {
        return uploadAttachments(str, firstPart == null ? null : firstPart.a, secondPart == null ? null : secondPart.a);
    }

    default Call<GeneralResponse> sendEvents(List<EventsRequest> list) {
        return postEvents(list);
    }

    default Call<GeneralResponse> postEvents(String str, List<EventsRequest> list) {
        return postShipmentEvents(str, list);
    }

    default d<GeneralResponse> postEventsToUrl(String str, List<EventsRequest> list) {
        return postShipmentEvents(str, list);
    }

    default Call<GeneralResponse> updateLocations(String str, ArrayList<LocationUpdateRequest> arrayList) {
        return postLocationUpdates(str, arrayList);
    }

    default d<GeneralResponse> uploadLocations(String str, ArrayList<LocationUpdateRequest> arrayList) {
        return postLocationUpdates(str, arrayList);
    }

    default d<GeneralResponse> sendGeofenceTriggers(String str, List<GeofenceTriggeredRequest> list) {
        return postGeofenceTriggers(str, list);
    }

    default Call<GeneralResponse> updateDwellTime(String str, DwellTimeModel dwellTimeModel) {
        return postDwellTime(str, dwellTimeModel);
    }

    default Call<GeneralResponse> uploadDwellTime(String str, DwellTimeModel dwellTimeModel) {
        return postDwellTime(str, dwellTimeModel);
    }
}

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
    Call<List<Shipment>> getShipments();

    @GET
    Call<TermsOfServiceResponse> getTermsOfService(@Url String str);

    @POST("events")
    Call<GeneralResponse> postEvents(@Body List<EventsRequest> list);

    @POST
    Call<GeneralResponse> postGeofenceTriggers(@Url String str, @Body List<GeofenceTriggeredRequest> list);

    @POST
    Call<GeneralResponse> postLocationUpdates(@Url String str, @Body ArrayList<LocationUpdateRequest> arrayList);

    @POST
    Call<GeneralResponse> postShipmentEvents(@Url String str, @Body List<EventsRequest> list);

    @POST
    Call<GeneralResponse> postDwellTime(@Url String str, @Body DwellTimeModel dwellTimeModel);

    @POST("requestCVOC")
    Call<GeneralResponse> requestCvoc(@Body RequestCVOCApiModel requestCVOCApiModel);

    @Multipart
    @POST
    Call<GeneralResponse> uploadAttachments(@Url String str, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart);

    // The names the callers use for the calls above
    default Call<GeneralResponse> sendEvents(List<EventsRequest> list) {
        return postEvents(list);
    }

    default Call<GeneralResponse> postEvents(String str, List<EventsRequest> list) {
        return postShipmentEvents(str, list);
    }

    default Call<GeneralResponse> postEventsToUrl(String str, List<EventsRequest> list) {
        return postShipmentEvents(str, list);
    }

    default Call<GeneralResponse> updateLocations(String str, ArrayList<LocationUpdateRequest> arrayList) {
        return postLocationUpdates(str, arrayList);
    }

    default Call<GeneralResponse> uploadLocations(String str, ArrayList<LocationUpdateRequest> arrayList) {
        return postLocationUpdates(str, arrayList);
    }

    default Call<GeneralResponse> sendGeofenceTriggers(String str, List<GeofenceTriggeredRequest> list) {
        return postGeofenceTriggers(str, list);
    }

    default Call<GeneralResponse> updateDwellTime(String str, DwellTimeModel dwellTimeModel) {
        return postDwellTime(str, dwellTimeModel);
    }

    default Call<GeneralResponse> uploadDwellTime(String str, DwellTimeModel dwellTimeModel) {
        return postDwellTime(str, dwellTimeModel);
    }
}

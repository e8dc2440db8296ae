/*
 * Declares the Retrofit calls for shipment work. They fetch shipments, history and terms, and post
 * events, locations, geofence triggers, dwell time and file uploads. Methods with a path in their
 * annotation resolve it against the base URL of the Retrofit that creates the interface. The @Url
 * methods take their address from the caller on each call.
 */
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
     * Both values become query parameters, for example limit 20 and page 2 add ?limit=20&page=2 to
     * the history path.
     */
    @GET("history")
    Call<HistoryShipment> getHistory(@Query("limit") int limit, @Query("page") int page);

    @GET("shipments")
    Call<List<Shipment>> getShipments();

    @GET
    Call<TermsOfServiceResponse> getTermsOfService(@Url String url);

    @POST("events")
    Call<GeneralResponse> postEvents(@Body List<EventsRequest> events);

    /**
     * The caller picks the endpoint per call, and the list is serialized as a JSON array in the
     * body.
     */
    @POST
    Call<GeneralResponse> postGeofenceTriggers(@Url String url, @Body List<GeofenceTriggeredRequest> triggers);

    @POST
    Call<GeneralResponse> postLocationUpdates(@Url String url, @Body ArrayList<LocationUpdateRequest> locations);

    @POST
    Call<GeneralResponse> postShipmentEvents(@Url String url, @Body List<EventsRequest> events);

    @POST
    Call<GeneralResponse> postDwellTime(@Url String url, @Body DwellTimeModel dwellTimeModel);

    @POST("requestCVOC")
    Call<GeneralResponse> requestCvoc(@Body RequestCVOCApiModel requestCVOCApiModel);

    /**
     * The two parts travel as separate sections of one multipart body to the address the caller
     * gives.
     */
    @Multipart
    @POST
    Call<GeneralResponse> uploadAttachments(@Url String url, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart);
}

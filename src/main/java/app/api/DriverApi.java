package app.api;

import com.melsator.driview.api.model.ConfirmDriverRequest;
import com.melsator.driview.api.model.ConfirmDriverResponse;
import com.melsator.driview.api.model.UpdateDriverRequest;
import com.melsator.driview.api.model.UpdateDriverResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Paths resolve against the drivers base URL of whichever Retrofit creates this interface, for
 * example update under v3/drivers/<driverId>/.
 */
public interface DriverApi {
    @PUT("update")
    Call<UpdateDriverResponse> updateDriver(@Body UpdateDriverRequest updateDriverRequest);

    @POST("confirm")
    Call<ConfirmDriverResponse> confirmDriver(@Body ConfirmDriverRequest confirmDriverRequest);
}

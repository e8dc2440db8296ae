/*
 * Declares one Retrofit POST that sends a driver registration body to the relative path register
 * and parses the response.
 */
package app.api;

import com.melsator.driview.api.model.RegisterDriverRequest;
import com.melsator.driview.api.model.RegisterDriverResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterApi {
    @POST("register")
    Call<RegisterDriverResponse> registerDriver(@Body RegisterDriverRequest registerDriverRequest);
}

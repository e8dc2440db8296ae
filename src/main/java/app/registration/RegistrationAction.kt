/*
 * Handles the reply to a driver registration request. A successful reply stores the returned
 * driver id in preferences and passes the confirmation code to the view. An error status passes
 * the HTTP status message instead.
 */
package app.registration

import android.util.Log
import app.driver.core.AppContainer
import com.melsator.driview.api.model.RegisterDriverResponse
import retrofit2.Response

/**
 * Retrofit response handler. Every outcome, including an exception thrown while handling, ends in
 * a call on owner.client.view.
 */
internal class RegistrationAction(private val owner: RegistrationOwner) : (Response<RegisterDriverResponse>) -> Unit {

    override fun invoke(response: Response<RegisterDriverResponse>) {
        try {
            if (response.isSuccessful) {
                // A successful reply with no body throws here and is reported by the catch as a
                // parsing error.
                val registerDriverResponse = requireNotNull(response.body())
                // Written before onSuccess, so the view can already read the new id when it is
                // told of success.
                AppContainer.getPreferencesStore().preferences.edit().putInt("driver_id_key", registerDriverResponse.driverId).apply()
                Log.d("p44", "Got driverId: ${AppContainer.getPreferencesStore().getDriverId()} at RegistrationAction.kt")
                owner.client.view.onSuccess(registerDriverResponse.confirmationCode)
            } else {
                owner.client.view.onError("Error", response.message())
            }
        } catch (e: Exception) {
            owner.client.view.onError("Error", "Error parsing API response")
        }
    }
}

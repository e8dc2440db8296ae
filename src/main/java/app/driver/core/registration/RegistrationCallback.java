/*
 * Implemented by the view held in RegistrationClient; RegistrationResponseCallback reports
 * failures to onError with the headline "Error".
 */
package app.driver.core.registration;

/**
 * What a registration request reports back: the code that was sent, or an error.
 */
public interface RegistrationCallback {
    void onSuccess(String confirmationCode);

    void onError(String headline, String message);
}

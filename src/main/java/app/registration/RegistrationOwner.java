package app.registration;

import app.driver.core.registration.RegistrationClient;

/**
 * Owns a registration request's handlers; presenter is the client they report to.
 */
public class RegistrationOwner {
    public final RegistrationClient presenter;

    public RegistrationOwner(RegistrationClient presenter) {
        this.presenter = presenter;
    }
}

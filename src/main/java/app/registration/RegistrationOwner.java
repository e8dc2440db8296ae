/*
 * Base class whose client is fixed at construction; RegistrationResponseCallback extends it to
 * reach client.view.
 */
package app.registration;

import app.driver.core.registration.RegistrationClient;

/**
 * Owns a registration request's handlers; client is the one they report to.
 */
public class RegistrationOwner {
    public final RegistrationClient client;

    public RegistrationOwner(RegistrationClient client) {
        this.client = client;
    }
}

/*
 * Immutable pair handed to RegistrationOwner; the failure handler in RegistrationResponseCallback
 * reaches the view through client.view.
 */
package app.driver.core.registration;

import android.content.Context;

/**
 * One registration request's context and the view that hears its outcome.
 */
public final class RegistrationClient {
    public final Context context;
    public final RegistrationCallback view;

    public RegistrationClient(Context context, RegistrationCallback view) {
        this.context = context;
        this.view = view;
    }
}

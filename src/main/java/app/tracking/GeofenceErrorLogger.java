/*
 * Logs any error from a geofence upload under the owning component's tag. String.valueOf gives the
 * throwable's toString, or "null" for a null error, and nothing else is done.
 */
package app.tracking;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GeofenceErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final GeofenceContext owner;

    public GeofenceErrorLogger(GeofenceContext geofenceContext) {
        super(1);
        this.owner = geofenceContext;
    }

    @Override
    public Unit invoke(Throwable error) {
        Log.e(this.owner.parent.tag, String.valueOf(error));
        return Unit.INSTANCE;
    }
}

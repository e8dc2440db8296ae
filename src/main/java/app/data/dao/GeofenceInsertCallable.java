package app.data.dao;

import app.tracking.model.Geofence;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class GeofenceInsertCallable implements Callable {
  public final Geofence[] geofences;

  public final GeofenceDaoImpl dao;

  public GeofenceInsertCallable(GeofenceDaoImpl dao,
      Geofence[] geofences) {
    this.dao = dao;
    this.geofences = geofences;
  }

  @Override
  public Object call() {
    // setTransactionSuccessful() is reached only when insert(geofences) returns without throwing.
    // endTransaction() runs on every exit path.
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfGeofence.insert(geofences);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}

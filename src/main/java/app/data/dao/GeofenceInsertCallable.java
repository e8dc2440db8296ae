package app.data.dao;

import app.tracking.model.Geofence;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class GeofenceInsertCallable implements Callable {
  public final Geofence[] geofences;

  public final GeofenceDaoImpl this__GeofenceDaoImpl;

  public GeofenceInsertCallable(GeofenceDaoImpl geofenceDaoImpl,
      Geofence[] geofences) {
    this.this__GeofenceDaoImpl = geofenceDaoImpl;
    this.geofences = geofences;
  }

  @Override
  public Object call() {
    // setTransactionSuccessful() is reached only when insert(geofences) returns without throwing.
    // endTransaction() runs on every exit path.
    this__GeofenceDaoImpl.__db.beginTransaction();
    try {
      this__GeofenceDaoImpl.__insertionAdapterOfGeofence.insert(geofences);
      this__GeofenceDaoImpl.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this__GeofenceDaoImpl.__db.endTransaction();
    }
  }
}

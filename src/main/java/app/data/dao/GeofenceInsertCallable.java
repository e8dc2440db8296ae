package app.data.dao;

import app.tracking.model.Geofence;

import java.util.concurrent.Callable;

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
    // m() is reached only when f(geofences) returns without throwing. g() runs on every exit path.
    this__GeofenceDaoImpl.__db.c();
    try {
      this__GeofenceDaoImpl.__insertionAdapterOfGeofence.f(geofences);
      this__GeofenceDaoImpl.__db.m();
      return s.s_2.a;
    } finally {
      this__GeofenceDaoImpl.__db.g();
    }
  }
}

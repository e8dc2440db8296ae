package app.data.dao;

import app.tracking.model.Geofence;

public final class GeofenceDaoImpl implements GeofenceDao {
  public final x.t.i __db, database;

  public final x.t.e<Geofence> __insertionAdapterOfGeofence;

  public final x.t.d<Geofence> __deletionAdapterOfGeofence;

  public final x.t.d<Geofence> __updateAdapterOfGeofence;

  public GeofenceDaoImpl(x.t.i database) {
    this.__db = this.database = database;
    this.__insertionAdapterOfGeofence = new x.t.e<Geofence>(database) {
      @Override
      public String b() {
        // OR IGNORE leaves an existing clashing row unchanged. Longitude comes before latitude in
        // the column list, and the binds below must keep that order.
        return "INSERT OR IGNORE INTO `geofence` (`geofence_id`,`shipment_id`,`stop_id`,`longitude`,`latitude`,`geofence_radius`,`completed`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(x.v.a.f.f stmt, Geofence value) {
        // geofenceId is a string and may be null, in which case it is bound as SQL NULL.
        if (value.geofenceId == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.geofenceId);
        }
        stmt.f.bindLong(2, value.shipmentId);
        stmt.f.bindLong(3, value.stopId);
        stmt.f.bindDouble(4, value.longitude);
        stmt.f.bindDouble(5, value.latitude);
        stmt.f.bindDouble(6, value.geofenceRadius);
        final int _tmp;
        // completed is stored as 1 for true and 0 for false.
        _tmp = value.completed ? 1 : 0;
        stmt.f.bindLong(7, _tmp);
        if (value.timestamp == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.timestamp);
        }
      }
    };
    this.__deletionAdapterOfGeofence = new x.t.d<Geofence>(database) {
      @Override
      public String b() {
        // With a null geofenceId the WHERE clause compares with NULL, which is never true, so no
        // row is deleted.
        return "DELETE FROM `geofence` WHERE `geofence_id` = ?";
      }

      @Override
      public void d(x.v.a.f.f stmt, Geofence value) {
        if (value.geofenceId == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.geofenceId);
        }
      }
    };
    this.__updateAdapterOfGeofence = new x.t.d<Geofence>(database) {
      @Override
      public String b() {
        // geofenceId is bound at 1 and at 9. A null id matches no row, so the update then changes
        // nothing. OR REPLACE removes any other row the new values would clash with.
        return "UPDATE OR REPLACE `geofence` SET `geofence_id` = ?,`shipment_id` = ?,`stop_id` = ?,`longitude` = ?,`latitude` = ?,`geofence_radius` = ?,`completed` = ?,`timestamp` = ? WHERE `geofence_id` = ?";
      }

      @Override
      public void d(x.v.a.f.f stmt, Geofence value) {
        if (value.geofenceId == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.geofenceId);
        }
        stmt.f.bindLong(2, value.shipmentId);
        stmt.f.bindLong(3, value.stopId);
        stmt.f.bindDouble(4, value.longitude);
        stmt.f.bindDouble(5, value.latitude);
        stmt.f.bindDouble(6, value.geofenceRadius);
        final int _tmp;
        _tmp = value.completed ? 1 : 0;
        stmt.f.bindLong(7, _tmp);
        if (value.timestamp == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.timestamp);
        }
        if (value.geofenceId == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.geofenceId);
        }
      }
    };
  }
}

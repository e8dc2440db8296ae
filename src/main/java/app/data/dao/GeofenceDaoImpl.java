/*
 * Builds the Room insert, delete and update statements for the geofence table against one
 * RoomDatabase. Geofences are keyed by the string geofenceId, which is bound as SQL NULL when
 * null. Coordinates and radius are bound as doubles, and completed as 1 or 0.
 * GeofenceInsertCallable runs the insert adapter inside a transaction on __db.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tracking.model.Geofence;

public final class GeofenceDaoImpl implements GeofenceDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Geofence> __insertionAdapterOfGeofence;

  public final EntityDeletionOrUpdateAdapter<Geofence> __deletionAdapterOfGeofence;

  public final EntityDeletionOrUpdateAdapter<Geofence> __updateAdapterOfGeofence;

  public GeofenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofence = new EntityInsertionAdapter<Geofence>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a geofence that would break a constraint and keeps the existing row, so
        // inserting the same geofence twice changes nothing.
        return "INSERT OR IGNORE INTO `geofence` (`geofence_id`,`shipment_id`,`stop_id`,`longitude`,`latitude`,`geofence_radius`,`completed`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Geofence value) {
        if (value.geofenceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.geofenceId);
        }
        stmt.bindLong(2, value.shipmentId);
        stmt.bindLong(3, value.stopId);
        // Longitude is bound at 4 and latitude at 5, as in the column list. Both are doubles, so
        // swapping them would compile and store transposed coordinates.
        stmt.bindDouble(4, value.longitude);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.geofenceRadius);
        final int _tmp;
        // completed becomes 1 for true and 0 for false.
        _tmp = value.completed ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.timestamp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.timestamp);
        }
      }
    };
    this.__deletionAdapterOfGeofence = new EntityDeletionOrUpdateAdapter<Geofence>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `geofence` WHERE `geofence_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Geofence value) {
        // A null geofenceId binds NULL, and in SQL geofence_id = NULL is never true. Deleting an
        // entity with no id therefore removes no rows.
        if (value.geofenceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.geofenceId);
        }
      }
    };
    this.__updateAdapterOfGeofence = new EntityDeletionOrUpdateAdapter<Geofence>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `geofence` SET `geofence_id` = ?,`shipment_id` = ?,`stop_id` = ?,`longitude` = ?,`latitude` = ?,`geofence_radius` = ?,`completed` = ?,`timestamp` = ? WHERE `geofence_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Geofence value) {
        if (value.geofenceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.geofenceId);
        }
        stmt.bindLong(2, value.shipmentId);
        stmt.bindLong(3, value.stopId);
        stmt.bindDouble(4, value.longitude);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.geofenceRadius);
        final int _tmp;
        _tmp = value.completed ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.timestamp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.timestamp);
        }
        // Index 9 is the WHERE key. As with delete, a null geofenceId binds NULL here, and the
        // update matches nothing.
        if (value.geofenceId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.geofenceId);
        }
      }
    };
  }
}

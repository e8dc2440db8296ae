/*
 * Maps Stop objects onto the stop table with Room insert, delete and update adapters built once in
 * the constructor around one database. Stops are keyed by the caller-supplied stopId, which every
 * adapter binds as a plain number with no nullif and no null check. Each stop row carries its
 * shipment_id, address lines, coordinates and geofence radius. Each bind fills the ? placeholders
 * by 1-based position in the column order of its SQL, so adding a column means changing the SQL
 * and every bind together.
 */
package app.data.dao;

import app.tracking.model.Stop;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StopDaoImpl implements StopDao {
  public final RoomDatabase __db;

  /**
   * Used by StopBatchInsert, which wraps its array insert in a transaction.
   */
  public final EntityInsertionAdapter<Stop> __insertionAdapterOfStop;

  public final EntityDeletionOrUpdateAdapter<Stop> __deletionAdapterOfStop;

  public final EntityDeletionOrUpdateAdapter<Stop> __updateAdapterOfStop;

  public StopDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfStop = new EntityInsertionAdapter<Stop>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a stop whose stop_id or other unique value already exists is skipped.
        // Inserting fresh data for a known stop therefore leaves the old row, completed flag
        // included, in place; only the update adapter overwrites it.
        return "INSERT OR IGNORE INTO `stop` (`stop_id`,`shipment_id`,`accuracy_in_meters`,`address1`,`address2`,`address3`,`city`,`state`,`stop_name`,`stop_number`,`local_time_zone_identifier`,`tracking_interval`,`longitude`,`latitude`,`geofence_radius`,`completed`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stop entity) {
        statement.bindLong(1, entity.stopId);
        statement.bindLong(2, entity.shipmentId);
        // accuracyInMeters, longitude, latitude and geofenceRadius are stored as doubles, and
        // stopNumber as an integer.
        statement.bindDouble(3, entity.accuracyInMeters);
        if (entity.address1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.address1);
        }
        if (entity.address2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.address2);
        }
        if (entity.address3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.address3);
        }
        if (entity.city == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.city);
        }
        if (entity.state == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.state);
        }
        if (entity.stopName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.stopName);
        }
        statement.bindLong(10, entity.stopNumber);
        if (entity.localTimeZoneIdentifier == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.localTimeZoneIdentifier);
        }
        // trackingInterval is stored as text rather than a number, and may be NULL.
        if (entity.trackingInterval == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.trackingInterval);
        }
        statement.bindDouble(13, entity.longitude);
        statement.bindDouble(14, entity.latitude);
        statement.bindDouble(15, entity.geofenceRadius);
        final int _tmp;
        _tmp = entity.completed ? 1 : 0;
        statement.bindLong(16, _tmp);
        if (entity.timestamp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.timestamp);
        }
      }
    };
    this.__deletionAdapterOfStop = new EntityDeletionOrUpdateAdapter<Stop>(__db) {
      @Override
      public String createQuery() {
        // Deletion needs only stopId; every other field of the passed Stop is ignored.
        return "DELETE FROM `stop` WHERE `stop_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stop entity) {
        statement.bindLong(1, entity.stopId);
      }
    };
    this.__updateAdapterOfStop = new EntityDeletionOrUpdateAdapter<Stop>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a unique-constraint clash with another row delete that row instead of
        // failing the update.
        return "UPDATE OR REPLACE `stop` SET `stop_id` = ?,`shipment_id` = ?,`accuracy_in_meters` = ?,`address1` = ?,`address2` = ?,`address3` = ?,`city` = ?,`state` = ?,`stop_name` = ?,`stop_number` = ?,`local_time_zone_identifier` = ?,`tracking_interval` = ?,`longitude` = ?,`latitude` = ?,`geofence_radius` = ?,`completed` = ?,`timestamp` = ? WHERE `stop_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Stop entity) {
        statement.bindLong(1, entity.stopId);
        statement.bindLong(2, entity.shipmentId);
        statement.bindDouble(3, entity.accuracyInMeters);
        if (entity.address1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.address1);
        }
        if (entity.address2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.address2);
        }
        if (entity.address3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.address3);
        }
        if (entity.city == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.city);
        }
        if (entity.state == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.state);
        }
        if (entity.stopName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.stopName);
        }
        statement.bindLong(10, entity.stopNumber);
        if (entity.localTimeZoneIdentifier == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.localTimeZoneIdentifier);
        }
        if (entity.trackingInterval == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.trackingInterval);
        }
        statement.bindDouble(13, entity.longitude);
        statement.bindDouble(14, entity.latitude);
        statement.bindDouble(15, entity.geofenceRadius);
        final int _tmp;
        _tmp = entity.completed ? 1 : 0;
        statement.bindLong(16, _tmp);
        if (entity.timestamp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.timestamp);
        }
        // The WHERE key reads the same stopId as position 1, so the update rewrites the other
        // sixteen columns of that stop but never its id. A stopId with no stored row changes
        // nothing.
        statement.bindLong(18, entity.stopId);
      }
    };
  }
}

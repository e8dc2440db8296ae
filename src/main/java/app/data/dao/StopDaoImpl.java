package app.data.dao;

import app.tracking.model.Stop;
import x.t.d;
import x.t.e;
import x.t.i;
import x.v.a.f.f;

/**
 * Adapters for the stop table; each stop row carries the shipment_id it belongs to.
 */
public final class StopDaoImpl implements StopDao {
  public final i __db, database;

  public final e<Stop> __insertionAdapterOfStop;

  public final d<Stop> __deletionAdapterOfStop;

  public final d<Stop> __updateAdapterOfStop;

  public StopDaoImpl(i __db) {
    this.__db = this.database = __db;
    __insertionAdapterOfStop = new e<Stop>(__db) {
      @Override
      public String b() {
        // OR IGNORE means a stop whose stop_id or other unique value clashes is skipped, so
        // inserting it again leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `stop` (`stop_id`,`shipment_id`,`accuracy_in_meters`,`address1`,`address2`,`address3`,`city`,`state`,`stop_name`,`stop_number`,`local_time_zone_identifier`,`tracking_interval`,`longitude`,`latitude`,`geofence_radius`,`completed`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f statement, Stop entity) {
        statement.f.bindLong(1, entity.stopId);
        statement.f.bindLong(2, entity.shipmentId);
        // accuracyInMeters, the coordinates and geofenceRadius are all bound as doubles.
        statement.f.bindDouble(3, entity.accuracyInMeters);
        if (entity.address1 == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, entity.address1);
        }
        if (entity.address2 == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, entity.address2);
        }
        if (entity.address3 == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, entity.address3);
        }
        if (entity.city == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, entity.city);
        }
        if (entity.state == null) {
          statement.f.bindNull(8);
        } else {
          statement.f.bindString(8, entity.state);
        }
        if (entity.stopName == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, entity.stopName);
        }
        statement.f.bindLong(10, entity.stopNumber);
        if (entity.localTimeZoneIdentifier == null) {
          statement.f.bindNull(11);
        } else {
          statement.f.bindString(11, entity.localTimeZoneIdentifier);
        }
        if (entity.trackingInterval == null) {
          statement.f.bindNull(12);
        } else {
          statement.f.bindString(12, entity.trackingInterval);
        }
        // The column list puts longitude (13) before latitude (14). Swapping these binds would
        // store the coordinates transposed with no error.
        statement.f.bindDouble(13, entity.longitude);
        statement.f.bindDouble(14, entity.latitude);
        statement.f.bindDouble(15, entity.geofenceRadius);
        final int _tmp;
        // Stored as 1 when completed and 0 otherwise.
        _tmp = entity.completed ? 1 : 0;
        statement.f.bindLong(16, _tmp);
        if (entity.timestamp == null) {
          statement.f.bindNull(17);
        } else {
          statement.f.bindString(17, entity.timestamp);
        }
      }
    };
    this.__deletionAdapterOfStop = new d<Stop>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `stop` WHERE `stop_id` = ?";
      }

      @Override
      public void d(f statement, Stop entity) {
        statement.f.bindLong(1, entity.stopId);
      }
    };
    this.__updateAdapterOfStop = new d<Stop>(__db) {
      @Override
      public String b() {
        // OR REPLACE removes any other row that the new values clash with before the update.
        return "UPDATE OR REPLACE `stop` SET `stop_id` = ?,`shipment_id` = ?,`accuracy_in_meters` = ?,`address1` = ?,`address2` = ?,`address3` = ?,`city` = ?,`state` = ?,`stop_name` = ?,`stop_number` = ?,`local_time_zone_identifier` = ?,`tracking_interval` = ?,`longitude` = ?,`latitude` = ?,`geofence_radius` = ?,`completed` = ?,`timestamp` = ? WHERE `stop_id` = ?";
      }

      @Override
      public void d(f statement, Stop entity) {
        statement.f.bindLong(1, entity.stopId);
        statement.f.bindLong(2, entity.shipmentId);
        statement.f.bindDouble(3, entity.accuracyInMeters);
        if (entity.address1 == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, entity.address1);
        }
        if (entity.address2 == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, entity.address2);
        }
        if (entity.address3 == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, entity.address3);
        }
        if (entity.city == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, entity.city);
        }
        if (entity.state == null) {
          statement.f.bindNull(8);
        } else {
          statement.f.bindString(8, entity.state);
        }
        if (entity.stopName == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, entity.stopName);
        }
        statement.f.bindLong(10, entity.stopNumber);
        if (entity.localTimeZoneIdentifier == null) {
          statement.f.bindNull(11);
        } else {
          statement.f.bindString(11, entity.localTimeZoneIdentifier);
        }
        if (entity.trackingInterval == null) {
          statement.f.bindNull(12);
        } else {
          statement.f.bindString(12, entity.trackingInterval);
        }
        statement.f.bindDouble(13, entity.longitude);
        statement.f.bindDouble(14, entity.latitude);
        statement.f.bindDouble(15, entity.geofenceRadius);
        final int _tmp;
        _tmp = entity.completed ? 1 : 0;
        statement.f.bindLong(16, _tmp);
        if (entity.timestamp == null) {
          statement.f.bindNull(17);
        } else {
          statement.f.bindString(17, entity.timestamp);
        }
        // The WHERE uses the same stopId as position 1, so an update cannot change a stop's id. A
        // stopId with no stored row changes nothing.
        statement.f.bindLong(18, entity.stopId);
      }
    };
  }
}

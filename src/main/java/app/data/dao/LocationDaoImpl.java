package app.data.dao;

import app.tracking.model.Location2;
import x.t.d;
import x.t.e;
import x.t.i;
import x.v.a.f.f;

/**
 * Adapters for the location table. Only the insert turns an id of 0 into NULL; delete and update
 * bind locationId as it is.
 */
public final class LocationDaoImpl implements LocationDao {
  public final i database;

  public final e<Location2> __insertionAdapterOfLocation2;

  public final d<Location2> __deletionAdapterOfLocation2;

  public final d<Location2> updateAdapter;

  public LocationDaoImpl(i __db) {
    this.database = __db;
    __insertionAdapterOfLocation2 = new e<Location2>(__db) {
      @Override
      public String b() {
        // OR IGNORE keeps the stored row on conflict. The 13 values follow the column list, so a
        // new column needs both a list entry and a matching bind.
        return "INSERT OR IGNORE INTO `location` (`location_id`,`accuracy`,`altitude`,`latitude`,`longitude`,`source`,`utc_timestamp`,`is_uploaded`,`timestamp`,`direction`,`shipmentId`,`shipment_origin`,`status_update_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f statement, Location2 entity) {
        // An id of 0 becomes NULL so SQLite assigns a new one
        statement.f.bindLong(1, entity.locationId);
        statement.f.bindLong(2, entity.accuracy);
        statement.f.bindLong(3, entity.altitude);
        statement.f.bindDouble(4, entity.latitude);
        statement.f.bindDouble(5, entity.longitude);
        if (entity.source == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, entity.source);
        }
        if (entity.utcTimestamp == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, entity.utcTimestamp);
        }
        final int _tmp;
        // Stored as 1 when uploaded and 0 otherwise.
        _tmp = entity.isUploaded ? 1 : 0;
        statement.f.bindLong(8, _tmp);
        if (entity.timestamp == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, entity.timestamp);
        }
        if (entity.direction == null) {
          statement.f.bindNull(10);
        } else {
          statement.f.bindString(10, entity.direction);
        }
        statement.f.bindLong(11, entity.shipmentId);
        statement.f.bindLong(12, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.f.bindNull(13);
        } else {
          statement.f.bindString(13, entity.statusUpdateUrl);
        }
      }
    };
    this.__deletionAdapterOfLocation2 = new d<Location2>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `location` WHERE `location_id` = ?";
      }

      @Override
      public void d(f statement, Location2 entity) {
        // With locationId 0 this deletes only a row whose stored id is 0.
        statement.f.bindLong(1, entity.locationId);
      }
    };
    this.updateAdapter = new d<Location2>(__db) {
      @Override
      public String b() {
        // OR REPLACE means rows that the new values clash with on a unique constraint are removed
        // before the update.
        return "UPDATE OR REPLACE `location` SET `location_id` = ?,`accuracy` = ?,`altitude` = ?,`latitude` = ?,`longitude` = ?,`source` = ?,`utc_timestamp` = ?,`is_uploaded` = ?,`timestamp` = ?,`direction` = ?,`shipmentId` = ?,`shipment_origin` = ?,`status_update_url` = ? WHERE `location_id` = ?";
      }

      @Override
      public void d(f statement, Location2 entity) {
        statement.f.bindLong(1, entity.locationId);
        statement.f.bindLong(2, entity.accuracy);
        statement.f.bindLong(3, entity.altitude);
        statement.f.bindDouble(4, entity.latitude);
        statement.f.bindDouble(5, entity.longitude);
        if (entity.source == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, entity.source);
        }
        if (entity.utcTimestamp == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, entity.utcTimestamp);
        }
        final int _tmp;
        _tmp = entity.isUploaded ? 1 : 0;
        statement.f.bindLong(8, _tmp);
        if (entity.timestamp == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, entity.timestamp);
        }
        if (entity.direction == null) {
          statement.f.bindNull(10);
        } else {
          statement.f.bindString(10, entity.direction);
        }
        statement.f.bindLong(11, entity.shipmentId);
        statement.f.bindLong(12, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.f.bindNull(13);
        } else {
          statement.f.bindString(13, entity.statusUpdateUrl);
        }
        // This is the same value as position 1, so the row keeps its id. An id of 0 matches only a
        // row stored with 0.
        statement.f.bindLong(14, entity.locationId);
      }
    };
  }
}

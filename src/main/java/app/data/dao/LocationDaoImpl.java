/*
 * Maps LocationEntity objects onto the location table through Room insert, delete and update
 * adapters, each created once in the constructor. On insert, the SQL itself turns a zero
 * location_id into NULL so that new fixes get a fresh key, and conflicting rows are skipped.
 * Update rewrites all thirteen columns of the row whose id matches, and delete removes a row by
 * id. Each bind method fills the ? placeholders by 1-based position in the column order of its
 * SQL.
 */
package app.data.dao;

import app.tracking.model.LocationEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDaoImpl implements LocationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  public final EntityDeletionOrUpdateAdapter<LocationEntity> __deletionAdapterOfLocationEntity;

  public final EntityDeletionOrUpdateAdapter<LocationEntity> __updateAdapterOfLocationEntity;

  public LocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a row that clashes with an existing key or unique constraint, so an
        // entity with a nonzero id that is already stored is kept unchanged, not refreshed.
        return "INSERT OR IGNORE INTO `location` (`location_id`,`accuracy`,`altitude`,`latitude`,`longitude`,`source`,`utc_timestamp`,`is_uploaded`,`timestamp`,`direction`,`shipmentId`,`shipment_origin`,`status_update_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocationEntity entity) {
        // An id of 0 becomes NULL so SQLite assigns a new one
        statement.bindLong(1, entity.locationId);
        // accuracy and altitude are bound as integers, while latitude and longitude are bound as
        // doubles, so fractional accuracy or altitude cannot reach the table through this path.
        statement.bindLong(2, entity.accuracy);
        statement.bindLong(3, entity.altitude);
        statement.bindDouble(4, entity.latitude);
        statement.bindDouble(5, entity.longitude);
        if (entity.source == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.source);
        }
        if (entity.utcTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.utcTimestamp);
        }
        final int _tmp;
        _tmp = entity.isUploaded ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.timestamp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.timestamp);
        }
        if (entity.direction == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.direction);
        }
        // shipmentId and shipmentOrigin have no null check and are always written as numbers.
        statement.bindLong(11, entity.shipmentId);
        statement.bindLong(12, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.statusUpdateUrl);
        }
      }
    };
    this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `location` WHERE `location_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocationEntity entity) {
        // Unlike insert, delete has no nullif, so an entity whose locationId is still 0 deletes
        // only a row whose id is literally 0.
        statement.bindLong(1, entity.locationId);
      }
    };
    this.__updateAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update win a unique-constraint clash by deleting the other row
        // involved.
        return "UPDATE OR REPLACE `location` SET `location_id` = ?,`accuracy` = ?,`altitude` = ?,`latitude` = ?,`longitude` = ?,`source` = ?,`utc_timestamp` = ?,`is_uploaded` = ?,`timestamp` = ?,`direction` = ?,`shipmentId` = ?,`shipment_origin` = ?,`status_update_url` = ? WHERE `location_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocationEntity entity) {
        // The id is bound raw here rather than through nullif, and bound again at position 14 for
        // the WHERE. An update therefore keeps the row's key, and an unsaved entity with id 0
        // matches no row unless some row has id 0.
        statement.bindLong(1, entity.locationId);
        statement.bindLong(2, entity.accuracy);
        statement.bindLong(3, entity.altitude);
        statement.bindDouble(4, entity.latitude);
        statement.bindDouble(5, entity.longitude);
        if (entity.source == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.source);
        }
        if (entity.utcTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.utcTimestamp);
        }
        final int _tmp;
        _tmp = entity.isUploaded ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.timestamp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.timestamp);
        }
        if (entity.direction == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.direction);
        }
        statement.bindLong(11, entity.shipmentId);
        statement.bindLong(12, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.statusUpdateUrl);
        }
        statement.bindLong(14, entity.locationId);
      }
    };
  }
}

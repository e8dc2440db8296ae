/*
 * Maps GeofenceTrigger objects onto the geofence_trigger table through three Room adapters, each
 * built once in the constructor around the given database. The insertion adapter writes all seven
 * columns and skips rows that conflict. The update adapter rewrites every column of the row whose
 * id matches the trigger's id, and the deletion adapter removes a row by id. Each adapter's bind
 * fills the ? placeholders by 1-based position in the order its SQL lists the columns, so the SQL
 * text and the bind order must change together.
 */
package app.data.dao;

import app.tracking.model.GeofenceTrigger;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeofenceTriggerDaoImpl implements GeofenceTriggerDao {
  public final RoomDatabase __db;

  /**
   * OR IGNORE means a row that breaks the primary key or a unique constraint is dropped without
   * error, so inserting an already stored trigger again leaves the stored row as it was.
   */
  public final EntityInsertionAdapter<GeofenceTrigger> __insertionAdapterOfGeofenceTrigger;

  public final EntityDeletionOrUpdateAdapter<GeofenceTrigger> __deletionAdapterOfGeofenceTrigger;

  public final EntityDeletionOrUpdateAdapter<GeofenceTrigger> __updateAdapterOfGeofenceTrigger;

  public GeofenceTriggerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfGeofenceTrigger = new EntityInsertionAdapter<GeofenceTrigger>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `geofence_trigger` (`geofence_trigger_id`,`location_id`,`geofence_id`,`direction`,`is_uploaded`,`timestamp`,`status_update_url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GeofenceTrigger entity) {
        // A null triggerId binds SQL NULL; if geofence_trigger_id is an integer primary key,
        // SQLite then picks the id itself.
        if (entity.triggerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.triggerId);
        }
        // locationId is bound as a number with no null check, so this path never writes NULL into
        // location_id.
        statement.bindLong(2, entity.locationId);
        if (entity.geofenceId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.geofenceId);
        }
        if (entity.direction == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.direction);
        }
        // Booleans are stored as 0/1
        final int _tmp;
        _tmp = entity.isUploaded ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.timestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.timestamp);
        }
        if (entity.statusUpdateUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.statusUpdateUrl);
        }
      }
    };
    this.__deletionAdapterOfGeofenceTrigger = new EntityDeletionOrUpdateAdapter<GeofenceTrigger>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `geofence_trigger` WHERE `geofence_trigger_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GeofenceTrigger entity) {
        // With a null triggerId the WHERE becomes geofence_trigger_id = NULL, which is never true
        // in SQL, so nothing is deleted.
        if (entity.triggerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.triggerId);
        }
      }
    };
    this.__updateAdapterOfGeofenceTrigger = new EntityDeletionOrUpdateAdapter<GeofenceTrigger>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values collide with a unique constraint held by another row,
        // SQLite deletes that other row so the update can go ahead.
        return "UPDATE OR REPLACE `geofence_trigger` SET `geofence_trigger_id` = ?,`location_id` = ?,`geofence_id` = ?,`direction` = ?,`is_uploaded` = ?,`timestamp` = ?,`status_update_url` = ? WHERE `geofence_trigger_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GeofenceTrigger entity) {
        // Positions 1 and 8 come from the same field, so an update never moves a row to a new id,
        // and a null id updates nothing.
        if (entity.triggerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.triggerId);
        }
        statement.bindLong(2, entity.locationId);
        if (entity.geofenceId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.geofenceId);
        }
        if (entity.direction == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.direction);
        }
        final int _tmp;
        _tmp = entity.isUploaded ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.timestamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.timestamp);
        }
        if (entity.statusUpdateUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.statusUpdateUrl);
        }
        // Key for the WHERE clause
        if (entity.triggerId == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.triggerId);
        }
      }
    };
  }
}

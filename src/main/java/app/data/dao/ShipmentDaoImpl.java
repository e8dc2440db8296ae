/*
 * Holds the SQL for the shipment table: entity adapters for insert, update and delete, plus five
 * fixed statements that change tracking and status in bulk or delete by id. Everything is built in
 * the constructor around one database and exposed as public fields, which ShipmentBatchInsert uses
 * to run its insert inside a transaction. The adapters bind ? placeholders by 1-based position in
 * the column order of their SQL. Each SharedSQLiteStatement is a reusable compiled statement that
 * callers acquire, bind, execute and release.
 */
package app.data.dao;

import app.tracking.model.ShipmentEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShipmentDaoImpl implements ShipmentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ShipmentEntity> __insertionAdapterOfShipmentEntity;

  public final EntityDeletionOrUpdateAdapter<ShipmentEntity> __deletionAdapterOfShipmentEntity;

  public final EntityDeletionOrUpdateAdapter<ShipmentEntity> __updateAdapterOfShipmentEntity;

  /**
   * Switches tracking off for every shipment, whatever its origin.
   */
  public final SharedSQLiteStatement clearAllTracking;

  /**
   * This statement and the next switch tracking off only for shipments whose shipment_origin is 1
   * or 2 respectively, leaving rows with other origins untouched.
   */
  public final SharedSQLiteStatement clearTrackingOrigin1;

  public final SharedSQLiteStatement clearTrackingOrigin2;

  /**
   * Takes one parameter, the shipment id at position 1, and in a single statement stops tracking
   * and writes the fixed status and reason codes.
   */
  public final SharedSQLiteStatement markShipmentCompleted;

  /**
   * Deletes by bare id at position 1, so the caller needs no ShipmentEntity, unlike the deletion
   * adapter.
   */
  public final SharedSQLiteStatement deleteShipmentStatement;

  public ShipmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfShipmentEntity = new EntityInsertionAdapter<ShipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, unlike the stop and location inserts, which ignore conflicts: when a
        // shipment id already exists, the old row is deleted and the new one is inserted, so
        // inserting again overwrites every column.
        return "INSERT OR REPLACE INTO `shipment` (`shipment_id`,`bol`,`carrier`,`customer_image_url`,`customer_name`,`status_code`,`status_reason_code`,`sort_index`,`timestamp`,`tracking_on`,`shipment_origin`,`status_update_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShipmentEntity entity) {
        // shipmentId, sortIndex, trackingOn and shipmentOrigin are bound with no null check;
        // trackingOn is stored as a number, which the clear statements below reset to 0.
        statement.bindLong(1, entity.shipmentId);
        if (entity.bol == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.bol);
        }
        if (entity.carrier == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.carrier);
        }
        if (entity.customerImageUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.customerImageUrl);
        }
        if (entity.customerName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.customerName);
        }
        if (entity.statusCode == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.statusCode);
        }
        if (entity.statusReasonCode == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.statusReasonCode);
        }
        statement.bindLong(8, entity.sortIndex);
        if (entity.timestamp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.timestamp);
        }
        statement.bindLong(10, entity.trackingOn);
        statement.bindLong(11, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.statusUpdateUrl);
        }
      }
    };
    this.__deletionAdapterOfShipmentEntity = new EntityDeletionOrUpdateAdapter<ShipmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipment` WHERE `shipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShipmentEntity entity) {
        statement.bindLong(1, entity.shipmentId);
      }
    };
    this.__updateAdapterOfShipmentEntity = new EntityDeletionOrUpdateAdapter<ShipmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `shipment` SET `shipment_id` = ?,`bol` = ?,`carrier` = ?,`customer_image_url` = ?,`customer_name` = ?,`status_code` = ?,`status_reason_code` = ?,`sort_index` = ?,`timestamp` = ?,`tracking_on` = ?,`shipment_origin` = ?,`status_update_url` = ? WHERE `shipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShipmentEntity entity) {
        // Positions 1 and 13 both read shipmentId, so an update cannot change the key. It rewrites
        // every other column of that row and writes NULL wherever a field is null.
        statement.bindLong(1, entity.shipmentId);
        if (entity.bol == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.bol);
        }
        if (entity.carrier == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.carrier);
        }
        if (entity.customerImageUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.customerImageUrl);
        }
        if (entity.customerName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.customerName);
        }
        if (entity.statusCode == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.statusCode);
        }
        if (entity.statusReasonCode == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.statusReasonCode);
        }
        statement.bindLong(8, entity.sortIndex);
        if (entity.timestamp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.timestamp);
        }
        statement.bindLong(10, entity.trackingOn);
        statement.bindLong(11, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.statusUpdateUrl);
        }
        statement.bindLong(13, entity.shipmentId);
      }
    };
    this.clearAllTracking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shipment SET tracking_on = 0";
        return _query;
      }
    };
    this.clearTrackingOrigin1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shipment SET tracking_on = 0 WHERE shipment_origin = 1";
        return _query;
      }
    };
    this.clearTrackingOrigin2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shipment SET tracking_on = 0 WHERE shipment_origin = 2";
        return _query;
      }
    };
    this.markShipmentCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shipment SET tracking_on = 0, status_code = 'COMPLETED', status_reason_code = 'DEPARTED_FINAL_STOP' WHERE shipment_id = ?";
        return _query;
      }
    };
    this.deleteShipmentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shipment WHERE shipment_id = ?";
      }
    };
  }
}

package app.data.dao;

import app.tracking.model.Shipment2;
import x.t.d;
import x.t.e;
import x.t.i;
import x.t.m;
import x.v.a.f.f;

/**
 * Holds the adapters and fixed UPDATE statements for the shipment table.
 */
public final class ShipmentDaoImpl implements ShipmentDao {
  public final i __db, database;

  public final e<Shipment2> __insertionAdapterOfShipment2;

  public final d<Shipment2> __deletionAdapterOfShipment2;

  public final d<Shipment2> updateAdapter;

  public final m clearAllTracking;

  public final m clearTrackingOrigin1;

  public final m clearTrackingOrigin2;

  public final m markShipmentCompleted;

  public final m deleteShipmentStatement;

  public ShipmentDaoImpl(i __db) {
    this.__db = this.database = __db;
    __insertionAdapterOfShipment2 = new e<Shipment2>(__db) {
      @Override
      public String b() {
        // Unlike the other tables' inserts this uses OR REPLACE, so a shipment with a stored
        // shipment_id replaces that row. Every column then takes the entity's value, nulls
        // included.
        return "INSERT OR REPLACE INTO `shipment` (`shipment_id`,`bol`,`carrier`,`customer_image_url`,`customer_name`,`status_code`,`status_reason_code`,`sort_index`,`timestamp`,`tracking_on`,`shipment_origin`,`status_update_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f statement, Shipment2 entity) {
        statement.f.bindLong(1, entity.shipmentId);
        if (entity.bol == null) {
          statement.f.bindNull(2);
        } else {
          statement.f.bindString(2, entity.bol);
        }
        if (entity.carrier == null) {
          statement.f.bindNull(3);
        } else {
          statement.f.bindString(3, entity.carrier);
        }
        if (entity.customerImageUrl == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, entity.customerImageUrl);
        }
        if (entity.customerName == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, entity.customerName);
        }
        if (entity.statusCode == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, entity.statusCode);
        }
        if (entity.statusReasonCode == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, entity.statusReasonCode);
        }
        statement.f.bindLong(8, entity.sortIndex);
        if (entity.timestamp == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, entity.timestamp);
        }
        // This is stored as an integer, and the statements below set it to 0.
        statement.f.bindLong(10, entity.trackingOn);
        statement.f.bindLong(11, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.f.bindNull(12);
        } else {
          statement.f.bindString(12, entity.statusUpdateUrl);
        }
      }
    };
    this.__deletionAdapterOfShipment2 = new d<Shipment2>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `shipment` WHERE `shipment_id` = ?";
      }

      @Override
      public void d(f statement, Shipment2 entity) {
        statement.f.bindLong(1, entity.shipmentId);
      }
    };
    this.updateAdapter = new d<Shipment2>(__db) {
      @Override
      public String b() {
        return "UPDATE OR REPLACE `shipment` SET `shipment_id` = ?,`bol` = ?,`carrier` = ?,`customer_image_url` = ?,`customer_name` = ?,`status_code` = ?,`status_reason_code` = ?,`sort_index` = ?,`timestamp` = ?,`tracking_on` = ?,`shipment_origin` = ?,`status_update_url` = ? WHERE `shipment_id` = ?";
      }

      @Override
      public void d(f statement, Shipment2 entity) {
        statement.f.bindLong(1, entity.shipmentId);
        if (entity.bol == null) {
          statement.f.bindNull(2);
        } else {
          statement.f.bindString(2, entity.bol);
        }
        if (entity.carrier == null) {
          statement.f.bindNull(3);
        } else {
          statement.f.bindString(3, entity.carrier);
        }
        if (entity.customerImageUrl == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, entity.customerImageUrl);
        }
        if (entity.customerName == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, entity.customerName);
        }
        if (entity.statusCode == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, entity.statusCode);
        }
        if (entity.statusReasonCode == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, entity.statusReasonCode);
        }
        statement.f.bindLong(8, entity.sortIndex);
        if (entity.timestamp == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, entity.timestamp);
        }
        statement.f.bindLong(10, entity.trackingOn);
        statement.f.bindLong(11, entity.shipmentOrigin);
        if (entity.statusUpdateUrl == null) {
          statement.f.bindNull(12);
        } else {
          statement.f.bindString(12, entity.statusUpdateUrl);
        }
        // The WHERE key equals the SET value at position 1, so an update never moves a shipment to
        // another id.
        statement.f.bindLong(13, entity.shipmentId);
      }
    };
    this.clearAllTracking = new m(__db) {
      @Override
      public String b() {
        // There is no WHERE, so every shipment row gets tracking_on 0, whatever its origin.
        final String _query = "UPDATE shipment SET tracking_on = 0";
        return _query;
      }
    };
    this.clearTrackingOrigin1 = new m(__db) {
      @Override
      public String b() {
        // Only rows with shipment_origin 1 change; all other origins keep their tracking_on.
        final String _query = "UPDATE shipment SET tracking_on = 0 WHERE shipment_origin = 1";
        return _query;
      }
    };
    this.clearTrackingOrigin2 = new m(__db) {
      @Override
      public String b() {
        // Only rows with shipment_origin 2 change; all other origins keep their tracking_on.
        final String _query = "UPDATE shipment SET tracking_on = 0 WHERE shipment_origin = 2";
        return _query;
      }
    };
    this.markShipmentCompleted = new m(__db) {
      @Override
      public String b() {
        // The single placeholder is the shipment_id. Only that row changes, and tracking_on,
        // status_code and status_reason_code are overwritten together.
        final String _query = "UPDATE shipment SET tracking_on = 0, status_code = 'COMPLETED', status_reason_code = 'DEPARTED_FINAL_STOP' WHERE shipment_id = ?";
        return _query;
      }
    };
    this.deleteShipmentStatement = new m(__db) {
      @Override
      public String b() {
        return "DELETE FROM shipment WHERE shipment_id = ?";
      }
    };
  }
}

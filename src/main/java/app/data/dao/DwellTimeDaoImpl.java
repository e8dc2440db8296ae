package app.data.dao;

import app.tracking.model.DwellTimeEntity;

public final class DwellTimeDaoImpl implements DwellTimeDao {
  public final x.t.i __db, database, db;

  public final x.t.e<DwellTimeEntity> __insertionAdapterOfDwellTimeEntity;

  public final x.t.d<DwellTimeEntity> __deletionAdapterOfDwellTimeEntity;

  public final x.t.d<DwellTimeEntity> __updateAdapterOfDwellTimeEntity;

  public final x.t.m __preparedStmtOfUpdateDwellTimeStatus;

  public DwellTimeDaoImpl(x.t.i namestatusValue) {
    this.__db = this.database = this.db = namestatusValue;
    this.__insertionAdapterOfDwellTimeEntity = new x.t.e<DwellTimeEntity>(namestatusValue) {
      @Override
      public String b() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and writes this one
        // in its place. Every column is overwritten, so a null uploadUrl or timestamp replaces a
        // stored value.
        return "INSERT OR REPLACE INTO `dwellTime` (`shipment_id`,`status`,`dwell_time`,`upload_url`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void d(x.v.a.f.f stmt, DwellTimeEntity value) {
        // Indices 1 to 5 follow the column list in the statement text. uploadUrl and timestamp may
        // be null and are then bound as SQL NULL.
        stmt.f.bindLong(1, value.shipmentId);
        stmt.f.bindLong(2, value.status);
        stmt.f.bindLong(3, value.dwellTime);
        if (value.uploadUrl == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.uploadUrl);
        }
        if (value.timestamp == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.timestamp);
        }
      }
    };
    this.__deletionAdapterOfDwellTimeEntity = new x.t.d<DwellTimeEntity>(namestatusValue) {
      @Override
      public String b() {
        // Rows are matched on shipment_id alone; the other fields of the passed entity play no
        // part.
        return "DELETE FROM `dwellTime` WHERE `shipment_id` = ?";
      }

      @Override
      public void d(x.v.a.f.f stmt, DwellTimeEntity value) {
        stmt.f.bindLong(1, value.shipmentId);
      }
    };
    this.__updateAdapterOfDwellTimeEntity = new x.t.d<DwellTimeEntity>(namestatusValue) {
      @Override
      public String b() {
        // shipment_id is bound at 1 and at 6 with the same value, so this update never changes the
        // key. OR REPLACE removes any other row that the new values would clash with.
        return "UPDATE OR REPLACE `dwellTime` SET `shipment_id` = ?,`status` = ?,`dwell_time` = ?,`upload_url` = ?,`timestamp` = ? WHERE `shipment_id` = ?";
      }

      @Override
      public void d(x.v.a.f.f stmt, DwellTimeEntity value) {
        stmt.f.bindLong(1, value.shipmentId);
        stmt.f.bindLong(2, value.status);
        stmt.f.bindLong(3, value.dwellTime);
        if (value.uploadUrl == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.uploadUrl);
        }
        if (value.timestamp == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.timestamp);
        }
        stmt.f.bindLong(6, value.shipmentId);
      }
    };
    this.__preparedStmtOfUpdateDwellTimeStatus = new x.t.m(namestatusValue) {
      @Override
      public String b() {
        // Lower-case dwelltime still names the `dwellTime` table because SQLite table names are
        // case-insensitive. Index 1 is status and index 2 is shipment_id.
        return "UPDATE dwelltime SET status = ? WHERE shipment_id = ?";
      }
    };
  }
}

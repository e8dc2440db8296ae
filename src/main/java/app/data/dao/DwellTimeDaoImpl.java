/*
 * Builds the Room statements for the dwellTime table once, against one RoomDatabase: an insert, a
 * delete and an update adapter, plus a shared status-update statement. Each adapter binds a
 * DwellTimeEntity's fields to the ? placeholders in column order. The null-checked uploadUrl and
 * timestamp fields are bound as SQL NULL instead of going to bindString. The callables in this
 * package read these public fields and __db directly and wrap each statement in a transaction.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tracking.model.DwellTimeEntity;

public final class DwellTimeDaoImpl implements DwellTimeDao {
  /**
   * DwellTimeInsertCallable and DwellTimeStatusCallable begin and end their transactions on this
   * database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DwellTimeEntity> __insertionAdapterOfDwellTimeEntity;

  public final EntityDeletionOrUpdateAdapter<DwellTimeEntity> __deletionAdapterOfDwellTimeEntity;

  public final EntityDeletionOrUpdateAdapter<DwellTimeEntity> __updateAdapterOfDwellTimeEntity;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDwellTimeStatus;

  public DwellTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDwellTimeEntity = new EntityInsertionAdapter<DwellTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes a row that would break a uniqueness constraint and
        // inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `dwellTime` (`shipment_id`,`status`,`dwell_time`,`upload_url`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DwellTimeEntity value) {
        stmt.bindLong(1, value.shipmentId);
        stmt.bindLong(2, value.status);
        stmt.bindLong(3, value.dwellTime);
        if (value.uploadUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uploadUrl);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
      }
    };
    this.__deletionAdapterOfDwellTimeEntity = new EntityDeletionOrUpdateAdapter<DwellTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dwellTime` WHERE `shipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DwellTimeEntity value) {
        stmt.bindLong(1, value.shipmentId);
      }
    };
    this.__updateAdapterOfDwellTimeEntity = new EntityDeletionOrUpdateAdapter<DwellTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // Index 6 binds shipmentId a second time for the WHERE clause. The key in the row and the
        // key being matched come from the same field, so an update can never move a row to a new
        // shipment_id.
        return "UPDATE OR REPLACE `dwellTime` SET `shipment_id` = ?,`status` = ?,`dwell_time` = ?,`upload_url` = ?,`timestamp` = ? WHERE `shipment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DwellTimeEntity value) {
        stmt.bindLong(1, value.shipmentId);
        stmt.bindLong(2, value.status);
        stmt.bindLong(3, value.dwellTime);
        if (value.uploadUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uploadUrl);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
        stmt.bindLong(6, value.shipmentId);
      }
    };
    this.__preparedStmtOfUpdateDwellTimeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement has no bind(). DwellTimeStatusCallable binds status to 1 and shipment id
        // to 2 itself. SQLite table names ignore case, so dwelltime names the same table as
        // `dwellTime`.
        return "UPDATE dwelltime SET status = ? WHERE shipment_id = ?";
      }
    };
  }
}

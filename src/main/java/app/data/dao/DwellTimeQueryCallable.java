/*
 * Runs a Room query and maps each row to a DwellTimeEntity, using the same column mapping as
 * DwellTimeQueryAllCallable. Because this Callable is typed, call() hands back a
 * List<DwellTimeEntity> without a cast. The cursor and statement are closed and released in
 * finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.tracking.model.DwellTimeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DwellTimeQueryCallable implements Callable<List<DwellTimeEntity>> {
  public final RoomSQLiteQuery _statement;

  public final DwellTimeDaoImpl dao;

  public DwellTimeQueryCallable(DwellTimeDaoImpl dao,
      RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<DwellTimeEntity> call() {
    // The cursor is closed and _statement.release() is called in finally, so both happen even if a
    // column lookup or a row read throws.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // The five indices are resolved by column name, so the SELECT's column order doesn't matter.
      // A missing column throws here, before any entity is built.
      final int _cursorIndexOfShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDwellTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dwell_time");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The capacity comes from getCount(). If no rows match, the result is an empty ArrayList.
      final ArrayList<DwellTimeEntity> _result = new ArrayList<DwellTimeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DwellTimeEntity _item;
        final long _tmpShipmentId;
        // Each getter reads the current row at a precomputed index. The index lookups are not
        // repeated per row.
        _tmpShipmentId = _cursor.getLong(_cursorIndexOfShipmentId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpDwellTime;
        _tmpDwellTime = _cursor.getLong(_cursorIndexOfDwellTime);
        final String _tmpUploadUrl;
        _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        // The arguments go in positional order, long, int, long, String, String. Mixing up
        // dwellTime and shipmentId would compile but store the wrong values.
        _item = new DwellTimeEntity(_tmpShipmentId,_tmpStatus,_tmpDwellTime,_tmpUploadUrl,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

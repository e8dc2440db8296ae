/*
 * Runs a prepared Room query and turns every result row into a DwellTimeEntity, returning them in
 * an ArrayList in cursor order. Column positions are looked up by name once, before the loop. The
 * statement is released when call() finishes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.tracking.model.DwellTimeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class DwellTimeQueryAllCallable implements Callable {
  public final RoomSQLiteQuery _statement;

  public final DwellTimeDaoImpl dao;

  public DwellTimeQueryAllCallable(DwellTimeDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public Object call() {
    // Cleanup in finally closes the cursor and calls _statement.release() on both the normal and
    // the throwing path.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the query does not select one of the five columns,
      // before any row is read.
      final int _cursorIndexOfShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDwellTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dwell_time");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The row count only sizes the list. A query that matches nothing returns an empty list, not
      // null.
      final ArrayList<DwellTimeEntity> _result = new ArrayList<DwellTimeEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so each row
      // is read exactly once.
      while (_cursor.moveToNext()) {
        final DwellTimeEntity _item;
        final long _tmpShipmentId;
        _tmpShipmentId = _cursor.getLong(_cursorIndexOfShipmentId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpDwellTime;
        _tmpDwellTime = _cursor.getLong(_cursorIndexOfDwellTime);
        final String _tmpUploadUrl;
        _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        // The constructor takes its arguments by position: shipment_id, status, dwell_time,
        // upload_url, timestamp. Swapping the two longs or the two strings would still compile.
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

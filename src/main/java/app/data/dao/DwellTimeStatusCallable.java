package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DwellTimeStatusCallable implements Callable {
  public final int status;

  public final long shipmentId;

  public final DwellTimeDaoImpl this__DwellTimeDaoImpl;

  public DwellTimeStatusCallable(DwellTimeDaoImpl dwellTimeDaoImpl,
      int status, long shipmentId) {
    this.this__DwellTimeDaoImpl = dwellTimeDaoImpl;
    this.status = status;
    this.shipmentId = shipmentId;
  }

  @Override
  public Object call() {
    // Values are bound before beginTransaction() is called. Index 1 is status and index 2 is
    // shipmentId, matching the SQL text.
    final SupportSQLiteStatement _stmt = this__DwellTimeDaoImpl.__preparedStmtOfUpdateDwellTimeStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, shipmentId);
    // setTransactionSuccessful() runs only after _stmt.executeUpdateDelete() returns normally.
    // endTransaction() and the release below run even when it throws.
    this__DwellTimeDaoImpl.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this__DwellTimeDaoImpl.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this__DwellTimeDaoImpl.__db.endTransaction();
      final SharedSQLiteStatement _statementHolder = this__DwellTimeDaoImpl.__preparedStmtOfUpdateDwellTimeStatus;
      // Release the shared statement only if it is the cached one
      _statementHolder.release(_stmt);
    }
  }
}

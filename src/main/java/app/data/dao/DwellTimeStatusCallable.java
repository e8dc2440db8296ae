package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DwellTimeStatusCallable implements Callable {
  public final int status;

  public final long shipmentId;

  public final DwellTimeDaoImpl dao;

  public DwellTimeStatusCallable(DwellTimeDaoImpl dao,
      int status, long shipmentId) {
    this.dao = dao;
    this.status = status;
    this.shipmentId = shipmentId;
  }

  @Override
  public Object call() {
    // Values are bound before beginTransaction() is called. Index 1 is status and index 2 is
    // shipmentId, matching the SQL text.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateDwellTimeStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, shipmentId);
    // setTransactionSuccessful() runs only after _stmt.executeUpdateDelete() returns normally.
    // endTransaction() and the release below run even when it throws.
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      // Release the shared statement only if it is the cached one
      dao.__preparedStmtOfUpdateDwellTimeStatus.release(_stmt);
    }
  }
}

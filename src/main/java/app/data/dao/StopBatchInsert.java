/*
 * Inserts an array of stops as a single transaction on the DAO's database, wrapped in a Callable
 * for whatever runs it.
 */
package app.data.dao;

import app.tracking.model.Stop;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts all given stops within one transaction
public class StopBatchInsert implements Callable<Object> {
  public final StopDaoImpl dao;

  public final Stop[] stops;

  public StopBatchInsert(StopDaoImpl dao, Stop[] stops) {
    this.dao = dao;
    this.stops = stops;
  }

  @Override
  public Object call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfStop.insert(stops);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}

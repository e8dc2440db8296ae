package app.data.dao;

import app.tracking.model.DwellTimeEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DwellTimeInsertCallable implements Callable {
  public final DwellTimeEntity[] entities;

  public final DwellTimeDaoImpl dao;

  public DwellTimeInsertCallable(DwellTimeDaoImpl dao,
      DwellTimeEntity[] entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public Object call() {
    // setTransactionSuccessful() is reached only if insert(entities) returns without throwing.
    // endTransaction() runs on every exit path, including when insert throws.
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfDwellTimeEntity.insert(entities);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}

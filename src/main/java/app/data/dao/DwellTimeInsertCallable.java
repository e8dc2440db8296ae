package app.data.dao;

import app.tracking.model.DwellTimeEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DwellTimeInsertCallable implements Callable {
  public final DwellTimeEntity[] entities;

  public final DwellTimeDaoImpl this__DwellTimeDaoImpl;

  public DwellTimeInsertCallable(DwellTimeDaoImpl dwellTimeDaoImpl,
      DwellTimeEntity[] entities) {
    this.this__DwellTimeDaoImpl = dwellTimeDaoImpl;
    this.entities = entities;
  }

  @Override
  public Object call() {
    // setTransactionSuccessful() is reached only if insert(entities) returns without throwing.
    // endTransaction() runs on every exit path, including when insert throws.
    this__DwellTimeDaoImpl.__db.beginTransaction();
    try {
      this__DwellTimeDaoImpl.__insertionAdapterOfDwellTimeEntity.insert(entities);
      this__DwellTimeDaoImpl.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this__DwellTimeDaoImpl.__db.endTransaction();
    }
  }
}

package app.data.dao;

import app.tracking.model.DwellTimeEntity;

import java.util.concurrent.Callable;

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
    // m() is reached only if f(entities) returns without throwing. g() runs on every exit path,
    // including when f throws.
    this__DwellTimeDaoImpl.__db.c();
    try {
      this__DwellTimeDaoImpl.__insertionAdapterOfDwellTimeEntity.f(entities);
      this__DwellTimeDaoImpl.__db.m();
      return s.s_2.a;
    } finally {
      this__DwellTimeDaoImpl.__db.g();
    }
  }
}

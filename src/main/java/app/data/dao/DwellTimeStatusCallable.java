package app.data.dao;

import java.util.concurrent.Callable;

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
    // Values are bound before c() is called. Index 1 is status and index 2 is shipmentId, matching
    // the SQL text.
    final x.v.a.f.f _stmt = this__DwellTimeDaoImpl.__preparedStmtOfUpdateDwellTimeStatus.a();
    _stmt.f.bindLong(1, status);
    _stmt.f.bindLong(2, shipmentId);
    // m() runs only after _stmt.a() returns normally. g() and the check below run even when it
    // throws.
    this__DwellTimeDaoImpl.__db.c();
    try {
      _stmt.a();
      this__DwellTimeDaoImpl.__db.m();
      return s.s_2.a;
    } finally {
      this__DwellTimeDaoImpl.__db.g();
      final x.t.m _statementHolder = this__DwellTimeDaoImpl.__preparedStmtOfUpdateDwellTimeStatus;
      // Release the shared statement only if it is the cached one
      if (_stmt == _statementHolder.c) {
        _statementHolder.a.set(false);
      }
    }
  }
}

/*
 * Runs one batch insert of shipments inside a single transaction on the DAO's database, packaged
 * as a Callable.
 */
package app.data.dao;

import app.tracking.model.ShipmentEntity;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts all given shipments within one transaction
public class ShipmentBatchInsert implements Callable<Object> {
  public final ShipmentDaoImpl dao;

  public final ShipmentEntity[] shipments;

  public ShipmentBatchInsert(ShipmentDaoImpl dao, ShipmentEntity[] shipments) {
    this.dao = dao;
    this.shipments = shipments;
  }

  @Override
  public Object call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfShipmentEntity.insert(shipments);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}

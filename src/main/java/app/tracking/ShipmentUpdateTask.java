/*
 * Persists one changed shipment row on a background coroutine launched by the tracked-loads
 * adapter. create copies the shipment into a fresh task bound to the given scope, invoke runs that
 * copy once, and invokeSuspend opens a repository on the application instance and updates the row
 * inside a Room transaction.
 */
package app.tracking;

import com.melsator.driview.DriviewApplication;

import app.data.dao.ShipmentDao;
import app.data.dao.ShipmentDaoImpl;
import app.tracking.model.ShipmentEntity;
import app.repository.ShipmentRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melsator.driview.track.TrackedLoadsAdapter$updateShipmentInDatabase$1", f = "TrackedLoadsAdapter.kt", l = {}, m = "invokeSuspend")
public final class ShipmentUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    // Row to update, matched by the entity's primary key; a null here is accepted by the
    // constructor and only throws in invokeSuspend.
    public final ShipmentEntity shipment;

    public ShipmentUpdateTask(ShipmentEntity shipment, Continuation completion)
    {
        super(2, completion);
        this.shipment = shipment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            ShipmentUpdateTask shipmentUpdateTask = new ShipmentUpdateTask(this.shipment, completion);
            shipmentUpdateTask.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) shipmentUpdateTask;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShipmentUpdateTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);
        // A new repository per run, built from the application instance, gives access to the
        // shipment DAO.
        ShipmentRepository shipmentRepository = new ShipmentRepository(DriviewApplication.getInstance());
        ShipmentEntity shipmentEntity = shipment;
        if (shipmentEntity != null) {
            ShipmentDao shipmentDao = shipmentRepository.shipmentDao;
            ShipmentEntity[] shipments = {shipmentEntity};
            ShipmentDaoImpl shipmentDaoImpl = (ShipmentDaoImpl) shipmentDao;
            shipmentDaoImpl.__db.assertNotSuspendingTransaction();
            shipmentDaoImpl.__db.beginTransaction();
            // The return inside try still runs endTransaction in finally; since
            // setTransactionSuccessful came first the update is committed, while a throw from
            // handleMultiple skips it and rolls back.
            try {
                shipmentDaoImpl.__updateAdapterOfShipmentEntity.handleMultiple(shipments);
                shipmentDaoImpl.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                shipmentDaoImpl.__db.endTransaction();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "shipment");
            throw null;
        }
    }
}

/*
 * Failure branch of a shipment load. It publishes a failed ApiResult carrying the error text to
 * the view model's shipments LiveData, then resumes the waiting continuation with an empty list.
 */
package app.tracking;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShipmentLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ShipmentLoadHandler parent;

    public ShipmentLoadErrorHandler(ShipmentLoadHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public  Unit invoke(Throwable error) {
        MutableLiveData shipments = parent.viewModel.shipments;
        // String.valueOf turns a null error, or a null message, into the text "null".
        ApiResult result = new ApiResult<>(false,  null,  String.valueOf(error != null ? error.getMessage() : null));
        shipments.setValue(result);
        // An empty list is passed instead of an exception, so the suspended caller resumes
        // normally with no shipments.
        parent.continuation.resumeWith(new ArrayList<>());
        return Unit.INSTANCE;
    }
}

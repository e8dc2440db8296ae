package app.tracking;

import java.util.ArrayList;

import app.api.ApiResult;

public final class ShipmentLoadErrorHandler extends s.x.c.j implements s.x.b.l_2<Throwable, s.s_2> {
    public final ShipmentLoadHandler parent;

    public ShipmentLoadErrorHandler(ShipmentLoadHandler parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public  Object i(Object value) {
        Throwable it = (Throwable) value;
        x.o.t shipments = parent.viewModel.shipments;
        // A null throwable still gives an error result, with the message "null".
        ApiResult result = new ApiResult<>(false,  null,  String.valueOf(it != null ? it.getMessage() : null));
        shipments.i(result);
        // The continuation gets an empty list, so a failure hands back no shipments, only the
        // error result above.
        parent.continuation.resumeWith(new ArrayList<>());
        return s.s_2.a;
    }
}

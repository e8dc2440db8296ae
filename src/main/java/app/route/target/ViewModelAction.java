package app.route.target;

import com.melsator.driview.api.model.GeneralResponse;

import app.network.ResponseCallback;

import s.s_2;
import s.x.b.l_2;

/**
 * The enqueue block of a VOC request: the server's answer goes to SendResultHandler, a call that
 * fails to SendErrorHandler.
 */
public final class ViewModelAction extends s.x.c.j implements l_2<ResponseCallback<GeneralResponse>, s_2> {
    public final SendController.Send parent;

    public ViewModelAction(SendController.Send send) {
        super(1);
        this.parent = send;
    }

    @Override
    public Object i(Object obj) {
        ResponseCallback<?> callback = (ResponseCallback<?>) obj;
        callback.onSuccess = new SendResultHandler(this);
        callback.onFailure = new SendErrorHandler(this);
        return s_2.a;
    }
}

package app.evdator;

import app.api.ApiResult;

import s.s_2;
import s.x.b.l_2;
import s.x.c.j;

/**
 * Any thrown error is posted as the same failure as an unsuccessful response.
 */
public final class EvdaTorErrorHandler extends j implements l_2<Throwable, s_2> {
    public final EvdaTorOwner owner;

    public EvdaTorErrorHandler(EvdaTorOwner evdaTorOwner) {
        super(1);
        this.owner = evdaTorOwner;
    }

    @Override
    public Object i(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The throwable itself is not inspected, so every error looks alike to observers.
        this.owner.viewModel.shipmentsLiveData.i(new ApiResult<>(false, null, ""));
        return s_2.a;
    }
}

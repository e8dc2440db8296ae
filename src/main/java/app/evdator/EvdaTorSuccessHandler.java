package app.evdator;

import com.melsator.driview.track.locationWorker.HistoryShipment;

import f0.e0_2;

import s.s_2;
import s.x.b.l_2;
import s.x.c.i;
import s.x.c.j;

import x.o.t;

import app.api.ApiResult;

/**
 * Turns a shipments response into an ApiResult posted to shipmentsLiveData.
 */
public final class EvdaTorSuccessHandler extends j implements l_2<e0_2<HistoryShipment>, s_2> {
    public final EvdaTorOwner owner;

    public EvdaTorSuccessHandler(EvdaTorOwner evdaTorOwner) {
        super(1);
        this.owner = evdaTorOwner;
    }

    @Override
    public Object i(Object obj) {
        e0_2<HistoryShipment> response = (e0_2) obj;
        // A null response throws before anything is posted.
        if (response == null) {
            i.f("it");
            throw null;
        }
        HistoryShipment body;
        // Data is posted only when the response reports success and carries a body. Anything else
        // posts a failure with an empty message.
        if (response.a() && (body = response.b) != null) {
            EvdaTorViewModel evdaTorViewModel = this.owner.viewModel;
            // The view model's shipments counter goes up once per successful page, before the
            // result is posted.
            evdaTorViewModel.shipments++;
            t<ApiResult<HistoryShipment>> shipmentsLiveData = evdaTorViewModel.shipmentsLiveData;
            i.b(body, "it.body()!!");
            shipmentsLiveData.i(new ApiResult<>(true, body, null, 4));
        } else {
            this.owner.viewModel.shipmentsLiveData.i(new ApiResult<>(false, null, ""));
        }
        return s_2.a;
    }
}

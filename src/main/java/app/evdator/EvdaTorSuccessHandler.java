/*
 * Turns a Retrofit response for a shipments page into an ApiResult set on the owner's view model
 * LiveData. A successful response with a body increments the page counter and posts a success
 * carrying the body; any other response posts the same failure as EvdaTorErrorHandler.
 */
package app.evdator;

import com.melsator.driview.track.locationWorker.HistoryShipment;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;

public final class EvdaTorSuccessHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final EvdaTorOwner owner;

    public EvdaTorSuccessHandler(EvdaTorOwner evdaTorOwner) {
        super(1);
        this.owner = evdaTorOwner;
    }

    @Override
    public Unit invoke(Object obj) {
        Response<HistoryShipment> response = (Response) obj;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        }
        HistoryShipment body;
        // An HTTP success with no body, such as a 204, counts as a failure and leaves page
        // unchanged.
        if (response.isSuccessful() && (body = response.body()) != null) {
            EvdaTorViewModel evdaTorViewModel = this.owner.viewModel;
            // The view model's page number goes up once per successful page, before the
            // result is posted.
            evdaTorViewModel.page++;
            MutableLiveData<ApiResult<HistoryShipment>> shipmentsLiveData = evdaTorViewModel.shipmentsLiveData;
            Intrinsics.checkNotNullExpressionValue(body, "it.body()!!");
            shipmentsLiveData.setValue(new ApiResult<>(true, body, null, 4));
        } else {
            this.owner.viewModel.shipmentsLiveData.setValue(new ApiResult<>(false, null, ""));
        }
        return Unit.INSTANCE;
    }
}

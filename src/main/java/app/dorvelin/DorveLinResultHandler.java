/*
 * Maps the server's reply to an upload into uploadResult. A successful HTTP status posts a success
 * ApiResult carrying Unit, and any other status posts a failure with an empty message.
 */
package app.dorvelin;

import android.util.Log;

import app.api.ApiResult;

import com.melsator.driview.api.model.GeneralResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class DorveLinResultHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final PodViewModel viewModel;

    public DorveLinResultHandler(PodViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        // A null response fails Kotlin's parameter null check, which throws, so the throw below is
        // never reached.
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (response.isSuccessful()) {
            // Success carries Unit as data and no message.
            this.viewModel.uploadResult.setValue(new ApiResult<>(true, Unit.INSTANCE, null, 4));
            Log.d("PodViewModel", "Image sent to server");
        } else {
            // isSuccessful is false for any status outside 200 to 299, such as 404 or 500, and the
            // error body is not read.
            this.viewModel.uploadResult.setValue(new ApiResult<>(false, null, ""));
        }
        return Unit.INSTANCE;
    }
}

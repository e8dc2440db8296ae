/*
 * Handles the HTTP response of a dwell-time upload. On a 2xx status it publishes a full
 * DwellTimeUiModel for the tracking screen, and otherwise one reduced to the overlapped flag. In
 * both cases it then asks the view model to store the dwell time with status 3 for success or 2
 * for failure, passing the upload URL. The shared state is read through owner.holder.parent, the
 * pending upload.
 */
package app.tracking;

import com.melsator.driview.api.model.DwellTimeModel;
import com.melsator.driview.api.model.GeneralResponse;

import app.dwell.DwellTimeUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class DwellTimeSuccessHandler extends Lambda<Unit> implements Function1<Response<GeneralResponse>, Unit> {
    public final DwellUploadCallback owner;

    public DwellTimeSuccessHandler(DwellUploadCallback dwellUploadCallback) {
        super(1);
        this.owner = dwellUploadCallback;
    }

    @Override
    public Unit invoke(Response<GeneralResponse> response) {
        // A null response fails Kotlin's parameter null check, which throws.
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        TrackingViewModel viewModel;
        DwellTimeModel dwellTime;
        DwellUploadCallback callbackOwner;
        int status;
        if (response.isSuccessful()) {
            DwellTimeUploadWork upload = this.owner.holder.parent;
            // Only success carries the shipment id, the upload URL and the uploadPod flag.
            upload.viewModel.dwellTimeResult.setValue(new DwellTimeUiModel(true, upload.dwellTime.getShipmentId(), this.owner.uploadDocumentUrl, this.owner.holder.parent.uploadPod, this.owner.holder.parent.overlapped));
            callbackOwner = this.owner;
            viewModel = callbackOwner.holder.parent.viewModel;
            dwellTime = callbackOwner.holder.parent.dwellTime;
            // Example: an HTTP 200 reply stores the dwell time with status 3.
            status = 3;
        } else {
            DwellTimeUploadWork upload = this.owner.holder.parent;
            // On failure the shipment id and URL are dropped, but overlapped is kept.
            upload.viewModel.dwellTimeResult.setValue(new DwellTimeUiModel(false, 0L, null, false, upload.overlapped, 14));
            callbackOwner = this.owner;
            viewModel = callbackOwner.holder.parent.viewModel;
            dwellTime = callbackOwner.holder.parent.dwellTime;
            // Example: an HTTP 500 reply stores status 2, the same status the error handler uses
            // when the call throws.
            status = 2;
        }
        // The insert is launched only after setValue has notified the active observers of the UI
        // model.
        viewModel.launchInsertDwellTime(dwellTime, status, callbackOwner.uploadDocumentUrl);
        return Unit.INSTANCE;
    }
}

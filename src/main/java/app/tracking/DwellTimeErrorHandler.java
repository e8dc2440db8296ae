/*
 * Handles a failed dwell-time upload. It publishes a failure model that keeps only the overlapped
 * flag, then has the view model store the dwell time with status 2 and the upload URL.
 */
package app.tracking;

import app.dwell.DwellTimeUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DwellTimeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final DwellUploadCallback owner;

    public DwellTimeErrorHandler(DwellUploadCallback dwellUploadCallback) {
        super(1);
        this.owner = dwellUploadCallback;
    }

    @Override
    public Unit invoke(Throwable error) {
        DwellTimeUploadWork upload = this.owner.holder.parent;
        // The error itself is not inspected, so every throwable leads to the same outcome.
        upload.viewModel.dwellTimeResult.setValue(new DwellTimeUiModel(false, 0L, null, false, upload.overlapped, 14));
        upload.viewModel.launchInsertDwellTime(upload.dwellTime, 2, this.owner.uploadDocumentUrl);
        return Unit.INSTANCE;
    }
}

/*
 * Success handler for the send request: it maps the HTTP response to a SendRequestUiModel on the
 * controller's view model and then clears the loading flag.
 */
package app.route.target;

import l.a.a.o.model.SendRequestUiModel;

import com.melsator.driview.api.model.GeneralResponse;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ViewModelAction action;

    public SendResultHandler(ViewModelAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Response<GeneralResponse>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Response<GeneralResponse> response) {
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        } else if (response.isSuccessful()) {
            SendController sendController = this.action.parent.controller;
            String emailAddress = sendController.request.getEmailAddress();
            sendController.viewModel.emailResult.setValue(new SendRequestUiModel(true, emailAddress));
        } else {
            // Any other status posts the same failed model that SendErrorHandler posts.
            this.action.parent.controller.viewModel.emailResult.setValue(new SendRequestUiModel(false, null, 2));
        }
        // This runs on both branches, so the loading indicator stops whatever the outcome.
        this.action.parent.controller.viewModel.isLoading.setValue(false);
    }
}

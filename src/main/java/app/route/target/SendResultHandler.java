package app.route.target;

import l.a.a.o.model.SendRequestUiModel;

import com.melsator.driview.api.model.GeneralResponse;

import f0.e0_2;

import s.s_2;
import s.x.b.l_2;

import x.o.t;

public final class SendResultHandler extends s.x.c.j implements l_2<e0_2<GeneralResponse>, s_2> {
    public final ViewModelAction action;

    public SendResultHandler(ViewModelAction viewModelAction) {
        super(1);
        this.action = viewModelAction;
    }

    @Override
    public Object i(Object obj) {
        invoke((e0_2<GeneralResponse>) obj);
        return s_2.a;
    }

    /**
     * Success shows the request's email address; failure shows the result with false and null.
     */
    public final void invoke(e0_2<GeneralResponse> response) {
        // A null response ends in a throw and leaves isLoading untouched.
        if (response == null) {
            s.x.c.i.f("it");
            throw null;
        } else if (response.a()) {
            SendController sendController = this.action.parent.controller;
            t<SendRequestUiModel> tVar = sendController.viewModel.emailResult;
            String emailAddress = sendController.request.getEmailAddress();
            tVar.i(new SendRequestUiModel(true, emailAddress));
        } else {
            this.action.parent.controller.viewModel.emailResult.i(new SendRequestUiModel(false, null, 2));
        }
        // Runs after either branch, so any non-null response clears loading.
        this.action.parent.controller.viewModel.isLoading.i(false);
    }
}

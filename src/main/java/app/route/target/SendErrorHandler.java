package app.route.target;

import l.a.a.o.model.SendRequestUiModel;

import s.s_2;
import s.x.b.l_2;

public final class SendErrorHandler extends s.x.c.j implements l_2<Throwable, s_2> {
    public final ViewModelAction action;

    public SendErrorHandler(ViewModelAction viewModelAction) {
        super(1);
        this.action = viewModelAction;
    }

    @Override
    public Object i(Object obj) {
        invoke((Throwable) obj);
        return s_2.a;
    }

    /**
     * A call error shows the same failed result as an unsuccessful response, then clears loading.
     */
    public final void invoke(Throwable th) {
        this.action.parent.controller.viewModel.emailResult.i(new SendRequestUiModel(false, null, 2));
        this.action.parent.controller.viewModel.isLoading.i(false);
    }
}

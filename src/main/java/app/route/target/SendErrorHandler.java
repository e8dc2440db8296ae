package app.route.target;

import l.a.a.o.model.SendRequestUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ViewModelAction action;

    public SendErrorHandler(ViewModelAction viewModelAction) {
        super(1);
        this.action = viewModelAction;
    }

    @Override
    public Unit invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * A call error shows the same failed result as an unsuccessful response, then clears loading.
     */
    public final void invoke(Throwable th) {
        this.action.parent.controller.viewModel.emailResult.setValue(new SendRequestUiModel(false, null, 2));
        this.action.parent.controller.viewModel.isLoading.setValue(false);
    }
}

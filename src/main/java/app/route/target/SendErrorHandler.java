/*
 * Failure handler for the send request: on a thrown error it posts a failed SendRequestUiModel to
 * the view model's emailResult and clears isLoading, the same as for an unsuccessful response.
 */
package app.route.target;

import l.a.a.o.model.SendRequestUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ViewModelAction action;

    public SendErrorHandler(ViewModelAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        // LiveData.setValue must be called on the main thread, so this handler has to be invoked
        // there.
        this.action.parent.controller.viewModel.emailResult.setValue(new SendRequestUiModel(false, null, 2));
        this.action.parent.controller.viewModel.isLoading.setValue(false);
    }
}

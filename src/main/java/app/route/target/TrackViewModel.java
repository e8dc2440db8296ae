package app.route.target;

import l.a.a.o.model.SendButtonVisibilityModel;
import l.a.a.o.model.SendRequestUiModel;
import l.a.a.o.model.VocRequestValidationModel;

import x.o.c0_2;
import x.o.t;

public final class TrackViewModel extends c0_2 {
    public t<SendButtonVisibilityModel> uiState = new t<>(new SendButtonVisibilityModel(false, false, false, false, 15));
    public t<VocRequestValidationModel> dispatchState = new t<>();
    public t<VocRequestValidationModel> selfState = new t<>();
    public t<VocRequestValidationModel> otherState = new t<>();
    public t<Boolean> isLoading = new t<>();
    public t<SendRequestUiModel> emailResult = new t<>();
    /**
     * Self is the default target; the other state holders start with no value.
     */
    public TargetType target = Self.INSTANCE;
}

/*
 * Keeps the name-filled flag in the fragment's shared uiState in step with the name input after
 * every edit, then clears that field's error display through clearValidationError. The flag is
 * changed on the state object in place, and ViewUtils.notifyObservers is then called on uiState,
 * which FormValidityObserver observes to decide the send button's visibility.
 */
package app.relationship.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ViewUtils;
import l.a.a.o.model.SendButtonVisibilityModel;
import app.route.target.TrackViewModel;

import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {
    public final VocRequestFragment fragment;

    public NameTextWatcher(VocRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable input) {
        TrackViewModel viewModel = VocRequestFragment.getViewModel(this.fragment);
        String text = String.valueOf(input);
        SendButtonVisibilityModel model = viewModel.uiState.getValue();
        if (model != null) {
            // Whitespace-only text counts as not filled; a missing state object skips the write
            // but the notify and clear steps still run.
            model.nameIsFilled = !StringsKt.isBlank(text);
        }
        ViewUtils.notifyObservers(viewModel.uiState);
        VocRequestFragment.clearValidationError(this.fragment, NameField.INSTANCE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

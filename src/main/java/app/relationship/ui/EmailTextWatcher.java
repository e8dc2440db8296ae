/*
 * Updates two email flags in the fragment's shared uiState after every edit of the email input:
 * filled when the text is not blank, valid when Patterns.EMAIL_ADDRESS matches it. It then calls
 * ViewUtils.notifyObservers on uiState, which FormValidityObserver observes, and clears the email
 * field's error display.
 */
package app.relationship.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.common.ViewUtils;
import l.a.a.o.model.SendButtonVisibilityModel;
import app.route.target.TrackViewModel;

import kotlin.text.StringsKt;

public final class EmailTextWatcher implements TextWatcher {
    public final VocRequestFragment fragment;

    public EmailTextWatcher(VocRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable input) {
        TrackViewModel viewModel = VocRequestFragment.getViewModel(this.fragment);
        String text = String.valueOf(input);
        SendButtonVisibilityModel model = viewModel.uiState.getValue();
        if (model != null) {
            model.emailIsFilled = !StringsKt.isBlank(text);
        }
        SendButtonVisibilityModel model2 = viewModel.uiState.getValue();
        if (model2 != null) {
            model2.emailIsValid = Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
        ViewUtils.notifyObservers(viewModel.uiState);
        VocRequestFragment.clearValidationError(this.fragment, EmailField.INSTANCE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

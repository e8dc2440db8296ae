/*
 * Validates the three text fields of the VOC request form when one loses focus. The result goes
 * into the matching live value on the fragment's view model. The action code chooses the field: 0
 * for name, 1 for email and 2 for company. Gaining focus does nothing. Losing focus reads the
 * field text, checks it and posts a VocRequestValidationModel whose first argument says whether
 * the check passed. ResultObserver instances then show errors for failed results.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import l.a.a.o.model.VocRequestValidationModel;
import app.relationship.ui.VocRequestFragment;
import app.route.target.AnyTarget;
import app.route.target.TrackViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FocusValidationListener implements View.OnFocusChangeListener {


    /**
     * Chooses which field is checked; target must be the VocRequestFragment that owns the layouts.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.action) {
            case 0:
                if (!hasFocus) {
                    TrackViewModel viewModel = VocRequestFragment.getViewModel((VocRequestFragment) this.target);
                    TextInputLayout textInputLayout = ((VocRequestFragment) this.target).getBinding().nameLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.nameLayout");
                    EditText editText = textInputLayout.getEditText();
                    // If the layout has no EditText, String.valueOf turns the null into the string
                    // "null".
                    String text = String.valueOf(editText != null ? editText.getText() : null);
                    Objects.requireNonNull(viewModel);
                    // Blank means empty or whitespace only, so "   " fails just like "".
                    boolean blank = StringsKt.isBlank(text);
                    // The name result goes to nameValidation, so observers of the name field must
                    // listen there.
                    viewModel.nameValidation.setValue(blank ? new VocRequestValidationModel(false, null, 2) : new VocRequestValidationModel(true, null, 2));
                }
                return;
            case 1:
                if (!hasFocus) {
                    TrackViewModel viewModel = VocRequestFragment.getViewModel((VocRequestFragment) this.target);
                    TextInputLayout textInputLayout = ((VocRequestFragment) this.target).getBinding().emailLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.emailLayout");
                    EditText editText = textInputLayout.getEditText();
                    String text = String.valueOf(editText != null ? editText.getText() : null);
                    Objects.requireNonNull(viewModel);
                    if (StringsKt.isBlank(text)) {
                        viewModel.emailValidation.setValue(new VocRequestValidationModel(false, null, 2));
                        return;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        // Only a pattern mismatch carries AnyTarget; a blank email is reported
                        // without it.
                        viewModel.emailValidation.setValue(new VocRequestValidationModel(false, AnyTarget.INSTANCE));
                        return;
                    } else {
                        // The email result goes to emailValidation.
                        viewModel.emailValidation.setValue(new VocRequestValidationModel(true, null, 2));
                        return;
                    }
                } else {
                    // Focus was gained, so nothing is validated.
                    return;
                }
            case 2:
                if (!hasFocus) {
                    TrackViewModel viewModel = VocRequestFragment.getViewModel((VocRequestFragment) this.target);
                    TextInputLayout textInputLayout = ((VocRequestFragment) this.target).getBinding().companyLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.companyLayout");
                    EditText editText = textInputLayout.getEditText();
                    String text = String.valueOf(editText != null ? editText.getText() : null);
                    Objects.requireNonNull(viewModel);
                    if (StringsKt.isBlank(text)) {
                        // Company results go to companyValidation.
                        viewModel.companyValidation.setValue(new VocRequestValidationModel(false, null, 2));
                        return;
                    }
                    // Any non-blank company name is accepted, with no format check.
                    viewModel.companyValidation.setValue(new VocRequestValidationModel(true, null, 2));
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public FocusValidationListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

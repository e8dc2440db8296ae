/*
 * Turns the form flags in uiState into visibility for the send button and the screen-wide error
 * message. The send button is shown only when name, email and company are all filled and the email
 * is valid; in every other case it is made INVISIBLE, keeping its space in the layout. The error
 * message is only hidden here, once all three fields are filled;
 * VocRequestFragment.showValidationError is where it is made visible.
 */
package app.relationship.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import l.a.a.o.model.SendButtonVisibilityModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FormValidityObserver<T> implements Observer<SendButtonVisibilityModel> {
    public final VocRequestFragment fragment;

    public FormValidityObserver(VocRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SendButtonVisibilityModel model) {
        boolean areAllFilled;
        if (model.nameIsFilled && model.emailIsFilled && model.companyIsFilled) {
            areAllFilled = true;
        } else {
            areAllFilled = false;
        }
        boolean isEmailValid = model.emailIsValid;
        VocRequestFragment vocRequestFragment = this.fragment;
        if (areAllFilled) {
            TextView textView = vocRequestFragment.getBinding().vocInfoScreenErrorMessage;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.vocInfoScreenErrorMessage");
            textView.setVisibility(8);
        }
        // Example: all three filled but email "a@b" hides the error message above, then falls
        // through to the INVISIBLE branch below.
        if (areAllFilled && isEmailValid) {
            LinearLayout linearLayout = vocRequestFragment.getBinding().sendButton;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.sendButton");
            linearLayout.setVisibility(0);
            TextView textView2 = vocRequestFragment.getBinding().vocInfoScreenErrorMessage;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.vocInfoScreenErrorMessage");
            textView2.setVisibility(8);
            return;
        }
        LinearLayout linearLayout2 = vocRequestFragment.getBinding().sendButton;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.sendButton");
        linearLayout2.setVisibility(4);
    }
}

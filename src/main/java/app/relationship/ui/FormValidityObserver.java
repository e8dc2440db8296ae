package app.relationship.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import l.a.a.o.model.SendButtonVisibilityModel;
import x.o.u;

/**
 * Derives send button and info error visibility from the three filled flags plus email validity.
 */
public final class FormValidityObserver<T> implements u {
    public final VocRequestFragment fragment;

    public FormValidityObserver(VocRequestFragment vocRequestFragment) {
        this.fragment = vocRequestFragment;
    }

    @Override
    public void a(Object t) {
        boolean areAllFilled;
        SendButtonVisibilityModel model = (SendButtonVisibilityModel) t;
        if (model.nameIsFilled && model.emailIsFilled && model.companyIsFilled) {
            areAllFilled = true;
        } else {
            areAllFilled = false;
        }
        boolean isEmailValid = model.emailIsValid;
        VocRequestFragment vocRequestFragment = this.fragment;
        // All three fields filled hides the screen-level error even if the email is still invalid.
        if (areAllFilled) {
            TextView textView = vocRequestFragment.getBinding().vocInfoScreenErrorMessage;
            s.x.c.i.b(textView, "binding.vocInfoScreenErrorMessage");
            textView.setVisibility(8);
        }
        // Send appears only when every field is filled and the email matches the pattern.
        if (areAllFilled && isEmailValid) {
            LinearLayout linearLayout = vocRequestFragment.getBinding().sendButton;
            s.x.c.i.b(linearLayout, "binding.sendButton");
            linearLayout.setVisibility(0);
            TextView textView2 = vocRequestFragment.getBinding().vocInfoScreenErrorMessage;
            s.x.c.i.b(textView2, "binding.vocInfoScreenErrorMessage");
            textView2.setVisibility(8);
            return;
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not jump as it
        // toggles.
        LinearLayout linearLayout2 = vocRequestFragment.getBinding().sendButton;
        s.x.c.i.b(linearLayout2, "binding.sendButton");
        linearLayout2.setVisibility(4);
    }
}

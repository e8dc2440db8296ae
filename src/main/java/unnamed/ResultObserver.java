package unnamed;

import l.a.a.o.model.VocRequestValidationModel;
import app.relationship.ui.CompanyField;
import app.relationship.ui.EmailField;
import app.relationship.ui.NameField;
import app.relationship.ui.VocRequestFragment;

import androidx.lifecycle.Observer;

/**
 * Shows a validation error for one VOC field: 0 name, 1 email, 2 company. The target must be a
 * VocRequestFragment.
 */
public final class ResultObserver<T> implements Observer<Object> {


    public final int action;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                VocRequestValidationModel vocRequestValidationModel = (VocRequestValidationModel) value;
                // Valid results return without any call, so an error already shown is not cleared
                // here.
                if (!vocRequestValidationModel.isValid) {
                    VocRequestFragment.showValidationError((VocRequestFragment) this.target, NameField.INSTANCE, vocRequestValidationModel.error);
                    return;
                }
                return;
            case 1:
                VocRequestValidationModel vocRequestValidationModel2 = (VocRequestValidationModel) value;
                if (!vocRequestValidationModel2.isValid) {
                    VocRequestFragment.showValidationError((VocRequestFragment) this.target, EmailField.INSTANCE, vocRequestValidationModel2.error);
                    return;
                }
                return;
            case 2:
                VocRequestValidationModel vocRequestValidationModel3 = (VocRequestValidationModel) value;
                if (!vocRequestValidationModel3.isValid) {
                    VocRequestFragment.showValidationError((VocRequestFragment) this.target, CompanyField.INSTANCE, vocRequestValidationModel3.error);
                    return;
                }
                return;
            default:
                // An unknown action raises NullPointerException.
                throw null;
        }
    }

    public ResultObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

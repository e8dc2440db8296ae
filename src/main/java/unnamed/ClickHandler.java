/*
 * Dispatches clicks on the VOC request form by an action code fixed at construction. It reads the
 * fragment's view model both for the three validation results and for the chosen target. Sending
 * builds the request from the three text layouts. All the work happens inside the click itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.melsator.driview.api.model.RequestCVOCApiModel;

import app.relationship.ui.RelationshipBottomSheetFragment;
import app.relationship.ui.VocRequestFragment;
import app.route.target.SendController;
import app.route.target.TrackViewModel;
import app.ui.binding.FormBinding;

/**
 * VOC request form buttons: action 0 sends the request, 1 closes the screen, 2 opens the
 * relationship choice. The target must be a VocRequestFragment.
 */
public final class ClickHandler implements View.OnClickListener {


    /**
     * Selects the branch taken in onClick; 0, 1 and 2 are the only codes handled.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The cast runs for every action, so a handler built with any other target fails with
        // ClassCastException whichever button it serves.
        VocRequestFragment fragment = (VocRequestFragment) this.target;
        TrackViewModel viewModel = VocRequestFragment.getViewModel(fragment);
        switch (this.action) {
            case 0:
                // Each field is checked as when it loses focus; the request goes out only when all
                // of them pass.
                for (int field = 0; field < 3; field++) {
                    new FocusValidationListener(field, fragment).onFocusChange(view, false);
                }
                // The three values are read only after the loop above has run the focus checks, so
                // the loop must stay first.
                if (viewModel.nameValidation.getValue().isValid && viewModel.emailValidation.getValue().isValid && viewModel.companyValidation.getValue().isValid) {
                    FormBinding binding = fragment.getBinding();
                    // The request takes company first, then name and email, followed by the chosen
                    // target's name.
                    new SendController(viewModel, new RequestCVOCApiModel(text(binding.companyLayout), text(binding.nameLayout),
                            text(binding.emailLayout), viewModel.target.name)).send();
                }
                return;
            case 1:
                fragment.requireActivity().finish();
                return;
            case 2:
                // The sheet marks the relationship chosen so far and hands the new one back to the
                // form.
                RelationshipBottomSheetFragment sheet = new RelationshipBottomSheetFragment();
                Bundle arguments = new Bundle();
                // The key string is how the sheet finds the current choice, so it must match what
                // the sheet reads.
                arguments.putInt("relationship_type_clicked_key", viewModel.target.id);
                sheet.setArguments(arguments);
                // Request code 0 ties the sheet to this form as its target, so the choice can come
                // back to it.
                sheet.setTargetFragment(fragment, 0);
                sheet.show(fragment.getParentFragmentManager(), "relationship_type");
                return;
            default:
                // An unknown action raises NullPointerException.
                throw null;
        }
    }

    /**
     * The current characters are copied into a plain String at click time, so later edits don't
     * change the request.
     */
    private static String text(TextInputLayout layout) {
        return String.valueOf(layout.getEditText().getText());
    }

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

package app.onboarding.codeentry;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.melsator.driview.onboarding.ui.CodeEntryComponent;

/**
 * Listens for text changed events, marks the input as selected when a character is entered and
 * moves focus to the first empty EditText in the list if there is one.
 */
public class CodeInputTextWatcher implements TextWatcher {
    public final CodeEntryComponent component;
    public final EditText input;

    public CodeInputTextWatcher(CodeEntryComponent component, EditText input) {
        this.component = component;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no-op
    }

    /**
     * count is the number of characters just inserted, so only a single new character marks the
     * input selected; a deletion (count 0) leaves the background unchanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count == 1) {
            input.setBackground(component.drwEditTextSelected);
        }

        // Notify the listener of the current code
        CodeEntryComponent.CodeEntryListener listener = this.component.listener;
        if (listener != null) {
            listener.onCodeChanged(this.component.isComplete(), this.component.getCodeFromInputs());
        }

        // Focus goes to the first empty input in list order, not to the one after this input.
        // notifyIfComplete runs once for each filled input passed on the way, so with all inputs
        // filled it runs once per input.
        for (EditText codeInput : component.codeInputs) {
            if (codeInput.getText().toString().length() == 0) {
                codeInput.requestFocus();
                break;
            }
            component.notifyIfComplete();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //no-op
    }
}

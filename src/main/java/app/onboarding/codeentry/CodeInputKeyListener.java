/*
 * Handles the delete key on the six code inputs of a code entry component, telling them apart by
 * each view's tag. The first input is handled here: it is emptied, loses focus and the component
 * checks whether the code is complete. For the later inputs, clearAndFocusNext does the work. The
 * key event is never consumed.
 */
package app.onboarding.codeentry;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.melsator.driview.onboarding.ui.CodeEntryComponent;

import java.util.Objects;

/**
 * Listens for the delete key on the code inputs. The first input is cleared; for the others the
 * current and the previous input are handed to the component.
 */
public class CodeInputKeyListener implements View.OnKeyListener {
    public final CodeEntryComponent component;

    public CodeInputKeyListener(CodeEntryComponent component) {
        this.component = component;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Acting only on ACTION_DOWN keeps one press, which also sends ACTION_UP, from being
        // handled twice.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {

            CodeEntryComponent component = this.component;
            Objects.requireNonNull(component);
            // Each input's tag must be set to a string such as input3; a view with no tag makes
            // toString() throw a NullPointerException.
            String tag = v.getTag().toString();
            EditText current;
            EditText previous;
            switch (tag) {
                case "input1":
                    component.input1.setText("");
                    component.input1.clearFocus();
                    component.notifyIfComplete();
                    return false;
                case "input2":
                    current = component.input2;
                    previous = component.input1;
                    break;
                case "input3":
                    current = component.input3;
                    previous = component.input2;
                    break;
                case "input4":
                    current = component.input4;
                    previous = component.input3;
                    break;
                case "input5":
                    current = component.input5;
                    previous = component.input4;
                    break;
                case "input6":
                    current = component.input6;
                    previous = component.input5;
                    break;
                // Tags other than input1 to input6 are ignored.
                default:
                    return false;
            }
            // For example, a delete on input4 passes input4 as current and input3 as previous.
            component.clearAndFocusNext(current, previous);

        }
        // Returning false leaves the event unconsumed, so the EditText still performs its own
        // handling of the key.
        return false;
    }


}

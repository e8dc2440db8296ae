package app.onboarding.codeentry;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melsator.driview.onboarding.ui.CodeEntryComponent;

/**
 * A listener that handles viewing changes for the corresponding {@link EditText} given its focus.
 */
public class CodeInputFocusListener implements View.OnFocusChangeListener {
    /**
     * Kept so each focus change can update this input's background and trigger the component's
     * completeness check.
     */
    public final CodeEntryComponent component;
    public final EditText input;

    public CodeInputFocusListener(CodeEntryComponent component, EditText input) {
        this.component = component;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CodeEntryComponent component = this.component;
        Drawable defaultDrawable = component.drwEditTextUnselected;
        Drawable selectedDrawable = component.drwEditTextSelected;
        Drawable drawable = hasFocus ? selectedDrawable : defaultDrawable;
        // An unfocused input that already holds text keeps the selected look
        if (!hasFocus && !TextUtils.isEmpty(input.getText())) {
            drawable = selectedDrawable;
        }
        input.setBackground(drawable);
        component.notifyIfComplete();
    }
}

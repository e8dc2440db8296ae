/*
 * Fills a CodeEntryComponent's annotated fields from an inflated view and clears them again in
 * unbind. The constructor looks up each input_code id once for the six single fields and again for
 * the codeInputs list, then loads both drawables from the view's context. unbind works only once
 * per binding.
 */
package com.melsator.driview.onboarding.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsator.driview.R;

import java.util.Arrays;

public class CodeEntryComponent_ViewBinding implements Unbinder {
    private CodeEntryComponent target;

    public CodeEntryComponent_ViewBinding(CodeEntryComponent target, View view) {
        this.target = target;
        target.input1 = Utils.findRequiredViewAsType(view, R.id.input_code_1, "field 'input1'", EditText.class);
        target.input2 = Utils.findRequiredViewAsType(view, R.id.input_code_2, "field 'input2'", EditText.class);
        target.input3 = Utils.findRequiredViewAsType(view, R.id.input_code_3, "field 'input3'", EditText.class);
        target.input4 = Utils.findRequiredViewAsType(view, R.id.input_code_4, "field 'input4'", EditText.class);
        target.input5 = Utils.findRequiredViewAsType(view, R.id.input_code_5, "field 'input5'", EditText.class);
        target.input6 = Utils.findRequiredViewAsType(view, R.id.input_code_6, "field 'input6'", EditText.class);

        // Filled in list order, so codeInputs keeps input_code_1 through input_code_6 in sequence.
        EditText[] inputs = new EditText[6];
        inputs[0] = Utils.findRequiredViewAsType(view, R.id.input_code_1, "field 'codeInputs'", EditText.class);
        inputs[1] = Utils.findRequiredViewAsType(view, R.id.input_code_2, "field 'codeInputs'", EditText.class);
        inputs[2] = Utils.findRequiredViewAsType(view, R.id.input_code_3, "field 'codeInputs'", EditText.class);
        inputs[3] = Utils.findRequiredViewAsType(view, R.id.input_code_4, "field 'codeInputs'", EditText.class);
        inputs[4] = Utils.findRequiredViewAsType(view, R.id.input_code_5, "field 'codeInputs'", EditText.class);
        inputs[5] = Utils.findRequiredViewAsType(view, R.id.input_code_6, "field 'codeInputs'", EditText.class);

        // Moves the found inputs to the front and drops the missing ones
        int count = 0;
        // For example, if slot 2 were null, slots 3 to 5 would each move down one place, count
        // would end at 5 and copyOf would trim the array to five entries.
        for (int index = 0; index < 6; index++) {
            EditText input = inputs[index];
            if (input != null) {
                inputs[count] = input;
                count++;
            }
        }
        EditText[] foundInputs = count != 6 ? Arrays.copyOf(inputs, count) : inputs;
        target.codeInputs = Utils.listFilteringNull(foundInputs);

        Context context = view.getContext();
        // Context.getDrawable needs API level 21 or higher.
        target.drwEditTextUnselected = context.getDrawable(R.drawable.code_entry_edit_text_unselected);
        target.drwEditTextSelected = context.getDrawable(R.drawable.code_entry_edit_text_selected);
    }

    @Override
    public void unbind() {
        // target is set to null on the first call, so a second call throws IllegalStateException.
        CodeEntryComponent bound = target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        bound.input1 = bound.input2 = bound.input3 = bound.input4 = bound.input5 = bound.input6 = null;
        bound.codeInputs = null;
    }
}

/*
 * A six-box code entry view. The constructor inflates component_code_entry into this layout, binds
 * the boxes and drawables through ButterKnife and gives each box its own focus, text and key
 * listener, each holding this component. The code is read by joining the boxes' text in order.
 * notifyIfComplete reports to a single CodeEntryListener, and setFocusOnFieldAt moves focus and
 * asks for the soft keyboard.
 */
package com.melsator.driview.onboarding.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.melsator.driview.R;

import app.onboarding.codeentry.CodeInputFocusListener;
import app.onboarding.codeentry.CodeInputKeyListener;
import app.onboarding.codeentry.CodeInputTextWatcher;

import java.util.List;

public class CodeEntryComponent extends LinearLayout {

    public static final int INITIAL_INDEX = 0;

    public Context context;

    /**
     * Ordered from input_code_1 to input_code_6, so index 0 is the first box; getCodeFromInputs
     * and setFocusOnFieldAt both depend on this order.
     */
    @BindViews(
            {R.id.input_code_1,
                    R.id.input_code_2,
                    R.id.input_code_3,
                    R.id.input_code_4,
                    R.id.input_code_5,
                    R.id.input_code_6})
    public List<EditText> codeInputs;

    /**
     * These refer to the same views that codeInputs holds, one field per box.
     */
    @BindView(R.id.input_code_1) public EditText input1;
    @BindView(R.id.input_code_2) public EditText input2;
    @BindView(R.id.input_code_3) public EditText input3;
    @BindView(R.id.input_code_4) public EditText input4;
    @BindView(R.id.input_code_5) public EditText input5;
    @BindView(R.id.input_code_6) public EditText input6;

    /**
     * May be null; notifyIfComplete then returns without calling anything.
     */
    public CodeEntryListener listener;

    @BindDrawable(R.drawable.code_entry_edit_text_selected) public Drawable drwEditTextSelected;
    @BindDrawable(R.drawable.code_entry_edit_text_unselected) public Drawable drwEditTextUnselected;


    public CodeEntryComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With no inflater from the system, nothing is inflated, bound or given listeners.
        if (inflater != null) {
            inflater.inflate(R.layout.component_code_entry, this);

            // Binds the annotated views and drawables through the generated view binding. It must
            // finish before the loop below reads codeInputs.
            ButterKnife.bind(this);

            // Each box gets its own new listener instances, each tied to that box and to this
            // component.
            for (EditText editText : codeInputs) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setOnFocusChangeListener(new CodeInputFocusListener(CodeEntryComponent.this, editText));
                editText.addTextChangedListener(new CodeInputTextWatcher(CodeEntryComponent.this, editText));
                editText.setOnKeyListener(new CodeInputKeyListener(CodeEntryComponent.this));
            }
        }
    }

    /**
     * True only when every box holds at least one character; an empty list also gives true.
     */
    public final boolean isComplete() {
        for (EditText editText : codeInputs) {
            String inputText = editText.getText().toString();
            if (inputText.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls onCodeEntered when no box has focus or all boxes are filled; for example, with boxes 1
     * to 5 filled and box 6 focused but empty, focusCount is 1 and isComplete is false, so nothing
     * is called.
     */
    public final void notifyIfComplete() {
        int focusCount = 0;
        for (EditText editText : codeInputs) {
            if (editText.hasFocus()) {
                focusCount++;
            }
        }

        if (focusCount == 0 || isComplete()) {
            if (listener == null) {
                return;
            }

            listener.onCodeEntered();
        }
    }

    public final void clearAndFocusNext(EditText currentFocus, EditText next) {
        currentFocus.setText("");
        next.requestFocus();
    }

    /**
     * Empty boxes add nothing, so the result can be shorter than six; for example, boxes
     * "1","2","","4","5","6" give "12456".
     */
    public String getCodeFromInputs() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText editText : codeInputs) {
            stringBuilder.append(editText.getText().toString());
        }

        return stringBuilder.toString();
    }

    /**
     * Takes a drawable resource id rather than a Drawable, and applies it to each box instead of
     * to this layout.
     */
    public void setBackground(int id) {
        for (EditText editText : codeInputs) {
            editText.setBackgroundResource(id);
        }
    }

    public void setCodeEntryListener(CodeEntryListener listener) {
        this.listener = listener;
    }

    public interface CodeEntryListener {
        void onCodeEntered();
        void onCodeChanged(boolean hasText, String currentCode);
    }

    /**
     * index must be 0 to 5, or the list's get throws IndexOutOfBoundsException; focus still moves
     * when no InputMethodManager is available, only the keyboard request is skipped.
     */
    public void setFocusOnFieldAt(int index) {
        EditText codeEntry = codeInputs.get(index);
        codeEntry.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        imm.showSoftInput(codeEntry, InputMethodManager.SHOW_IMPLICIT);
    }
}

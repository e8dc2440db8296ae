/*
 * Hosts two fragments in one container. onCreate places the info fragment, and
 * onValidationFinished, called through ValidationListener, swaps in the request fragment.
 * attachBaseContext wraps the context so that these screens use the chosen locale.
 */
package com.melsator.driview.voc.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsator.driview.R;

import app.relationship.ui.ValidationListener;
import app.relationship.ui.VocRequestFragment;

import com.zeugmasolutions.localehelper.LocaleHelper;

/**
 * The VOC screens: what the operations center offers (VocInfoFragment), then, once the driver signs
 * up, the request form (VocRequestFragment). Started for a result with request code 1; a sent
 * request ends it with RESULT_OK and the email address under "voc_result_key".
 */
public final class VocActivity extends AppCompatActivity implements ValidationListener {

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapped before super, so this activity's resources resolve in the locale that
        // LocaleHelper applies.
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voc);
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and placing another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.vocFrameLayout, new VocInfoFragment()).commit();
        }
    }

    /**
     * The info screen's sign-up button opens the request form; back returns to the info screen.
     */
    @Override
    public void onValidationFinished() {
        // Each call adds one back stack entry, so two calls stack two request forms, which Back
        // then pops one at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.vocFrameLayout, new VocRequestFragment())
                .addToBackStack(null).commit();
    }
}

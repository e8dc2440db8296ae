/*
 * Runs the terms step. It shows the terms fragment, or the warning fragment when the intent flags
 * a cancellation, and switches between the two as TermsListener callbacks arrive. On acceptance it
 * records the choice in preferences and moves on to EnablePermissionsActivity. Every switch goes
 * through showFragment.
 */
package com.melsator.driview.onboarding.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.melsator.driview.R;
import com.melsator.driview.permissions.EnablePermissionsActivity;

import app.driver.core.AppContainer;
import app.driver.register.terms.TermsBaseFragment;
import app.driver.register.terms.TermsFragment;
import app.driver.register.terms.TermsWarningFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class TermsAndConditionsActivity extends AppCompatActivity implements TermsBaseFragment.TermsListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        Window win = getWindow();
        WindowManager.LayoutParams attributes = win.getAttributes();
        // The status bar color is ignored while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared before setStatusBarColor is called.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        win.setAttributes(attributes);
        win.setStatusBarColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        // getBooleanExtra already gives false when the key is absent; with "user_cancelled" true,
        // the warning fragment opens first instead of the terms.
        if (intent.getExtras() != null
                && getIntent().getBooleanExtra("user_cancelled", false)) {
            showFragment(new TermsWarningFragment());
        } else {
            showFragment(new TermsFragment());
        }
    }

    /**
     * Replaces whatever sits in termsFrameLayout; the transaction is not added to the back stack,
     * so Back leaves this activity instead of returning to the previous fragment.
     */
    public final void showFragment(TermsBaseFragment termsBaseFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.default_fade_in, R.anim.default_fade_out);
        fragmentTransaction.replace(R.id.termsFrameLayout, termsBaseFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onReviewTerms() {
        showFragment(new TermsFragment());
    }

    @Override
    public void onTermsCancelled() {
        showFragment(new TermsWarningFragment());
    }

    @Override
    public void onTermsAccepted() {
        // apply writes to disk in the background, but readers of the same preferences see the true
        // value at once.
        AppContainer.getInstance().preferences
                .edit()
                .putBoolean("terms_accepted_key", true)
                .apply();

        Intent intent = new Intent(this, EnablePermissionsActivity.class);
        startActivity(intent);
        // Finishing means Back from the permissions screen does not return to the terms.
        finish();
    }

}

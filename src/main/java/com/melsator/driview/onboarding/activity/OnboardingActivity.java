package com.melsator.driview.onboarding.activity;

import android.os.Bundle;

import com.melsator.driview.R;

import app.base.BaseActivity;
import app.driver.register.PhoneNumberFragment;

import androidx.fragment.app.FragmentManager;
import x.l.b.y_2;

/**
 * Each onCreate, including one after recreation with a saved state, builds a new
 * PhoneNumberFragment and commits it into onboardingFrameLayout.
 */
public final class OnboardingActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        PhoneNumberFragment phoneNumber = new PhoneNumberFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fade animation resources are set on the transaction before the fragment is added and
        // the transaction is committed.
        y_2 fragmentTransaction = new x.l.b.a(fragmentManager);
        fragmentTransaction.g(R.anim.default_fade_in, R.anim.default_fade_out);
        fragmentTransaction.b(R.id.onboardingFrameLayout, phoneNumber);
        fragmentTransaction.d();
    }
}

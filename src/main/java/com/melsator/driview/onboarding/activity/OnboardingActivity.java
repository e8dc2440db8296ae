/*
 * Shows the onboarding layout and puts a new PhoneNumberFragment into onboardingFrameLayout with a
 * fade-in and fade-out.
 */
package com.melsator.driview.onboarding.activity;

import android.os.Bundle;

import com.melsator.driview.R;

import app.base.BaseActivity;
import app.driver.register.PhoneNumberFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class OnboardingActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        PhoneNumberFragment phoneNumber = new PhoneNumberFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.default_fade_in, R.anim.default_fade_out);
        // replace removes any fragment already in the container, so a fragment restored after
        // recreation is swapped for a new PhoneNumberFragment.
        fragmentTransaction.replace(R.id.onboardingFrameLayout, phoneNumber);
        fragmentTransaction.commit();
    }
}

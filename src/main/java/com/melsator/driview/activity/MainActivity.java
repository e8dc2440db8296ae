/*
 * Launcher step that reads stored onboarding state, logs an app_open analytics event and forwards
 * to exactly one next screen, then finishes itself so this routing screen does not stay on the
 * back stack.
 */
package com.melsator.driview.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.melsator.driview.DriviewApplication;
import com.melsator.driview.onboarding.activity.TermsAndConditionsActivity;
import com.melsator.driview.permissions.EnablePermissionsActivity;
import com.melsator.driview.splash.SplashActivity;
import com.melsator.driview.track.TrackingActivity;

import app.base.BaseActivity;

public final class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Class<?> goTo = null;

        super.onCreate(savedInstanceState);

        CharSequence signature = DriviewApplication.preferences.getSignature();
        // A missing key reads as false, so a fresh install is treated as not having accepted the
        // terms.
        boolean termsAccepted = DriviewApplication.preferences.preferences.getBoolean("terms_accepted_key", false);

        getFirebaseAnalytics().logEvent("app_open", null);

        if (signature.length() == 0) { // No signature stored yet, go to the splash page
            goTo = SplashActivity.class;
        } else if (!termsAccepted) { // Signature stored, but terms not accepted yet
            goTo = TermsAndConditionsActivity.class;
        } else { // Signature stored and terms accepted
            // Only fine location is checked; when it is granted the user goes straight to
            // tracking.
            boolean hasLocationPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") ==
                    PackageManager.PERMISSION_GRANTED;

            if (!hasLocationPermission) { // No location permission, go to the enable permissions page
                goTo = EnablePermissionsActivity.class;
            } else {
                goTo = TrackingActivity.class;
            }
        }

        // goTo is always assigned by one of the three branches before the Intent is built.
        Intent intent = new Intent(this, goTo);
        startActivity(intent);
        finish();
    }
}

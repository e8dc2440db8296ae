/*
 * Two things start from onCreate on their own: the logo animation, run by a pre-draw listener at
 * the first draw, and a main-thread timer that opens onboarding. Neither waits for the other.
 */
package com.melsator.driview.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melsator.driview.R;
import com.melsator.driview.onboarding.activity.OnboardingActivity;

import app.base.BaseActivity;
import app.splash.LogoAnimationListener;

/**
 * Shows the logo while LogoAnimationListener moves it up, then opens the onboarding screens and
 * finishes, so Back does not return here.
 */
public final class SplashActivity extends BaseActivity {
    /** The animations end 2125 ms after the first draw; onboarding opens a little later. */
    public static final long SPLASH_MILLIS = 2500L;

    public Binding binding;

    public static Binding getBinding(SplashActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = new Binding(findViewById(R.id.logoEnd), findViewById(R.id.leftPanel));
        // Attached to the tree observer, so the listener runs just before the first draw, when the
        // views are laid out.
        binding.leftPanel.getViewTreeObserver().addOnPreDrawListener(new LogoAnimationListener(this, 250L, 1750L, 1875L));
        // The delay counts from onCreate, not from the first draw, so the 375 ms margin over 2125
        // ms shrinks by however long the first draw takes.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, OnboardingActivity.class));
            // Finishing right after starting onboarding removes the splash from the back stack.
            finish();
        }, SPLASH_MILLIS);
    }

    /** The splash layout's views that the animation moves toward. */
    public static final class Binding {
        public final View logoEnd;
        public final View leftPanel;

        public Binding(View logoEnd, View leftPanel) {
            this.logoEnd = logoEnd;
            this.leftPanel = leftPanel;
        }
    }
}

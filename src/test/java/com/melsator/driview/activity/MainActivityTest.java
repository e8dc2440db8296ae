/*
 * Checks where the launch screen sends the user as stored state builds up, and checks that the
 * splash screen starts its logo animation only on the first pre-draw. Each call to route sets up a
 * fresh MainActivity and returns the class name of the activity it started, so every assertion
 * sees the preferences and permissions set before it.
 */
package com.melsator.driview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.AnimationHandler;
import android.app.Application;
import android.view.ViewTreeObserver;

import com.melsator.driview.DriviewApplication;
import com.melsator.driview.onboarding.activity.TermsAndConditionsActivity;
import com.melsator.driview.permissions.EnablePermissionsActivity;
import com.melsator.driview.splash.SplashActivity;
import com.melsator.driview.track.TrackingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String route() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void routesBySignatureTermsAndLocationPermission() {
        // With nothing stored, the splash screen is chosen. Each later step adds one condition:
        // the signature, then accepted terms, then fine location.
        assertEquals(SplashActivity.class.getName(), route());
        DriviewApplication.preferences.preferences.edit().putString("X_Project44_Signature_key", "signature").apply();
        assertEquals(TermsAndConditionsActivity.class.getName(), route());
        DriviewApplication.preferences.preferences.edit().putBoolean("terms_accepted_key", true).apply();
        assertEquals(EnablePermissionsActivity.class.getName(), route());
        // Fine location alone is enough to move on to tracking.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(TrackingActivity.class.getName(), route());
    }

    @Test
    public void splashStartsTheLogoAnimationOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Frames are dispatched by hand on the left panel's tree observer, where the pre-draw
        // listener sits.
        ViewTreeObserver frames = splash.binding.leftPanel.getViewTreeObserver();
        // The first pre-draw starts the animators, and the count taken after it is the baseline a
        // second frame must not raise.
        frames.dispatchOnPreDraw();
        int running = AnimationHandler.getAnimationCount();
        frames.dispatchOnPreDraw();
        assertEquals("a later frame starts no new animators", running, AnimationHandler.getAnimationCount());
    }
}

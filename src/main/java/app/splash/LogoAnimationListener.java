/*
 * Runs the splash logo animation once, on the first pre-draw pass, when the laid-out positions and
 * sizes of the views are known. It moves the left panel up toward the logoEnd view and shrinks it
 * to 80% on both axes. Every animator lasts 250 ms with a decelerating curve, and the move starts
 * 125 ms ahead of the scaling.
 */
package app.splash;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.melsator.driview.splash.SplashActivity;

public final class LogoAnimationListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashActivity activity;

    public LogoAnimationListener(SplashActivity activity, long duration, long moveDelay, long scaleDelay) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Once is enough: left registered, every later frame would start the animation again.
        SplashActivity.getBinding(this.activity).leftPanel.getViewTreeObserver().removeOnPreDrawListener(this);
        // getHeight returns int, so the quarter uses integer division. Example: logoEnd at y 400
        // with height 202 gives 202 / 4 = 50, so the panel's y target is 350.
        float targetY = SplashActivity.getBinding(this.activity).logoEnd.getY() - (SplashActivity.getBinding(this.activity).logoEnd.getHeight() / 4);
        ObjectAnimator translationUp = ObjectAnimator.ofFloat(SplashActivity.getBinding(this.activity).leftPanel, "y", new float[]{targetY});
        translationUp.setDuration(250);
        translationUp.setStartDelay(1750);
        translationUp.setInterpolator(new DecelerateInterpolator());
        translationUp.start();
        ObjectAnimator contentAnimatorX = ObjectAnimator.ofFloat(SplashActivity.getBinding(this.activity).leftPanel, "scaleX", new float[]{0.8f});
        contentAnimatorX.setDuration(250);
        // The move runs from 1750 to 2000 ms and the scaling from 1875 to 2125 ms, so the two
        // overlap by 125 ms.
        contentAnimatorX.setStartDelay(1875);
        contentAnimatorX.setInterpolator(new DecelerateInterpolator());
        contentAnimatorX.start();
        ObjectAnimator contentAnimatorY = ObjectAnimator.ofFloat(SplashActivity.getBinding(this.activity).leftPanel, "scaleY", new float[]{0.8f});
        contentAnimatorY.setDuration(250);
        contentAnimatorY.setStartDelay(1875);
        contentAnimatorY.setInterpolator(new DecelerateInterpolator());
        contentAnimatorY.start();
        // Returning true lets the current frame draw as planned.
        return true;
    }
}

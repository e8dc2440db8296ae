/*
 * Settings-screen click handler that opens one of two screens: action 0 starts EvdaTorActivity,
 * and action 1 starts VocActivity and expects a result back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melsator.driview.activity.SettingsActivity;
import com.melsator.driview.evdator.EvdaTorActivity;
import com.melsator.driview.voc.view.VocActivity;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {


    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = (SettingsActivity) this.target;
                Objects.requireNonNull(activity);
                // A plain start, so no result comes back to settings.
                activity.startActivity(new Intent(activity, EvdaTorActivity.class));
                return;
            case 1:
                androidx.fragment.app.FragmentActivity fragmentActivity = (SettingsActivity) this.target;
                Objects.requireNonNull(fragmentActivity);
                // Request code 1 is the code the settings activity receives in onActivityResult
                // when the VOC screen returns.
                fragmentActivity.startActivityForResult(new Intent(fragmentActivity, VocActivity.class), 1);
                return;
            default:
                throw null;
        }
    }

    public NavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

package app.base;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.melsator.driview.activity.SettingsActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the app language when a spinner entry is picked. Positions 0 to 10 must match the
 * spinner's entries in this exact order.
 */
public final class LocaleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SettingsActivity activity;
    public final Locale locale;

    public LocaleSpinnerListener(SettingsActivity settingsActivity, Locale locale2) {
        this.activity = settingsActivity;
        this.locale = locale2;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (adapterView != null) {
            // Positions beyond 10 fall back to the current locale, which turns the change below
            // into a no-op.
            Locale locale2 = this.locale;
            if (i == 0) {
                locale2 = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale2, "Locale.ENGLISH");
            } else if (i == 1) {
                locale2 = new Locale("da");
            } else if (i == 2) {
                locale2 = new Locale("de");
            } else if (i == 3) {
                locale2 = new Locale("es");
            } else if (i == 4) {
                locale2 = new Locale("fr");
            } else if (i == 5) {
                locale2 = new Locale("it");
            } else if (i == 6) {
                locale2 = new Locale("pl");
            } else if (i == 7) {
                locale2 = new Locale("pt");
            } else if (i == 8) {
                locale2 = new Locale("ro");
            } else if (i == 9) {
                locale2 = new Locale("sr");
            } else if (i == 10) {
                locale2 = new Locale("ru");
            }
            // Only a different language triggers a change, so the callback Spinner fires for its
            // initial selection does nothing when it matches.
            if (!Intrinsics.areEqual(locale2.getLanguage(), this.locale.getLanguage())) {
                LocaleHelper.INSTANCE.setLocale(this.activity, locale2);
                Log.i("locale_on_set", locale2.toString());
                // The settings screen restarts with its own intent only if the locale read back
                // from the activity differs from the one it was opened with.
                if (!Intrinsics.areEqual(this.locale, LocaleHelper.INSTANCE.getLocale(this.activity))) {
                    this.activity.finish();
                    SettingsActivity settingsActivity = this.activity;
                    settingsActivity.startActivity(settingsActivity.getIntent());
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "adapterView");
            throw null;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
        if (adapterView == null) {
            Intrinsics.checkNotNullParameter(null, "adapterView");
            throw null;
        }
    }
}

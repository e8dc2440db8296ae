/*
 * Maps the position chosen in a language spinner to a locale. When that language differs from the
 * one the listener started with, it applies the locale through LocaleHelper and restarts the
 * settings activity. The stored locale is both the fallback for unknown positions and the
 * reference for spotting a change.
 */
package app.base;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.melsator.driview.activity.SettingsActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SettingsActivity activity;
    public final Locale locale;

    public LocaleSpinnerListener(SettingsActivity activity, Locale locale) {
        this.activity = activity;
        this.locale = locale;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            // Positions outside 0 to 10 keep the starting locale, so they never cause a change.
            Locale selected = this.locale;
            // The order must match the spinner's entries; for example, position 2 yields the
            // locale with language code de.
            if (position == 0) {
                selected = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(selected, "Locale.ENGLISH");
            } else if (position == 1) {
                selected = new Locale("da");
            } else if (position == 2) {
                selected = new Locale("de");
            } else if (position == 3) {
                selected = new Locale("es");
            } else if (position == 4) {
                selected = new Locale("fr");
            } else if (position == 5) {
                selected = new Locale("it");
            } else if (position == 6) {
                selected = new Locale("pl");
            } else if (position == 7) {
                selected = new Locale("pt");
            } else if (position == 8) {
                selected = new Locale("ro");
            } else if (position == 9) {
                selected = new Locale("sr");
            } else if (position == 10) {
                selected = new Locale("ru");
            }
            // Only the language is compared, so a region variant of the same language changes
            // nothing; for example, starting from en_US and picking position 0 (en) is a no-op.
            if (!Intrinsics.areEqual(selected.getLanguage(), this.locale.getLanguage())) {
                LocaleHelper.INSTANCE.setLocale(this.activity, selected);
                Log.i("locale_on_set", selected.toString());
                // Restarts only when LocaleHelper now reports a locale different from the starting
                // one. It finishes the activity, then starts it again with its own intent.
                if (!Intrinsics.areEqual(this.locale, LocaleHelper.INSTANCE.getLocale(this.activity))) {
                    this.activity.finish();
                    SettingsActivity settingsActivity = this.activity;
                    settingsActivity.startActivity(settingsActivity.getIntent());
                }
            }
        } else {
            // A null parent throws a NullPointerException that names adapterView.
            Intrinsics.checkNotNullParameter(null, "adapterView");
            throw null;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection does nothing beyond this null check.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "adapterView");
            throw null;
        }
    }
}

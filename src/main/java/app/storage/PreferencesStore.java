/*
 * Wraps the app's private SharedPreferences file with typed getters and setters for driver state:
 * the shipments flag, the driver id, the stored tokens and the chronometer values. Every setter
 * writes through apply, which updates the in-memory copy at once and writes to disk
 * asynchronously. Getters return fixed defaults when a key is absent.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        // MODE_PRIVATE limits access to the file to this app.
        SharedPreferences prefs = context.getSharedPreferences("com.melsator.driview", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPreferences(prefsFilename, 0)");
        preferences = prefs;
    }

    public final boolean hasShipments() {
        return preferences.getBoolean("driver_has_shipments_key", false);
    }

    // Whether the driver has shipments, on which the location service tracks
    public final void setHasShipments(boolean hasShipments) {
        preferences.edit().putBoolean("driver_has_shipments_key", hasShipments).apply();
    }

    public final long getChronometerBase() {
        return preferences.getLong("chronometer_base_key", 0L);
    }

    public final boolean isChronometerReset() {
        // With no stored value, the chronometer counts as reset, so the default is true rather
        // than false.
        return preferences.getBoolean("chronometer_is_reset_key", true);
    }

    public final int getDriverId() {
        // Returns 0 when no id has been stored.
        return preferences.getInt("driver_id_key", 0);
    }

    public final String getFcmToken() {
        // String.valueOf guarantees a non-null String, and a missing key yields the empty default;
        // the same holds for the phone number and signature getters below.
        return String.valueOf(preferences.getString("fcm_token_key", ""));
    }

    public final String getPhoneNumber() {
        return String.valueOf(preferences.getString("phone_number_key", ""));
    }

    public final String getSignature() {
        return String.valueOf(preferences.getString("X_Project44_Signature_key", ""));
    }

    public final void setChronometerBase(long base) {
        // Because apply updates memory at once, a getChronometerBase call right after this sees
        // the new value even before the disk write finishes.
        preferences.edit().putLong("chronometer_base_key", base).apply();
    }

    public final void setChronometerContinueCounting(boolean flag) {
        preferences.edit().putBoolean("chronometer_continue_counting_key", flag).apply();
    }

    public final void setChronometerPauseOffset(long offset) {
        preferences.edit().putLong("chronometer_pause_offset_key", offset).apply();
    }

    public final void setChronometerRunning(boolean running) {
        preferences.edit().putBoolean("is_chronometer_running_key", running).apply();
    }
}

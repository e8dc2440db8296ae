/*
 * Static Java access to the shared PreferencesStore, returned as is; it throws the same way as
 * AppContainer.getPreferencesStore() before the application sets the store.
 */
package app;

import app.storage.PreferencesStore;

/**
 * Another name of AppContainer: its instance is the PreferencesStore itself.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static PreferencesStore getInstance() {
        return AppContainer.getPreferencesStore();
    }
}

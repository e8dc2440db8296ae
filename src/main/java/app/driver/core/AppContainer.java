/*
 * Static Java forwards to app.AppContainer: getInstance and getConfig both build a fresh wrapper
 * over the same store, and getPreferencesStore returns that store itself.
 */
package app.driver.core;

import app.storage.PreferencesStore;

/**
 * Another name of app.AppContainer.
 */
public final class AppContainer {
    private AppContainer() {
    }

    public static app.AppContainer getInstance() {
        return app.AppContainer.getInstance();
    }

    public static app.AppContainer getConfig() {
        return app.AppContainer.getInstance();
    }

    public static PreferencesStore getPreferencesStore() {
        return app.AppContainer.getPreferencesStore();
    }
}

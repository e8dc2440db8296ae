/*
 * Static Java forward to app.AppContainer.getInstance(), which builds a fresh wrapper on each
 * call.
 */
package app.mobile.client;

/**
 * Another name of app.AppContainer.
 */
public final class AppContainer {
    private AppContainer() {
    }

    public static app.AppContainer getInstance() {
        return app.AppContainer.getInstance();
    }
}

/*
 * Static Java access to the settings wrapper; each call returns a new AppContainer from
 * AppContainer.getInstance().
 */
package app;

/**
 * Another name of AppContainer.
 */
public final class App {
    private App() {
    }

    public static AppContainer getInstance() {
        return AppContainer.getInstance();
    }
}

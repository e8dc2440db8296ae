/*
 * Callbacks through which permission screens hand button taps to their host.
 */
package app.permissions;

public interface PermissionsListener {
    void onAllowAccess();

    void onOpenSettings();
}

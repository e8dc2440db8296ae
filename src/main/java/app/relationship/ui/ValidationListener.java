/*
 * Single-method callback interface taking no arguments and returning nothing.
 */
package app.relationship.ui;

public interface ValidationListener {
    void onValidationFinished();
}

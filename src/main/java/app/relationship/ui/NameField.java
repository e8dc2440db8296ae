/*
 * Singleton marker selecting the name input in the fragment's validation helpers.
 */
package app.relationship.ui;

public final class NameField extends FormField {
    public static final NameField INSTANCE = new NameField();

    public NameField() {
        super(null);
    }
}

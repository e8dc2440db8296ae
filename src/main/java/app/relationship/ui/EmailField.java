/*
 * Singleton marker selecting the email input in the fragment's validation helpers.
 */
package app.relationship.ui;

public final class EmailField extends FormField {
    public static final EmailField INSTANCE = new EmailField();

    public EmailField() {
        super(null);
    }
}

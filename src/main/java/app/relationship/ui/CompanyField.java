/*
 * Singleton marker selecting the company input in the fragment's validation helpers.
 */
package app.relationship.ui;

public final class CompanyField extends FormField {
    public static final CompanyField INSTANCE = new CompanyField();

    public CompanyField() {
        super(null);
    }
}

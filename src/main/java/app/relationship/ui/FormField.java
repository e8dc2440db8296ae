/*
 * Base type for the singleton markers that select one form field.
 */
package app.relationship.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FormField {
    public FormField(DefaultConstructorMarker marker) {
    }
}

/*
 * Shows a long-duration Material snackbar inside a given layout, with its background tinted from a
 * color resource. showSnackbar does the work, and showSuccessSnackbar calls it with
 * success_text_color.
 */
package app.network;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.melsator.driview.R;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarHelper {

    /**
     * backgroundTintColor is a color resource id, not an ARGB value, since it is resolved through
     * ContextCompat.getColor; a raw color int would fail the lookup.
     */
    public static final void showSnackbar(Context context, ViewGroup parentLayout, String message, int backgroundTintColor) {
        // Snackbar.make searches upward from parentLayout for a suitable parent, so any view
        // inside the screen works here.
        Snackbar snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG);

        Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(parentLayo\u2026xt, Snackbar.LENGTH_LONG)");

        // The tint uses the passed context, not the parent layout's context, so their themes can
        // differ.
        ColorStateList backgroundColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundTintColor));
        snackbar.getView().setBackgroundTintList(backgroundColorStateList);
        snackbar.show();
    }

    final public static void showSuccessSnackbar(Context context, ViewGroup parentLayout, String message) {
        showSnackbar(context, parentLayout, message, R.color.success_text_color);
    }
}

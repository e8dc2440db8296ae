package x.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stands for androidx's ContextCompat: a is its lock object, b getColor.
 */
public final class a {
    public static final Object a = new Object();

    private a() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}

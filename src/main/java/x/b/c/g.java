package x.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stands for androidx's AlertDialog; its Builder is a, whose a() is create().
 */
public final class g {
    private g() {
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        public a(Context context, int themeResId) {
            super(context, themeResId);
        }

        public AlertDialog a() {
            return create();
        }
    }
}

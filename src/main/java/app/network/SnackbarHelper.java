package app.network;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.melsator.driview.R;

import l.h.a.c.w.o;

import s.x.c.i;

public final class SnackbarHelper {

    /**
     * backgroundTintColor is a color resource id, resolved against context, not a packed color
     * value.
     */
    public static final void showSnackbar(Context context, ViewGroup parentLayout, String message, int backgroundTintColor) {
        // Walk up to a CoordinatorLayout or the content frame, else use the last FrameLayout passed
        ViewGroup parent = null;
        for (View viewInLayoutHierarchy = parentLayout; ; ) {
            if (viewInLayoutHierarchy instanceof CoordinatorLayout) {
                parent = (ViewGroup) viewInLayoutHierarchy;
                break;
            }

            if (viewInLayoutHierarchy instanceof FrameLayout) {
                if (viewInLayoutHierarchy.getId() == android.R.id.content) {
                    parent = (ViewGroup) viewInLayoutHierarchy;
                    break;
                }
                parent = (ViewGroup) viewInLayoutHierarchy;
            }

            ViewParent parentNotView = viewInLayoutHierarchy.getParent();
            // The walk ends once a parent is not a View, which is the case at the window root.
            if (!(parentNotView instanceof View)) {
                parentNotView = null;
            }
            viewInLayoutHierarchy = (View) parentNotView;
            if (viewInLayoutHierarchy == null) {
                break;
            }
        }
        // Reached only when no CoordinatorLayout or FrameLayout lies on the chain up from
        // parentLayout.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        ViewGroup targetParent = (ViewGroup) parent;

        LayoutInflater inflater = LayoutInflater.from(targetParent.getContext());
        TypedArray styledAttributes = targetParent.getContext().obtainStyledAttributes(Snackbar.r);
        // Both theme attributes must resolve for the material layout; if either is missing (-1),
        // the design layout is used instead.
        int snackbarButtonStyleResId = styledAttributes.getResourceId(0, -1);
        int snackbarTextViewStyleResId = styledAttributes.getResourceId(1, -1);
        styledAttributes.recycle();
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate(((snackbarButtonStyleResId == -1 || snackbarTextViewStyleResId == -1) ? 0 : 1) != 0 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, targetParent, false);
        Snackbar snackbar = new Snackbar(targetParent, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.c_3.getChildAt(0)).getMessageView().setText(message);

        snackbar.e = 0;

        i.b(snackbar, "Snackbar.make(parentLayo\u2026xt, Snackbar.LENGTH_LONG)");

        // The tint uses the passed context, not targetParent's context, so their themes can
        // differ.
        ColorStateList backgroundColorStateList = ColorStateList.valueOf(x.h.c.a.b(context, backgroundTintColor));
        snackbar.c_3.setBackgroundTintList(backgroundColorStateList);

        o manager = o.b();
        int duration = snackbar.i();
        o.b record = snackbar.m;
        // Both branches run while holding the lock on manager.a, so the current and next records
        // are read and replaced together.
        synchronized (manager.a) {
            if (manager.c(record)) {
                o.c currentRecord = manager.c;
                currentRecord.b = duration;
                manager.b.removeCallbacksAndMessages(currentRecord);
                manager.g(manager.c);
            } else {
                if (manager.d(record)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new o.c(duration, record);
                }
                o.c currentRecord2 = manager.c;
                if (currentRecord2 == null || !manager.a(currentRecord2, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }

    final public static void showSuccessSnackbar(Context context, ViewGroup parentLayout, String message) {
        showSnackbar(context, parentLayout, message, R.color.success_text_color);
    }
}

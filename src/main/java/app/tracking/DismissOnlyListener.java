/*
 * Dialog button handler that only dismisses the dialog passed to onClick, whatever button id it
 * gets.
 */
package app.tracking;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    /**
     * Created once in the static block; the class holds no state, so this one object can serve any
     * dialog.
     */
    public static final DismissOnlyListener INSTANCE;

    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
    static {
        DismissOnlyListener instance = new DismissOnlyListener();
        INSTANCE = instance;
    }
}

/*
 * Dialog button handler that only dismisses its dialog; since it holds no state, the single
 * INSTANCE can be shared.
 */
package app.dwell;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    public DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

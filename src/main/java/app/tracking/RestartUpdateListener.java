package app.tracking;

import android.content.DialogInterface;

/**
 * The restart button of the dialog that InstallStateListener shows for install state 11.
 */
public final class RestartUpdateListener implements DialogInterface.OnClickListener {
    public final l.h.a.d.a.a.b appUpdateManager;

    public RestartUpdateListener(l.h.a.d.a.a.b appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onClick(DialogInterface $noName_0, int $noName_1) {

        appUpdateManager.a();
    }
}

/*
 * Handles the buttons of the dwell-time submit sheet, with the action code fixed at construction.
 * Both completing actions read the sheet's dwell-time model and listener, hand the model to the
 * listener and then dismiss the sheet, so the callback runs while the sheet is still shown.
 */
package unnamed;

import android.view.View;

import com.melsator.driview.api.model.DwellTimeModel;

import app.dwell.DwellTimeSubmitBottomSheetFragment;

/**
 * Submit sheet buttons: 0 completes without proof of delivery, 1 with it, 2 only dismisses.
 */
public final class DwellTimeClickListener implements View.OnClickListener {


    /**
     * Chooses the branch; target is cast to DwellTimeSubmitBottomSheetFragment in every case, so
     * it must be one.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DwellTimeSubmitBottomSheetFragment.SubmitDwellTimeClickListener submitDwellTimeClickListener;
                DwellTimeSubmitBottomSheetFragment dwellTimeSubmitBottomSheetFragment = (DwellTimeSubmitBottomSheetFragment) this.target;
                DwellTimeModel dwellTimeModel = dwellTimeSubmitBottomSheetFragment.dwellTimeModel;
                // The callback needs both a model and a listener; if either is null it is skipped
                // and the sheet still closes.
                if (!(dwellTimeModel == null || (submitDwellTimeClickListener = dwellTimeSubmitBottomSheetFragment.listener) == null)) {
                    submitDwellTimeClickListener.onCompleteWithoutPod(dwellTimeModel);
                }
                ((DwellTimeSubmitBottomSheetFragment) this.target).dismiss();
                return;
            case 1:
                DwellTimeSubmitBottomSheetFragment.SubmitDwellTimeClickListener submitDwellTimeClickListener2;
                DwellTimeSubmitBottomSheetFragment dwellTimeSubmitBottomSheetFragment2 = (DwellTimeSubmitBottomSheetFragment) this.target;
                DwellTimeModel dwellTimeModel2 = dwellTimeSubmitBottomSheetFragment2.dwellTimeModel;
                // Same null guard as action 0, but it reports completion with proof of delivery.
                if (!(dwellTimeModel2 == null || (submitDwellTimeClickListener2 = dwellTimeSubmitBottomSheetFragment2.listener) == null)) {
                    submitDwellTimeClickListener2.onCompleteWithPod(dwellTimeModel2);
                }
                ((DwellTimeSubmitBottomSheetFragment) this.target).dismiss();
                return;
            // Closes the sheet with no callback, so neither completion path runs.
            case 2:
                ((DwellTimeSubmitBottomSheetFragment) this.target).dismiss();
                return;
            default:
                // Unknown action codes throw a NullPointerException.
                throw null;
        }
    }

    public DwellTimeClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

/*
 * Runs one shipment's dwell timer. The intent's shipment id goes to the view model and the
 * DwellTimer. Once the view model has set up the shipment, the timer is either started or restored
 * from the base, offset and running flag saved in PreferencesStore. The timer reports back through
 * DwellTimerListener, which refreshes the pause and resume icons or records events through the
 * view model. onPause writes the timer's state back, and a submit from the bottom sheet shows the
 * progress bar and leaves the result to DwellSubmitObserver.
 */
package com.melsator.driview.dwelltimer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.melsator.driview.R;
import com.melsator.driview.api.model.DwellTimeModel;

import app.AppContainer;
import app.base.BaseActivity;
import app.dwell.DwellEvent;
import app.dwell.DwellSubmitObserver;
import app.dwell.DwellTimeSubmitBottomSheetFragment;
import app.dwell.DwellTimer;
import app.dwell.DwellTimerViewModel;
import app.dwell.DwellUiEvent;
import app.storage.PreferencesStore;
import app.ui.binding.TimerScreenBinding;
import unnamed.DwellTimerClickListener;

/**
 * The dwell timer of one load: it counts the time the driver waits at a stop, paused, resumed or
 * reset from its buttons, and submits it (with or without a proof of delivery to follow). The
 * timer's state outlives the screen in the preferences.
 */
public final class DwellTimerActivity extends BaseActivity implements DwellTimer.DwellTimerListener,
        DwellTimeSubmitBottomSheetFragment.SubmitDwellTimeClickListener {
    /**
     * Extra key shared by createIntent and onCreate; if one changes without the other, onCreate
     * reads the default shipment id 0.
     */
    private static final String SHIPMENT_ID = "shipment_id_key";
    public TimerScreenBinding binding;
    public DwellTimerViewModel viewModel;
    public DwellTimer dwellTimer;

    public static Intent createIntent(Context context, long shipmentId) {
        return new Intent(context, DwellTimerActivity.class).putExtra(SHIPMENT_ID, shipmentId);
    }

    /**
     * Static accessor for code that holds the activity but not its timer; it returns null until
     * onCreate has built the timer.
     */
    public static DwellTimer getTimer(DwellTimerActivity activity) {
        return activity.dwellTimer;
    }

    // Pause shows while the timer runs, resume while it doesn't
    public static void refreshState(DwellTimerActivity activity) {
        // Reads the running flag at call time, so it must run after any start, pause, reset or
        // restore for the icons to match.
        boolean running = activity.dwellTimer.running;
        activity.binding.pauseIcon.setVisibility(running ? View.VISIBLE : View.GONE);
        activity.binding.resumeIcon.setVisibility(running ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dwell_timer);
        // Views are passed positionally to TimerScreenBinding; a wrong id or order compiles and
        // shows up only at run time as a null or mistyped view.
        binding = new TimerScreenBinding(findViewById(R.id.dwell_root), findViewById(R.id.txt_dwell_status), findViewById(R.id.img_back),
                findViewById(R.id.dwell_chronometer), findViewById(R.id.txt_dwell_total), findViewById(R.id.txt_dwell_hint),
                findViewById(R.id.dwell_content), findViewById(R.id.txt_dwell_title), findViewById(R.id.txt_dwell_subtitle),
                findViewById(R.id.txt_dwell_label), findViewById(R.id.img_pause), findViewById(R.id.dwell_buttons),
                findViewById(R.id.dwell_progress_bar), findViewById(R.id.img_reset), findViewById(R.id.dwell_extra),
                findViewById(R.id.img_resume), findViewById(R.id.dwell_list), findViewById(R.id.btn_submit_dwell_time));
        // The view model can outlive the activity, so the shipment id and the observer are set
        // again on every creation.
        viewModel = new ViewModelProvider(this).get(DwellTimerViewModel.class);
        // A missing extra gives shipment id 0, which is passed on as it is.
        viewModel.shipmentId = getIntent().getLongExtra(SHIPMENT_ID, 0);
        viewModel.dwellTimeResult.observe(this, new DwellSubmitObserver(this));
        // The number selects which action of the shared listener each view runs: 0 back, 1 pause,
        // 2 reset, 3 resume and 4 the submit button.
        binding.backIcon.setOnClickListener(new DwellTimerClickListener(0, this));
        binding.pauseIcon.setOnClickListener(new DwellTimerClickListener(1, this));
        binding.resetIcon.setOnClickListener(new DwellTimerClickListener(2, this));
        binding.resumeIcon.setOnClickListener(new DwellTimerClickListener(3, this));
        binding.actionButton.setOnClickListener(new DwellTimerClickListener(4, this));

        // The timer drives the chronometer view and reports its events back to this activity as
        // its listener.
        dwellTimer = new DwellTimer(binding.timerView, this);
        // A long is copied here, so the timer does not see later changes to viewModel.shipmentId.
        dwellTimer.shipmentId = viewModel.shipmentId;
        // The timer's events go to the load's URL, known before the first of them
        viewModel.setupShipmentData(viewModel.shipmentId, () -> {
            dwellTimer.statusUpdateUrl = viewModel.getStatusUpdateUrl();
            PreferencesStore store = AppContainer.getPreferencesStore();
            // The reset flag is cleared before the timer starts, so the next open restores the
            // saved state instead of starting again.
            if (store.isChronometerReset()) {
                store.preferences.edit().putBoolean("chronometer_is_reset_key", false).apply();
                dwellTimer.start(false);
            } else {
                // The offset is set before restoreBase, which gets the saved chronometer base and
                // running flag; absent keys give offset 0 and not running.
                dwellTimer.elapsedBase = store.preferences.getLong("chronometer_pause_offset_key", 0L);
                dwellTimer.restoreBase(store.getChronometerBase(), store.preferences.getBoolean("is_chronometer_running_key", false));
            }
            // Runs after either branch, so the icons match a started or restored timer alike.
            refreshState(this);
        });
    }

    // The adapter of the tracking screen restores the timer from these
    @Override
    public void onPause() {
        super.onPause();
        PreferencesStore store = AppContainer.getPreferencesStore();
        // These are the values that onCreate's restore branch reads. Continue counting is saved
        // from the same running flag, so both flags always hold the same value when written here.
        store.setChronometerBase(binding.timerView.getBase());
        store.setChronometerPauseOffset(dwellTimer.elapsedBase);
        store.setChronometerRunning(dwellTimer.running);
        store.setChronometerContinueCounting(dwellTimer.running);
    }

    @Override
    public void onStateEvent(DwellEvent event) {
        // Any state change of the timer only needs the icons brought in line with its running
        // flag.
        refreshState(this);
    }

    @Override
    public void onStartEvent(DwellUiEvent event) {
        // Start events are only recorded through the view model; the icons are left to the other
        // callbacks.
        viewModel.updateDwellTimeStatusInDatabase(event);
    }

    @Override
    public void onResetEvent(DwellUiEvent event) {
        // Reset is recorded like a start, and the icons are then refreshed from the timer's
        // running flag.
        viewModel.updateDwellTimeStatusInDatabase(event);
        refreshState(this);
    }

    // A dwell of 8 hours is submitted as it is
    @Override
    public void onSubmitDwell(DwellTimeModel model) {
        submit(model, false);
    }

    @Override
    public void onCompleteWithPod(DwellTimeModel dwellTimeModel) {
        // Of the three submit paths here, this is the only one that passes true, so only it asks
        // for a proof of delivery upload.
        submit(dwellTimeModel, true);
    }

    @Override
    public void onCompleteWithoutPod(DwellTimeModel dwellTimeModel) {
        submit(dwellTimeModel, false);
    }

    private void submit(DwellTimeModel model, boolean uploadPod) {
        // The progress bar shows before the send starts; nothing in this class hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.sendDwellTime(model, uploadPod);
    }
}

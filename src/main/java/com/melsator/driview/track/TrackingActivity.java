/*
 * Runs the tracking screen around a TrackingViewModel. onCreate builds the binding and gives the
 * view model the geofencing client and broadcast intent. It subscribes observers to the shipments,
 * shipment models, dwell results and loading flag, then requests the shipments. onStart starts and
 * binds the location service and sends stored rows again, and onStop unbinds the service.
 * Callbacks come in through TrackingCallbacks, DwellTimeListener and the dwell timer and sheet
 * interfaces, and they open the load complete screen, show dialogs or save dwell time through the
 * view model.
 */
package com.melsator.driview.track;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.LocationServices;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsator.driview.R;
import com.melsator.driview.activity.SettingsActivity;
import com.melsator.driview.api.model.DwellTimeModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.BaseActivity;
import app.dwell.DwellEvent;
import app.dwell.DwellTimeSubmitBottomSheetFragment;
import app.dwell.DwellTimer;
import app.dwell.DwellUiEvent;
import app.network.AlertDialogHelper;
import app.network.AlertDialogModel;
import app.network.HistoricalShipmentAdapter;
import app.network.SnackbarHelper;
import app.tracking.AppUpdateChecker;
import app.tracking.DeleteOldDataCoroutine;
import app.tracking.DismissOnlyListener;
import app.tracking.DwellTimeListener;
import app.tracking.DwellTimeResultObserver;
import app.tracking.GeofenceTransitionReceiver;
import app.tracking.LocationSettingsListener;
import app.tracking.ProgressVisibilityObserver;
import app.tracking.RemoteConfigFetchListener;
import app.tracking.ShipmentListObserver;
import app.tracking.TrackingCallbacks;
import app.tracking.TrackingResultObserver;
import app.tracking.TrackingServiceConnection;
import app.tracking.TrackingViewModel;
import app.tracking.VocOpenListener;
import app.ui.binding.MapScreenBinding;
import app.ui.binding.SheetBinding;

/**
 * The tracking screen, where a driver who has granted location access lands: the driver's active
 * loads as a row of cards, each ended from its button (delivered, dwelling, not mine, other), and
 * the dwell time of a load waited at submitted from its card.
 */
public final class TrackingActivity extends BaseActivity implements TrackingCallbacks, DwellTimeListener,
        DwellTimer.DwellTimerListener, DwellTimeSubmitBottomSheetFragment.SubmitDwellTimeClickListener {
    // The request code of the screens started for a result from here
    public static final int REQUEST_CODE = 1;
    // How long stored rows are kept before onStart deletes them
    public static final long DATA_RETENTION_MILLIS = TimeUnit.DAYS.toMillis(7);
    public MapScreenBinding binding;
    // Drives the chronometer of the dwelling card
    public DwellTimer dwellTimer;
    // The page indicator shows from this many loads on
    public int indicatorThreshold = 1;
    /**
     * True only between a successful bindService in onStart and the unbind in onStop, so onStop
     * unbinds only what was bound.
     */
    public boolean serviceBound;
    public TrackingViewModel viewModel;
    /**
     * One connection for the activity's lifetime, since unbindService must get the same instance
     * that bindService did.
     */
    private final TrackingServiceConnection serviceConnection = new TrackingServiceConnection(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tracking);
        // Views and the nested SheetBinding are passed positionally; a wrong id or order compiles
        // and shows up only at run time.
        binding = new MapScreenBinding(findViewById(R.id.tracking_root),
                new SheetBinding(findViewById(R.id.sheet), findViewById(R.id.btn_refresh), findViewById(R.id.sheet_image),
                        findViewById(R.id.sheet_group), findViewById(R.id.sheet_title), findViewById(R.id.sheet_location)),
                findViewById(R.id.img_voc), findViewById(R.id.empty_layout), findViewById(R.id.bottom_navigation),
                findViewById(R.id.top_bar), findViewById(R.id.rl_content), findViewById(R.id.shipments_recycler_indicator),
                findViewById(R.id.tracked_shipments_recycler), findViewById(R.id.animation_view),
                findViewById(R.id.tracking_progress_bar), findViewById(R.id.view_container), findViewById(R.id.txt_title),
                findViewById(R.id.txt_subtitle), findViewById(R.id.txt_no_loads), findViewById(R.id.txt_status),
                findViewById(R.id.txt_footer));
        // Built with no view of its own and with this activity as its listener.
        dwellTimer = new DwellTimer(null, this);
        viewModel = new ViewModelProvider(this).get(TrackingViewModel.class);
        // The stops of the loads are watched as geofences, their transitions sent to the receiver
        viewModel.setGeofencingClient(LocationServices.getGeofencingClient(this));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the receiver;
        // FLAG_MUTABLE lets the geofencing service add the transition data to it.
        viewModel.setGeofencePendingIntent(PendingIntent.getBroadcast(this, 0, new Intent(this, GeofenceTransitionReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        // LiveData observers bound to this activity receive values only while it is started and
        // are removed when it is destroyed.
        viewModel.shipments.observe(this, new TrackingResultObserver<>(this));
        viewModel.getShipmentModels().observe(this, new ShipmentListObserver<>(this));
        viewModel.dwellTimeResult.observe(this, new DwellTimeResultObserver<>(this));
        viewModel.getLoading().observe(this, new ProgressVisibilityObserver<>(this));
        // Refresh asks for the shipments again, as onCreate does at its end.
        binding.navBinding.actionButton.setOnClickListener(view -> restartTracking());
        binding.imageView.setOnClickListener(new VocOpenListener(this));
        binding.footerView.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
        checkForUpdate();
        // The result is delivered to the observers registered above.
        viewModel.getShipments();
    }

    // The location service runs while loads are tracked, bound while this screen shows; what was
    // stored but not uploaded is sent again, and what is older than the retention deleted
    @Override
    public void onStart() {
        super.onStart();
        // Started as well as bound, so the service keeps running after onStop unbinds it;
        // BIND_AUTO_CREATE creates it if it isn't running yet.
        Intent service = new Intent(this, BackgroundLocationWorker.class);
        startService(service);
        serviceBound = bindService(service, serviceConnection, BIND_AUTO_CREATE);
        // Each of the four kinds of stored rows is sent again on every start.
        viewModel.uploadLocationFromDatabase();
        viewModel.uploadGeofenceTriggersFromDatabase();
        viewModel.uploadEventsFromDatabase();
        viewModel.uploadDwellTimeFromDatabase();
        // The current time is passed with the retention of 604,800,000 ms, which is 7 days, so the
        // age of the rows is measured from this start.
        new DeleteOldDataCoroutine(viewModel, System.currentTimeMillis(), DATA_RETENTION_MILLIS).execute();
    }

    // With location turned off (the location service brings the app forward for that), the driver
    // is asked to turn it on
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from settings with location still off shows the
        // dialog again.
        if (!isLocationEnabled()) {
            AlertDialogHelper.show(new AlertDialogModel(this, getString(R.string.dialog_location_off_title),
                    getString(R.string.dialog_location_off_message), getString(R.string.button_open_settings_text), "",
                    new LocationSettingsListener(this), null, false));
        }
    }

    // A VOC request sent from here (VocOpenListener) shows its result as Settings does
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The email comes from the "voc_result_key" extra that VocActivity sets on its result.
            String email = data != null ? data.getStringExtra("voc_result_key") : null;
            SnackbarHelper.showSuccessSnackbar(this, binding.root, getString(R.string.request_cvoc_success_message_text, email));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // bindService can fail, so the flag decides whether there is anything to unbind; clearing
        // it keeps a second stop from unbinding twice.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    // Compares this version with the ones Remote Config holds, then asks the store for an update
    private void checkForUpdate() {
        AppUpdateChecker updateChecker = new AppUpdateChecker(this, this);
        try {
            // The installed version name is what the checker compares; if the package info can't
            // be read, the check is skipped.
            updateChecker.installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate makes the fetched values active at once, and the completion listener is
        // called whether the fetch succeeded or failed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener<>(updateChecker, remoteConfig));
    }

    /**
     * Shows the loads as cards, each with its dwelling state; with none, the empty-state text.
     * With loads, the location service is started again, so that it goes to the foreground.
     */
    public void showShipments(List shipments) {
        // An empty list shows the no-loads text, and any load hides it.
        binding.noLoadsText.setVisibility(shipments.isEmpty() ? View.VISIBLE : View.GONE);
        if (!shipments.isEmpty()) {
            // startService on a running service makes no second instance; it delivers another
            // start command to the running one.
            startService(new Intent(this, BackgroundLocationWorker.class));
        }
        // The list goes to prepareShipments whether or not it is empty.
        viewModel.prepareShipments(shipments);
    }

    public void onShipmentsError() {
        // A failed load only shows the no-loads text and leaves the rest of the screen as it was.
        binding.noLoadsText.setVisibility(View.VISIBLE);
    }

    public void restartTracking() {
        viewModel.getShipments();
    }

    // The number of tracked cards changed; with none left the empty-state text shows
    @Override
    public void onTrackedCountChanged(int count) {
        // This and showShipments both set the same text, and whichever runs last decides it; for
        // example, 1 hides it and 0 shows it.
        binding.noLoadsText.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    // A load was delivered: it is offered a proof of delivery
    @Override
    public void onProofOfDeliveryRequested(long shipmentId, String statusUpdateUrl) {
        // The shipment id and status URL are passed on unchanged as LoadCompleteActivity's extras.
        startActivity(LoadCompleteActivity.createIntent(this, shipmentId, statusUpdateUrl));
    }

    @Override
    public void onResultLoaded(HistoricalShipmentAdapter.ViewHolder results) {
    }

    // Another load is dwelling, so this one can't be ended yet
    @Override
    public void onTimerStopped() {
        // The dialog gets no button texts, only a listener that dismisses it.
        AlertDialogHelper.show(new AlertDialogModel(this, getString(R.string.dialog_another_shipment_active_title),
                getString(R.string.dialog_another_shipment_active_message), null, null, DismissOnlyListener.INSTANCE, null, false, 216));
    }

    // The dwelling load is completed: with or without a proof of delivery
    @Override
    public void onDwellTimeResult(DwellTimeModel model) {
        // The tag names the sheet in the fragment manager.
        DwellTimeSubmitBottomSheetFragment.newInstance(model).show(getSupportFragmentManager(), "DwellTimeSubmitBottomSheetFragment");
    }

    @Override
    public void onCompleteWithPod(DwellTimeModel dwellTimeModel) {
        // The second argument asks for a proof of delivery; the third is false on all three save
        // paths here.
        viewModel.saveDwellTime(dwellTimeModel, true, false);
    }

    @Override
    public void onCompleteWithoutPod(DwellTimeModel dwellTimeModel) {
        viewModel.saveDwellTime(dwellTimeModel, false, false);
    }

    @Override
    public void onStateEvent(DwellEvent event) {
    }

    @Override
    public void onStartEvent(DwellUiEvent event) {
    }

    @Override
    public void onResetEvent(DwellUiEvent event) {
    }

    // A dwell of 8 hours is submitted as it is
    @Override
    public void onSubmitDwell(DwellTimeModel model) {
        // Saved like a completion without a proof of delivery, with both flags false.
        viewModel.saveDwellTime(model, false, false);
    }
}

/*
 * Measures dwell time with an on-screen Chronometer and persists it through the app's
 * PreferencesStore. While counting, the chronometer base (an elapsedRealtime value) drives the
 * display; while paused, elapsedBase holds the counted milliseconds so that start can continue
 * from them. toggle switches between the two states and stores the measured seconds that
 * getElapsedTime reads later. Starts, pauses, resumes and resets made through start, toggle and
 * reset go both to the DwellTimerListener and, through notifyAction, to tracking, tagged with
 * shipmentId and statusUpdateUrl.
 */
package app.dwell;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.melsator.driview.api.model.DwellTimeModel;

import java.util.concurrent.TimeUnit;

import app.AppContainer;
import app.storage.PreferencesStore;
import app.tracking.events.EventReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class DwellTimer {
    /**
     * Sent with shipmentId in every tracking event from notifyAction; it starts as an empty
     * string.
     */
    public String statusUpdateUrl;
    public Chronometer chronometer;
    public final DwellTimerListener listener;
    /**
     * Milliseconds counted before the last pause. start subtracts it from the current time so the
     * display continues from it; reset and hideAndReset set it to zero.
     */
    public long elapsedBase;
    /**
     * True while the chronometer counts. start does nothing while it is set, and toggle reads it
     * to choose between pause and resume.
     */
    public boolean running;
    /**
     * The shipment this timer belongs to; used in tracking events and in the capped DwellTimeModel
     * that restoreBase submits.
     */
    public long shipmentId;

    public DwellTimer(Chronometer chronometer, DwellTimerListener listener) {
        this.chronometer = chronometer;
        this.listener = listener;
        statusUpdateUrl = "";
    }

    /**
     * Restores a saved chronometer state. When running, the time since base decides what happens.
     * At 28800 seconds or more, a model with exactly 28800 seconds goes to onSubmitDwell and
     * counting does not restart. A negative value resets the timer. Otherwise counting resumes and
     * StartEvent is sent, with no tracking event.
     */
    public final void restoreBase(long base, boolean running) {
        long elapsed;
        Chronometer view = this.chronometer;
        if (view != null) {
            view.setBase(base);
        }

        view = this.chronometer;
        if (view != null) {
            view.refreshDrawableState();
        }

        if (running) {
            long now = SystemClock.elapsedRealtime();

            view = this.chronometer;
            // With no chronometer, the given base is used directly. For example, base 1000 ms and
            // now 61000 ms give 60 seconds, so counting resumes.
            Long currentBase = view != null ? view.getBase() : base;
            if (currentBase == null) {
                Intrinsics.throwNpe();
            }

            elapsed = now - currentBase;
            long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
            if (diffInSeconds >= 28800L) {
                DwellTimeModel model = new DwellTimeModel(this.shipmentId, 28800L, EventReporter.timestamp());
                this.listener.onSubmitDwell(model);
            } else if (diffInSeconds < 0L) {
                this.reset();
            } else {
                view = this.chronometer;
                if (view != null) {
                    view.start();
                }

                this.running = true;
                this.listener.onStartEvent(StartEvent.INSTANCE);
            }
        } else {
            // When paused, this replaces the base set above with now minus elapsedBase, so the
            // display shows the paused time. This method never changes elapsedBase, so that value
            // must already be set.
            view = this.chronometer;
            if (view != null) {
                view.setBase(SystemClock.elapsedRealtime() - this.elapsedBase);
            }

        }
    }

    /**
     * Pauses when running and resumes otherwise. Pausing needs a chronometer: without one nothing
     * happens, and running stays true.
     */
    public final void toggle() {
        if (this.running) {
            Chronometer view = this.chronometer;
            if (view != null) {
                view.stop();

                long now = SystemClock.elapsedRealtime();
                Chronometer current = this.chronometer;
                Long base = current != null ? current.getBase() : null;
                if (base == null) {
                    Intrinsics.throwNpe();
                }

                // For example, base 1000 ms and now 61500 ms give elapsedBase 60500; toSeconds
                // truncates, so 60 seconds are stored.
                this.elapsedBase = now - base;
                PreferencesStore store = AppContainer.getPreferencesStore();
                long measuredSeconds = TimeUnit.MILLISECONDS.toSeconds(this.elapsedBase);
                store.preferences.edit().putLong("chronometer_time_measured_key", measuredSeconds).apply();
                this.running = false;
                this.listener.onStateEvent(PauseEvent.INSTANCE);
                this.notifyAction(PauseAction.INSTANCE);
            }
        } else {
            // resumed true skips StartedAction, so a resume is reported once, as ResumeAction.
            this.start(true);
            this.listener.onStateEvent(ResumeUiEvent.INSTANCE);
            this.notifyAction(ResumeAction.INSTANCE);
        }

    }

    /**
     * Begins or resumes counting. Setting the base to now minus elapsedBase continues from the
     * paused amount: elapsedBase 60500 shows 1:00 and keeps counting, and after a reset counting
     * starts at zero. The listener always gets StartEvent; StartedAction is tracked only when
     * resumed is false.
     */
    public final void start(boolean resumed) {
        if (!this.running) {
            Chronometer view = this.chronometer;
            if (view != null) {
                view.setBase(SystemClock.elapsedRealtime() - this.elapsedBase);
            }

            view = this.chronometer;
            if (view != null) {
                view.start();
            }

            this.running = true;
            this.listener.onStartEvent(StartEvent.INSTANCE);
            if (!resumed) {
                this.notifyAction(StartedAction.INSTANCE);
            }
        }

    }

    /**
     * Stops the timer and zeroes it, with the displayed base set to now. The listener and tracking
     * are told before the cleared state and the reset flag are written to preferences.
     */
    public final void reset() {
        Chronometer view = this.chronometer;
        if (view != null) {
            view.stop();
        }

        this.running = false;
        view = this.chronometer;
        if (view != null) {
            view.setBase(SystemClock.elapsedRealtime());
        }

        this.elapsedBase = 0L;
        this.listener.onResetEvent(ResetEvent.INSTANCE);
        this.notifyAction(ResetAction.INSTANCE);
        AppContainer.getPreferencesStore().setChronometerBase(SystemClock.elapsedRealtime());
        AppContainer.getPreferencesStore().setChronometerPauseOffset(0L);
        AppContainer.getPreferencesStore().setChronometerRunning(false);
        AppContainer.getPreferencesStore().setChronometerContinueCounting(false);
        AppContainer.getPreferencesStore().preferences.edit().putBoolean("chronometer_is_reset_key", true).apply();
        AppContainer.getPreferencesStore().preferences.edit().putLong("chronometer_time_measured_key", 0L).apply();
    }

    /**
     * Clears the same persisted state as reset and hides the chronometer, but sends no listener
     * event and no tracking action.
     */
    public final void hideAndReset() {
        Chronometer view = this.chronometer;
        if (view != null) {
            view.setBase(0L);
        }

        this.elapsedBase = 0L;
        this.running = false;
        view = this.chronometer;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        AppContainer.getPreferencesStore().setChronometerBase(SystemClock.elapsedRealtime());
        AppContainer.getPreferencesStore().setChronometerPauseOffset(0L);
        AppContainer.getPreferencesStore().setChronometerRunning(false);
        AppContainer.getPreferencesStore().setChronometerContinueCounting(false);
        AppContainer.getPreferencesStore().preferences.edit().putBoolean("chronometer_is_reset_key", true).apply();
        AppContainer.getPreferencesStore().preferences.edit().putLong("chronometer_time_measured_key", 0L).apply();
    }

    /**
     * Returns the measured seconds for submission. A running timer is paused first through toggle,
     * which stores the current seconds and also sends the pause event and tracking action.
     * Otherwise the value last stored by toggle is read, or 0 after a reset. For example, a stored
     * 30000 returns 28800.
     */
    public final long getElapsedTime() {
        if(running) {
            toggle();
        }
        long timeMeasured = AppContainer.getPreferencesStore().preferences.getLong("chronometer_time_measured_key", 0L);
        // Return 0 if measured times is negative, return 28800 if exceeding max
        return timeMeasured >= 0L ? (timeMeasured > 28800L ? 28800L : timeMeasured) : 0;
    }


    /**
     * Maps each of the four action singletons to its tracking event type. Matching uses equals,
     * which these action classes do not override, so only the INSTANCE objects match; any other
     * action throws NoWhenBranchMatchedException.
     */
    public final void notifyAction(DwellAction action) {

        EventReporter.EventType type;
        if (Intrinsics.areEqual(action, StartedAction.INSTANCE)) {
            type = EventReporter.EventType.DRIVER_STARTED_DWELLING;
        } else if (Intrinsics.areEqual(action, PauseAction.INSTANCE)) {
            type = EventReporter.EventType.DRIVER_PAUSED_DWELLING;
        } else if (Intrinsics.areEqual(action, ResumeAction.INSTANCE)) {
            type = EventReporter.EventType.DRIVER_RESUMED_DWELLING;
        } else {
            if (!Intrinsics.areEqual(action, ResetAction.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            type = EventReporter.EventType.DRIVER_RESET_DWELLING;
        }

        (new EventReporter()).sendEvent(new kotlin.Pair<>(this.shipmentId, this.statusUpdateUrl), type);
    }

    /**
     * Receives the timer's changes: onStateEvent gets pause and resume, onStartEvent gets
     * StartEvent, onResetEvent gets ResetEvent, and onSubmitDwell gets the capped model from
     * restoreBase.
     */
    public interface DwellTimerListener {
        void onStateEvent(DwellEvent event);

        void onStartEvent(DwellUiEvent event);

        void onResetEvent(DwellUiEvent event);

        void onSubmitDwell(DwellTimeModel model);
    }
}

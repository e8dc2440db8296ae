/*
 * Callback contract with two methods: a timer-stop notice and a DwellTimeModel result.
 */
package app.tracking;

import com.melsator.driview.api.model.DwellTimeModel;

public interface DwellTimeListener {
    void onTimerStopped();
    void onDwellTimeResult(DwellTimeModel model);
}

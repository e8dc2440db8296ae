/*
 * On every tick, copies the holder's chronometer base into the app config, so the stored dwell
 * start follows the visible timer.
 */
package app.tracking;

import android.widget.Chronometer;

import app.AppContainer;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener
{
    public final ShipmentViewHolder holder;

    public ChronometerTickListener(ShipmentViewHolder shipmentViewHolder) {
        holder = shipmentViewHolder;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        AppContainer.getAppConfig().setChronometerBase(holder.chronometer.getBase());
    }
}

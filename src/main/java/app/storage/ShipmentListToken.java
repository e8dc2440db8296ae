/*
 * Gson type token that captures ArrayList<Shipment>, so that JSON can be parsed into a typed
 * shipment list.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;
import com.melsator.driview.track.model.Shipment;

import java.util.ArrayList;

public final class ShipmentListToken extends TypeToken<ArrayList<Shipment>> {
}

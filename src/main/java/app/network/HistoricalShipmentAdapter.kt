/*
 * Shows a driver's past shipments as cards in a RecyclerView. onCreateViewHolder inflates a card,
 * ViewHolder looks up its views once, and onBindViewHolder fills them from the shipment at the
 * given position: customer, BOL, status label, pickup and delivery dates through formatDate, and
 * the first and last stops. An empty list still yields one card, which is left unfilled. Clicks on
 * the card and on the upload button go to ShipmentDetailsClickListener and
 * ShipmentStatusClickListener, each given this adapter and the shipment.
 */
package app.network

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackingCallbacks
import com.melsator.driview.R
import com.melsator.driview.track.model.Shipment
import java.text.SimpleDateFormat

class HistoricalShipmentAdapter(
  @JvmField val context: Context,
  val shipments: List<Shipment>,
  @JvmField val listener: TrackingCallbacks,
) :
  RecyclerView.Adapter<HistoricalShipmentAdapter.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layout = R.layout.shipments_history_card
    val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // With an empty list getItemCount reports 1, so this is called for position 0 with nothing to
    // show, and the card keeps its layout defaults.
    if (!shipments.isEmpty()) {
      val shipment = shipments[position]
      // The last stop is the destination; a shipment needs at least one stop, and with exactly
      // one, origin and destination show the same stop.
      val lastStopIndex = shipment.stops.size - 1
      Log.i(
        "historicalShipment",
        "BOL#: " + shipment.bol + ", podUrl position:" + position + ", url: " + shipment.podUrl
      )

      holder.companyLabel.setText(shipment.customer.name)
      holder.bolNumber.setText(
        String.format(context.getString(R.string.label_bol_number), shipment.bol)
      )

      val statusTextId =
        when (shipment.status) {
          Shipment.TrackingState.COMPLETED -> R.string.label_completed
          Shipment.TrackingState.REJECTED -> R.string.label_rejected
          Shipment.TrackingState.CANCELLED -> R.string.label_cancelled
          Shipment.TrackingState.ACTIVE -> R.string.label_in_transit
          else -> R.string.label_status_unknown
        }
      holder.statusText.text = context.getString(statusTextId)
      holder.pickupDate.text = formatDate(shipment.utcTrackingStart)

      // A null podUrl shows the upload button, and a set one shows the submitted label instead.
      // Both branches set both views because a recycled holder may still carry the other state.
      if (shipment.podUrl == null) {
        holder.uploadPodButton.visibility = View.VISIBLE
        holder.uploadPodButton.setOnClickListener(ShipmentStatusClickListener(this, shipment, holder))
        holder.podSubmittedLabel.visibility = View.GONE
      } else {
        holder.uploadPodButton.visibility = View.GONE
        holder.podSubmittedLabel.visibility = View.VISIBLE
      }

      // Labels longer than wrapThreshold (15) characters, so 16 or more, stack their layout
      // vertically. The label text is whatever the card already holds, since this adapter does not
      // set it.
      if (holder.pickupLabel.text.length > holder.wrapThreshold) {
        holder.pickupLayout.orientation = LinearLayout.VERTICAL
      }

      if (holder.deliveryLabel.text.length > holder.wrapThreshold) {
        holder.deliveryLayout.orientation = LinearLayout.VERTICAL
      }

      holder.originLocationLabel.text = shipment.stops[0].stopName
      holder.fromCity.text = shipment.stops[0].city
      if (shipment.stops[0].state.isNotEmpty()) {
        holder.fromCity.text = shipment.stops[0].city + ", " + shipment.stops[0].state
      }

      val deliveryDate = shipment.stops[lastStopIndex].localAppointmentEndDateTime
      // The appointment end is shown only when formatDate can parse it; otherwise the last
      // tracking update is used, and if that fails too the text is null.
      val shownDeliveryDate =
        if (formatDate(deliveryDate) != null) deliveryDate else shipment.utcTrackingLastUpdate
      holder.deliveryDate.text = formatDate(shownDeliveryDate)
      holder.destinationLocationLabel.text = shipment.stops[lastStopIndex].stopName
      holder.toCity.text = shipment.stops[lastStopIndex].city
      if (shipment.stops[lastStopIndex].state.isNotEmpty()) {
        holder.toCity.text =
          shipment.stops[lastStopIndex].city + ", " + shipment.stops[lastStopIndex].state
      }

      holder.itemView.setOnClickListener(ShipmentDetailsClickListener(this, shipment))
    }
  }

  /** Use a count of 1 if the list is empty to draw an empty object. */
  override fun getItemCount(): Int {
    return if (shipments.isEmpty()) 1 else shipments.size
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val wrapThreshold = 15

    val companyLabel = itemView.findViewById<View>(R.id.company_label) as TextView
    val bolNumber = itemView.findViewById<View>(R.id.bol_number) as TextView

    val statusText = itemView.findViewById<View>(R.id.shipment_status) as TextView

    val pickupLayout = itemView.findViewById<View>(R.id.pickup_layout) as LinearLayout

    val pickupDate = itemView.findViewById<View>(R.id.pickup_date) as TextView
    val pickupLabel = itemView.findViewById<View>(R.id.pickup_label) as TextView
    val originLocationLabel = itemView.findViewById<View>(R.id.origin_location_label) as TextView
    val fromCity = itemView.findViewById<View>(R.id.from_city) as TextView

    val deliveryLayout = itemView.findViewById<View>(R.id.delivery_layout) as LinearLayout

    val deliveryDate = itemView.findViewById<View>(R.id.delivery_date) as TextView
    val deliveryLabel = itemView.findViewById<View>(R.id.delivery_label) as TextView
    val destinationLocationLabel =
      itemView.findViewById<View>(R.id.destination_location_label) as TextView

    val toCity = itemView.findViewById<View>(R.id.to_city) as TextView

    val uploadPodButton = itemView.findViewById<View>(R.id.buttonUpload_pod) as Button
    val podSubmittedLabel = itemView.findViewById<View>(R.id.pod_submitted_label) as TextView
  }

  /**
   * Parses a time stamp that has no zone, using the device's default time zone and locale, and
   * rewrites it as abbreviated month, two-digit day and year. The trailing space in the output
   * pattern is removed by trim.
   */
  fun formatDate(date: String?): String? {
    // Null when the input is null or cannot be parsed, so callers can fall back to another date.
    var formattedDate: String? = null
    try {
      val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
      // parse(String) reads from the start and may stop before the end, so trailing text such as
      // fractional seconds or a zone is ignored rather than rejected.
      val parsedDate = inputFormat.parse(date)
      val outputFormat = SimpleDateFormat("MMM dd, yyyy ")
      formattedDate = outputFormat.format(parsedDate)
    } catch (e: Exception) {}
    return formattedDate?.trim()
  }
}

/*
 * Shows a list of stop locations as shipment stop cards in a RecyclerView. getItemCount reports
 * one card when the list is empty, and onBindViewHolder leaves that card unbound. Each bound card
 * shows the stop name and an address made of up to three lines plus city and state. It also shows
 * arrival and departure times rewritten by formatTimestamp, with the stop's time zone identifier
 * beside each.
 */
package app.network

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsator.driview.R
import com.melsator.driview.track.model.StopLocation
import java.text.SimpleDateFormat

class StopAdapter(context: Context, private val stops: List<StopLocation>): RecyclerView.Adapter<StopAdapter.StopViewHolder>() {
    class StopViewHolder(view : View) : RecyclerView.ViewHolder(view){
        val stopNameView : TextView = view.findViewById<View>(R.id.stopName) as TextView
        val stopAddressView : TextView  = view.findViewById<View>(R.id.stopAddress) as TextView
        val arrivedTimeView : TextView  = view.findViewById<View>(R.id.stop_arrived_time) as TextView
        val departedTimeView : TextView  = view.findViewById<View>(R.id.stop_departed_time) as TextView
        val arrivedTimezoneView : TextView  = view.findViewById<View>(R.id.stop_arrived_timezone) as TextView
        val departedTimezoneView : TextView  = view.findViewById<View>(R.id.stop_departed_timezone) as TextView
    }

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        // An empty list still shows one card, but there is no stop to bind to it
        if (stops.isEmpty()) {
            return
        }
        val item = stops[position]
        holder.stopNameView.text = item.stopName

        // The text is the city alone when the state is null or empty, otherwise "city, state".
        var stopCity = item.city

        if (!item.state.isNullOrEmpty()) {
            stopCity = item.city + ", " + item.state
        }

        // Address lines are joined with spaces, then ", " and the city, e.g. "line1 line2, city,
        // state". The text starts empty, as holders are recycled; each step appends to it.
        holder.stopAddressView.text = ""
        if(!item.address1.isNullOrEmpty()) {
            holder.stopAddressView.text = item.address1
        }

        if(!item.address2.isNullOrEmpty()) {
            holder.stopAddressView.text = holder.stopAddressView.text.toString() + " " + item.address2
        }

        if(!item.address3.isNullOrEmpty()) {
            holder.stopAddressView.text = holder.stopAddressView.text.toString() + " " + item.address3
        }
        // The city part is appended even when no address line is set, giving text such as ",
        // city".
        holder.stopAddressView.text = holder.stopAddressView.text.toString() + ", " + stopCity
        Log.i("acme stopAddress", holder.stopAddressView.text.toString())

        // The times come from the appointment start and end; a value that does not parse leaves
        // the field empty.
        holder.arrivedTimeView.text = formatTimestamp(item.localAppointmentStartDateTime)
        holder.departedTimeView.text = formatTimestamp(item.localAppointmentEndDateTime)
        // Both time zone fields show the same identifier.
        holder.arrivedTimezoneView.text = item.localTimeZoneIdentifier
        holder.departedTimezoneView.text = item.localTimeZoneIdentifier
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)
        // Passing attachToRoot as false lets the RecyclerView attach the card itself.
        val view =  viewInflater.inflate(R.layout.shipment_stop_card, parent, false)
        return StopViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Returning 1 for an empty list leaves room for a single placeholder card, which
        // onBindViewHolder skips.
        if(stops.isNullOrEmpty()){
            return 1
        }
        return stops.size
    }

    /**
     * Input must start with yyyy-MM-dd'T'HH:mm:ss. A null or non-matching value returns an empty
     * string rather than a made-up date.
     */
    fun formatTimestamp(timestamp: String?): String{
        val defaultTimestamp = ""
        try {
            // Parsing uses the default locale and time zone and ignores any text after the
            // seconds; on output, hour 14 is written as 02 with PM by the hh and a fields, and MMM
            // gives a month name in the default locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = inputFormat.parse(timestamp)

            val outputFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a")
            return outputFormat.format(date).trim()
        }catch (e: Exception){
            return defaultTimestamp.trim()
        }
    }
}

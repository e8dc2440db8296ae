/*
 * Holds the child views of one shipment list row, each looked up once when the holder is built, so
 * binding code can reuse them without searching again. Fields marked @JvmField are exposed as
 * plain public fields for Java callers, with no getters. The private ones can only be reached
 * inside this class. Every lookup ends in `!!`, so a layout missing one of these ids throws
 * NullPointerException at construction.
 */
package app.tracking

import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsator.driview.R

class ShipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField val companyLabel: TextView = itemView.findViewById(R.id.company_label)!!
    @JvmField val stateIcon: ImageView = itemView.findViewById(R.id.img_icon_state)!!
    @JvmField val loadStatus: TextView = itemView.findViewById(R.id.txt_load_status)!!
    @JvmField val companyThumbnail: ImageView = itemView.findViewById(R.id.img_company_thumbnail)!!
    @JvmField val originCity: TextView = itemView.findViewById(R.id.txt_origin_city)!!
    @JvmField val destinationCity: TextView = itemView.findViewById(R.id.txt_destination_city)!!
    @JvmField val bolNumber: TextView = itemView.findViewById(R.id.bol_number)!!
    @JvmField val endShipmentButton: Button = itemView.findViewById(R.id.btn_end_shipment)!!
    /**
     * `findViewById` casts to the declared type, so this id must refer to a TextView; anything
     * else throws ClassCastException here.
     */
    @JvmField val completeLoadLayout: TextView = itemView.findViewById(R.id.layout_btn_complete_load)!!
    private val sendPodLayout: LinearLayout = itemView.findViewById(R.id.send_pod_layout)!!
    @JvmField val uploadToText: TextView = itemView.findViewById(R.id.txt_upload_to)!!
    private val uploadPodButton: Button = itemView.findViewById(R.id.btn_upload_pod)!!
    private val notNowButton: Button = itemView.findViewById(R.id.btn_not_now)!!
    private val loadDestinationLayout: RelativeLayout = itemView.findViewById(R.id.load_destination_layout)!!
    @JvmField val dwellLayout: LinearLayout = itemView.findViewById(R.id.dwell_chronometer_layout)!!
    @JvmField val chronometer: Chronometer = itemView.findViewById(R.id.chronometer_view)!!
}

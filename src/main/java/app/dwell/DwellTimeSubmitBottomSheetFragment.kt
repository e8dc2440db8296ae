/*
 * Shows a bottom sheet that cannot be cancelled and that offers two ways to complete a shipment,
 * then reports the user's choice to the hosting activity. newInstance stores a DwellTimeModel in
 * the arguments, and onViewCreated reads it back. onCreateView inflates the layout and builds the
 * binding by hand. onAttach and onDetach set and clear the listener that the two buttons report
 * to. Each button dismisses the sheet after a click, and it calls the listener only when both the
 * model and the listener are non-null.
 */
package app.dwell

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melsator.driview.R
import com.melsator.driview.api.model.DwellTimeModel

/**
 * A Fragment that displays to the user two options to complete the shipment with or without a POD.
 */
class DwellTimeSubmitBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: ActionBinding? = null
    /**
     * This getter is valid only between onCreateView and onDestroyView, and it throws
     * NullPointerException outside that span.
     */
    private val binding: ActionBinding get() = _binding!!
    /**
     * onViewCreated overwrites this from the arguments whenever arguments exist.
     */
    @JvmField var dwellTimeModel: DwellTimeModel? = null
    /**
     * onAttach sets this only when the activity implements the interface, and onDetach clears it.
     */
    @JvmField var listener: SubmitDwellTimeClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dwell_time_submit_bottom_sheet_layout, container, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.buttonCompleteWithPod
        // The lookups are nested so that missingId names the first view found absent. For example,
        // if closeIcon is absent, missingId stays at closeIcon when the throw is reached.
        val buttonPrimary: Button? = view.findViewById(R.id.buttonCompleteWithPod)
        if (buttonPrimary != null) {
            missingId = R.id.buttonCompleteWithoutPod
            val buttonSecondary: Button? = view.findViewById(R.id.buttonCompleteWithoutPod)
            if (buttonSecondary != null) {
                missingId = R.id.closeIcon
                val iconView: ImageView? = view.findViewById(R.id.closeIcon)
                if (iconView != null) {
                    missingId = R.id.dwellTimeTitleLabel
                    val titleLabel: TextView? = view.findViewById(R.id.dwellTimeTitleLabel)
                    if (titleLabel != null) {
                        missingId = R.id.dwellTimeTitleMessage
                        val titleMessage: TextView? = view.findViewById(R.id.dwellTimeTitleMessage)
                        if (titleMessage != null) {
                            // The layout's root view must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            _binding = ActionBinding(
                                view as ConstraintLayout, buttonPrimary, buttonSecondary,
                                iconView, titleLabel, titleMessage
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            dwellTimeModel = it.getParcelable(ARG_DWELL_TIME_MODEL)
        }
        binding.buttonPrimary.setOnClickListener {
            // If the model or the listener is null, a click only dismisses the sheet.
            dwellTimeModel?.let { model -> listener?.onCompleteWithPod(model) }
            dismiss()
        }
        binding.buttonSecondary.setOnClickListener {
            dwellTimeModel?.let { model -> listener?.onCompleteWithoutPod(model) }
            dismiss()
        }
        binding.iconView.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, so using binding after this
        // point throws.
        _binding = null
    }

    companion object {
        private const val ARG_DWELL_TIME_MODEL = "dwell_time_model_key"
        @JvmStatic
        fun newInstance(dwellTimeModel: DwellTimeModel): DwellTimeSubmitBottomSheetFragment {
            val fragment = DwellTimeSubmitBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(ARG_DWELL_TIME_MODEL, dwellTimeModel)
            // Because the sheet cannot be cancelled, a back press or an outside tap does not close
            // it. Only the three controls dismiss it.
            fragment.isCancelable = false
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the interface, listener stays null and both buttons
        // only dismiss.
        if (activity is SubmitDwellTimeClickListener) {
            try {
                listener = activity as SubmitDwellTimeClickListener
            } catch (castException: ClassCastException) {
                Log.d("DwellTimeSubmit", "$context must implement SubmitDwellTimeClickListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // To retrieve the user's response to the two choices displayed.
    interface SubmitDwellTimeClickListener {
        /**
         * Both callbacks receive the model that the sheet was created with.
         */
        fun onCompleteWithPod(dwellTimeModel: DwellTimeModel)
        fun onCompleteWithoutPod(dwellTimeModel: DwellTimeModel)
    }
}

/*
 * Builds a three-row bottom sheet whose radio icons mark self, dispatcher or other, indexed 0, 1
 * and 2. The preselected index comes from the fragment arguments and is highlighted in
 * onViewCreated, where each row also gets a StatusClickListener carrying its index and this sheet.
 * The callback target is taken from the target fragment in onAttach and dropped in onDetach. The
 * binding is built by hand in onCreateView and lives only until onDestroyView.
 */
package app.relationship.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.route.target.TargetType
import app.ui.binding.RelationshipTypeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melsator.driview.R
import unnamed.StatusClickListener

/**
 * BottomSheet that lets the user pick a relationship type: self, their dispatcher, or someone
 * else.
 */
class RelationshipBottomSheetFragment : BottomSheetDialogFragment() {
  /**
   * The target fragment must implement this for listener to be set.
   */
  interface RelationshipTypeClickListener {

    fun onRelationshipTypeSelected(relationshipType: TargetType)
  }

  private var _binding: RelationshipTypeBinding? = null
  @JvmField var listener: RelationshipTypeClickListener? = null
  /**
   * Defaults to 0, so with no argument the self row is marked. An index outside 0 to 2 matches no
   * branch below and leaves the icons as the layout draws them.
   */
  private var relationshipType = 0

  /**
   * Throws NullPointerException when read before onCreateView or after onDestroyView.
   */
  private val binding
    get() = _binding!!

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (targetFragment is RelationshipTypeClickListener) {
      try {
        listener = targetFragment as RelationshipTypeClickListener
      } catch (e: ClassCastException) {
        Log.d("RelationshipBottomSheet", "$context must implement RelationshipTypeClickListener")
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.relationship_type_bottom_sheet_layout, container, false)
    val dispatcherIcon = view.findViewById<AppCompatImageView>(R.id.dispatcherIcon)
    val dispatcherLayout = view.findViewById<LinearLayout>(R.id.dispatcherLayout)
    val otherIcon = view.findViewById<AppCompatImageView>(R.id.otherIcon)
    val otherLayout = view.findViewById<LinearLayout>(R.id.otherLayout)
    val selfIcon = view.findViewById<AppCompatImageView>(R.id.selfIcon)
    val selfLayout = view.findViewById<LinearLayout>(R.id.selfLayout)
    // Every view of the binding is required; report the first one that is missing.
    val missingId =
      when {
        dispatcherIcon == null -> R.id.dispatcherIcon
        dispatcherLayout == null -> R.id.dispatcherLayout
        otherIcon == null -> R.id.otherIcon
        otherLayout == null -> R.id.otherLayout
        selfIcon == null -> R.id.selfIcon
        selfLayout == null -> R.id.selfLayout
        else -> 0
      }
    // getResourceName gives the full name, with package, type and entry, so the message names the
    // layout's missing id.
    if (missingId != 0) {
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The inflated root must be a LinearLayout, or this cast throws.
    _binding =
      RelationshipTypeBinding(
        view as LinearLayout,
        dispatcherIcon,
        dispatcherLayout,
        otherIcon,
        otherLayout,
        selfIcon,
        selfLayout
      )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val bundle = arguments
    if (bundle != null && bundle.containsKey("relationship_type_clicked_key")) {
      relationshipType = bundle.getInt("relationship_type_clicked_key")
    }
    when (relationshipType) {
      0 -> {
        binding.selfIcon.setImageResource(R.drawable.ic_radio_button_selected)
        binding.dispatcherIcon.setImageResource(R.drawable.ic_radio_button_not_selected)
        binding.otherIcon.setImageResource(R.drawable.ic_radio_button_not_selected)
      }
      1 -> {
        binding.selfIcon.setImageResource(R.drawable.ic_radio_button_not_selected)
        binding.dispatcherIcon.setImageResource(R.drawable.ic_radio_button_selected)
        binding.otherIcon.setImageResource(R.drawable.ic_radio_button_not_selected)
      }
      2 -> {
        binding.selfIcon.setImageResource(R.drawable.ic_radio_button_not_selected)
        binding.dispatcherIcon.setImageResource(R.drawable.ic_radio_button_not_selected)
        binding.otherIcon.setImageResource(R.drawable.ic_radio_button_selected)
      }
    }
    // The indices passed here match the branches above: 0 is self, 1 is dispatcher and 2 is other.
    binding.selfLayout.setOnClickListener(StatusClickListener(0, this))
    binding.dispatcherLayout.setOnClickListener(StatusClickListener(1, this))
    binding.otherLayout.setOnClickListener(StatusClickListener(2, this))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the views so the fragment holds nothing of a destroyed view hierarchy; binding must
    // not be used until the next onCreateView.
    _binding = null
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so the sheet keeps no reference to a target once detached.
    listener = null
  }
}

/*
 * Shows an informational screen made of a fixed set of images and texts, a title and a sign-up
 * button. Creating the view records in preferences that the feature is no longer new. Clicks go
 * through ClickListener: action 0 finishes the host activity, and action 1 reports to the host
 * through ValidationListener. The fragment holds that listener from onAttach to onDetach, and only
 * when the activity implements it. The view binding is built by hand in onCreateView and cleared
 * in onDestroyView, so getBinding() works only in between.
 */
package com.melsator.driview.voc.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.core.AppContainer
import app.base.BaseFragment
import app.ui.binding.ProfileBinding
import app.relationship.ui.ValidationListener
import com.melsator.driview.R

class VocInfoFragment : BaseFragment() {

    /**
     * Set in onCreateView, cleared in onDestroyView, and read only through getBinding().
     */
    private var binding: ProfileBinding? = null
    /**
     * Log tag used when attaching.
     */
    private val TAG = "VocInfoFragment"
    override fun onStartContent() {
    }

    /**
     * The host activity seen as a ValidationListener; it stays null when the activity does not
     * implement the interface, and action 1 clicks then do nothing.
     */
    private var activityListener: ValidationListener? = null

    /**
     * Tests activity rather than the context parameter for the interface, and only reads it when
     * the activity is non-null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity != null && activity is ValidationListener) {
            try {
                activityListener = activity as ValidationListener
            } catch (e: ClassCastException) {
                Log.d(TAG, context.toString() + " must implement ValidationListener")
            }
        }
    }

    /**
     * Builds ProfileBinding by hand: fourteen views are looked up in a fixed order, and the first
     * one missing throws a NullPointerException naming its resource, so no partial binding is ever
     * stored.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewRoot = inflater.inflate(R.layout.fragment_voc_info, container, false)
        val activeTrackingImage = viewRoot.findViewById<AppCompatImageView>(R.id.active_tracking_image)
        if (activeTrackingImage != null) {
            val activeTrackingText = viewRoot.findViewById<TextView>(R.id.active_tracking_text)
            if (activeTrackingText != null) {
                val analyticsImage = viewRoot.findViewById<AppCompatImageView>(R.id.analytics_image)
                if (analyticsImage != null) {
                    val analyticsText = viewRoot.findViewById<TextView>(R.id.analytics_text)
                    if (analyticsText != null) {
                        val closeButton = viewRoot.findViewById<AppCompatImageView>(R.id.close_button)
                        if (closeButton != null) {
                            val pricingImage = viewRoot.findViewById<AppCompatImageView>(R.id.pricing_image)
                            if (pricingImage != null) {
                                val pricingText = viewRoot.findViewById<TextView>(R.id.pricing_text)
                                if (pricingText != null) {
                                    val shareShipmentsImage = viewRoot.findViewById<AppCompatImageView>(R.id.share_shipments_image)
                                    if (shareShipmentsImage != null) {
                                        val shareShipmentsText = viewRoot.findViewById<TextView>(R.id.share_shipments_text)
                                        if (shareShipmentsText != null) {
                                            val shipmentNotificationImage = viewRoot.findViewById<AppCompatImageView>(R.id.shipment_notification_image)
                                            if (shipmentNotificationImage != null) {
                                                val shipmentNotificationText = viewRoot.findViewById<TextView>(R.id.shipment_notification_text)
                                                if (shipmentNotificationText != null) {
                                                    val signupButton = viewRoot.findViewById<Button>(R.id.signup_button)
                                                    if (signupButton != null) {
                                                        val screenTitle = viewRoot.findViewById<TextView>(R.id.voc_info_screen_title_text)
                                                        if (screenTitle != null) {
                                                            val toolBarText = viewRoot.findViewById<TextView>(R.id.voc_info_screen_toolbar_text)
                                                            if (toolBarText != null) {
                                                                // Reached only when every lookup found its view; the
                                                                // root must be a ConstraintLayout or the cast throws
                                                                // ClassCastException.
                                                                binding = ProfileBinding(
                                                                    viewRoot as ConstraintLayout,
                                                                    activeTrackingImage,
                                                                    activeTrackingText,
                                                                    analyticsImage,
                                                                    analyticsText,
                                                                    closeButton,
                                                                    pricingImage,
                                                                    pricingText,
                                                                    shareShipmentsImage,
                                                                    shareShipmentsText,
                                                                    shipmentNotificationImage,
                                                                    shipmentNotificationText,
                                                                    signupButton,
                                                                    screenTitle,
                                                                    toolBarText
                                                                )

                                                                // Returns viewRoot itself, which the binding now
                                                                // holds as its root.
                                                                return getBinding().root

                                                            }
                                                            else {
                                                                // The lookups run outermost first, so only the first
                                                                // missing view is reported even if several are
                                                                // absent.
                                                                throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                                                    R.id.voc_info_screen_toolbar_text)}")                                                         }
                                                        }
                                                        else {
                                                            throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                                                R.id.voc_info_screen_title_text)}")
                                                        }
                                                    }
                                                    else {
                                                        throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                                            R.id.signup_button)}")
                                                    }
                                                }
                                                else {
                                                    throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                                        R.id.shipment_notification_text)}")
                                                }
                                            }
                                            else {
                                                throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                                    R.id.shipment_notification_image)}")
                                            }
                                        }
                                        else {
                                            throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                                R.id.share_shipments_text)}")
                                        }
                                    }
                                    else {
                                        throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                            R.id.share_shipments_image)}")
                                    }
                                }
                                else {
                                    throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                        R.id.pricing_text)}")
                                }
                            }
                            else {
                                throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                    R.id.pricing_image)}")
                            }
                        }
                        else {
                            throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                                R.id.close_button)}")
                        }
                    }
                    else {
                        throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                            R.id.analytics_text)}")
                    }
                }
                else {
                    throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                        R.id.analytics_image)}")                                                        }
            }
            else {
                throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                    R.id.active_tracking_text)}")                                                     }
        }
        else {
            throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(
                R.id.active_tracking_image)}")                                                     }
    }

    /**
     * Drops the activity reference, so a later action 1 click does nothing instead of calling a
     * detached host.
     */
    override fun onDetach() {
        super.onDetach()
        activityListener = null
    }


    /**
     * The flag is written false on every view creation, so showing the screen once is enough to
     * clear it; apply() updates the in-memory preferences at once and writes to disk
     * asynchronously.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppContainer.getPreferencesStore().preferences.edit().putBoolean("is_voc_feature_new_key", false).apply()

        // iconView gets action 0 and button gets action 1; each listener keeps a reference to this
        // fragment for its clicks.
        getBinding().iconView.setOnClickListener(
            ClickListener(0, this)
        )
        getBinding().button.setOnClickListener(
            ClickListener(1, this)
        )
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun getBinding(): ProfileBinding {
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, getBinding() throws.
        binding = null
    }


    // 0 closes the screen, 1 forwards the sign-up click to the activity
    private class ClickListener(private val action: Int, private val fragment: VocInfoFragment) : View.OnClickListener {
        /**
         * Acts through the fragment it was given, so the outcome depends on what that fragment is
         * attached to at click time.
         */
        override fun onClick(view: View) {
            // Only actions 0 and 1 are handled; any other action throws when the view is clicked.
            when (action) {
                // With no attached activity the ?. skips finish().
                0 -> fragment.activity?.finish()
                // Does nothing while activityListener is null, whether the host lacks the
                // interface or the fragment has been detached.
                1 -> fragment.activityListener?.onValidationFinished()
                else -> throw NullPointerException()
            }
        }
    }
}

/*
 * Shows the screen where a driver types the confirmation code sent to their phone and submits it
 * to the driver API. onCreateView builds an EnterCodeBinding by hand, and onViewCreated shows the
 * phone number from the arguments and wires the listeners. confirmDriver sends the entered code
 * and hands the reply to verifyCallback, which moves the screen into the incorrect-code or
 * verified state. On transport failures the callback retries instead, counting them in
 * failedAttempts. Views are reached through getBinding(), so the callback first checks that
 * binding is still set, because onDestroyView clears it.
 */
package app.driver.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.api.ApiClientFactory
import app.base.BaseFragment
import app.ui.binding.EnterCodeBinding
import unnamed.ActionClickListener
import com.airbnb.lottie.LottieAnimationView
import com.melsator.driview.DriviewApplication
import com.melsator.driview.R
import com.melsator.driview.api.model.ConfirmDriverRequest
import com.melsator.driview.api.model.ConfirmDriverResponse
import com.melsator.driview.onboarding.activity.TermsAndConditionsActivity
import com.melsator.driview.onboarding.ui.CodeEntryComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnterCodeFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding() throws outside that
     * window.
     */
    private var binding: EnterCodeBinding? = null
    /**
     * Receives the result of every confirmDriver request, including the retries it starts itself,
     * so one object sees the whole verify attempt from first send to final outcome.
     */
    private var verifyCallback: Callback<ConfirmDriverResponse> = object : Callback<ConfirmDriverResponse> {
        override fun onResponse(call: Call<ConfirmDriverResponse>, response: Response<ConfirmDriverResponse>) {
            // The view is gone (the user left or rotated): nothing is left to show the outcome on.
            if (binding == null) return
            // Any HTTP reply, even an error status, ends the retry run, so only transport failures
            // count toward the limit checked in onFailure.
            failedAttempts = DEFAULT_ATTEMPTS
            // Hides the spinner and shows the verify button again before the outcome is examined,
            // so every branch below starts from the same visible button.
            setVerifyInProgress(false)
            try {
                // A 404 status means the code was rejected and switches the screen to the
                // incorrect-code state; any other error status is only logged, with the status
                // code as the message, and the screen keeps its current state.
                if (!response.isSuccessful) {
                    if (response.code() == 404) {
                        showIncorrectCodeState(this@EnterCodeFragment)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("message", response.code().toString())
                        firebaseAnalytics.logEvent("error_confirm_driver_error", bundle)
                    }
                } else {
                    // A success with no body or no signature throws at !! and lands in the catch,
                    // so nothing is stored and the screen does not change.
                    val signature = response.body()!!.xProject44Signature
                    val preferencesStore = DriviewApplication.preferences!!
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously; showVerifiedState runs right after without waiting for the
                    // disk write.
                    preferencesStore.preferences.edit().putString("X_Project44_Signature_key", signature!!).apply()
                    // Leaves this screen: showVerifiedState starts the terms activity and finishes
                    // the host activity.
                    showVerifiedState(this@EnterCodeFragment)
                }
            } catch (e: Exception) {
                firebaseAnalytics.logEvent("error_confirm_response_parsing", null)
            }
            // Runs after every reply, including after the catch, so the user can submit again.
            setVerifyButtonEnabled(this@EnterCodeFragment, true)
        }

        override fun onFailure(call: Call<ConfirmDriverResponse>, t: Throwable) {
            // Checked first because setVerifyInProgress, the retry and setVerifyButtonEnabled all
            // reach getBinding(), whose !! throws once onDestroyView has cleared binding.
            if (binding == null) return
            setVerifyInProgress(false)
            // Retry the request until it has failed three times
            if (++failedAttempts < 3) {
                // The retry reads the code from the inputs again and shows the spinner again,
                // which was hidden just above.
                confirmDriver(this@EnterCodeFragment)
                return
            }
            // Reset so a later confirmDriver run starts counting from zero again.
            failedAttempts = DEFAULT_ATTEMPTS
            showServiceUnavailableDialog()
            val bundle = Bundle()
            bundle.putString("message", t.message)
            // t.message can be null; the bundle then holds a null value under "message".
            firebaseAnalytics.logEvent("error_confirm_driver_failure", bundle)
            setVerifyButtonEnabled(this@EnterCodeFragment, true)
        }
    }
    /**
     * Consecutive transport failures within the current verify attempt; reset to DEFAULT_ATTEMPTS
     * when any reply arrives or when the retries run out.
     */
    private var failedAttempts = DEFAULT_ATTEMPTS
    @JvmField var phoneNumber: String = ""
    /**
     * The number as received in the "phoneNumber" argument and as shown on screen;
     * buildCodeInfoText dereferences it with !!, so it must be non-null whenever info text is
     * built.
     */
    private var formattedPhoneNumber: String? = ""
    /**
     * Keeps the verify button in step with the code inputs and closes the keyboard once the code
     * is entered.
     */
    private var codeEntryListener: CodeEntryComponent.CodeEntryListener = object :
        CodeEntryComponent.CodeEntryListener {
        // Needs an attached activity: with activity null the non-null cast to InputMethodManager
        // throws.
        override fun onCodeEntered() {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                getBinding().codeEntryComponent.windowToken,
                0
            )
        }

        // The button is enabled only while codeComplete is true, so a partial code cannot be
        // submitted through it.
        override fun onCodeChanged(codeComplete: Boolean, codeEntry: String) {
            getBinding().verifyCodeButton.setEnabled(codeComplete)
        }
    }
    /**
     * Builds EnterCodeBinding by hand: each of the twelve required views is looked up in turn, and
     * the first one missing throws a NullPointerException naming its resource, so no partial
     * binding is ever stored.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_enter_code, container, false)

        val animation = rootView.findViewById<LottieAnimationView>(R.id.animation)
        if (animation != null) {
            val changePhoneNumber = rootView.findViewById<TextView>(R.id.changePhoneNumber)
            if (changePhoneNumber != null) {
                val codeEntryComponent = rootView.findViewById<CodeEntryComponent>(R.id.codeEntryComponent)
                if (codeEntryComponent != null) {
                    val codeErrorMessage = rootView.findViewById<TextView>(R.id.codeErrorMessage)
                    if (codeErrorMessage != null) {
                        val codeInfoText = rootView.findViewById<TextView>(R.id.codeInfoText)
                        if (codeInfoText != null) {
                            val codeTitle = rootView.findViewById<TextView>(R.id.codeTitle)
                            if (codeTitle != null) {
                                val expectedCodeText = rootView.findViewById<TextView>(R.id.expectedCodeText)
                                if (expectedCodeText != null) {
                                    val lockGraphic = rootView.findViewById<ImageView>(R.id.lockGraphic)
                                    if (lockGraphic != null) {
                                        val resendCode = rootView.findViewById<TextView>(R.id.resendCode)
                                        if (resendCode != null) {
                                            val resendCodeContainer = rootView.findViewById<LinearLayout>(R.id.resendCodeContainer)
                                            if (resendCodeContainer != null) {
                                                val verifyCodeButton = rootView.findViewById<Button>(R.id.verifyCodeButton)
                                                if (verifyCodeButton != null) {
                                                    val verifyCodeButtonAnimation = rootView.findViewById<LottieAnimationView>(R.id.verifyCodeButtonAnimation)
                                                    if (verifyCodeButtonAnimation != null) {
                                                        // The root is cast to LinearLayout, so a layout with
                                                        // another root type throws ClassCastException here.
                                                        binding = EnterCodeBinding(
                                                            rootView as LinearLayout,
                                                            animation,
                                                            changePhoneNumber,
                                                            codeEntryComponent,
                                                            codeErrorMessage,
                                                            codeInfoText,
                                                            codeTitle,
                                                            expectedCodeText,
                                                            lockGraphic,
                                                            resendCode,
                                                            resendCodeContainer,
                                                            verifyCodeButton,
                                                            verifyCodeButtonAnimation)

                                                        // Returns rootView itself, which the binding now
                                                        // holds as its root.
                                                        return getBinding().root

                                                    }
                                                    else {
                                                        // The lookups run outermost first, so only the first
                                                        // missing view is reported.
                                                        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                                            R.id.verifyCodeButtonAnimation)}")                                                         }
                                                }
                                                else {
                                                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                                        R.id.verifyCodeButton)}")                                                     }
                                            }
                                            else {
                                                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                                    R.id.resendCodeContainer)}")                                                     }
                                        }
                                        else {
                                            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                                R.id.resendCode)}")                                         }
                                    }
                                    else {
                                        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                            R.id.lockGraphic)}")                                                     }
                                }
                                else {
                                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                        R.id.expectedCodeText)}")                                                     }
                            }
                            else {
                                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                    R.id.codeTitle)}")                                                     }
                        }
                        else {
                            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                                R.id.codeInfoText)}")                                                     }
                    }
                    else {
                        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.codeErrorMessage)}")                                                     }
                }
                else {
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.codeEntryComponent)}")                                                 }
            }
            else {
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.changePhoneNumber)}")                                                 }
        }
        else {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                R.id.animation)}")                                                 }
    }


    /**
     * The arguments are read before anything else because buildCodeInfoText, called next, appends
     * formattedPhoneNumber.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments bundle the ?. yields null; a bundle without the key gives the default
        // "".
        formattedPhoneNumber = arguments?.getString("phoneNumber", "")
        // For example "(555) 010-0199" becomes "5550100199"; only the dialable characters are
        // kept.
        phoneNumber = PhoneNumberUtils.stripSeparators(formattedPhoneNumber)

        val infoText = buildCodeInfoText(R.string.label_code_sent_to)
        getBinding().codeInfoText.setText(infoText)
        // Hidden from the start, and no code in this class shows it again.
        getBinding().expectedCodeText.visibility = View.GONE
        // The phone-change link and, below, the verify button share ActionClickListener and are
        // told apart by the codes 1 and 0.
        getBinding().changePhoneNumber.setOnClickListener(
            ActionClickListener(1, this)
        )
        getBinding().resendCode.setOnClickListener(
            ResendCodeClickListener(
                this
            )
        )
        val binding = getBinding()
        // Only the first listener on this button: showEnterCodeState replaces it with
        // VerifyCodeClickListener and showIncorrectCodeState with SendCodeClickListener.
        binding.verifyCodeButton.setOnClickListener(
            ActionClickListener(0, this)
        )
        binding.codeEntryComponent.setCodeEntryListener(codeEntryListener)
        // Puts focus on the first code field, so typing starts at the first digit.
        binding.codeEntryComponent.setFocusOnFieldAt(0)
        // Logged on each onViewCreated, so a recreated view logs it again.
        firebaseAnalytics.logEvent("view_enter_code", null)
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView; asynchronous code
     * must check binding first, as verifyCallback does.
     */
    fun getBinding(): EnterCodeBinding {
        return binding!!
    }

    /**
     * Joins the resource text and the formatted number with one space, then makes the trailing
     * number bold and white. Example: a 10-character text and "(555) 010-0199" (14 characters)
     * give 25 characters, and both spans cover indices 11 to 25.
     */
    fun buildCodeInfoText(@StringRes infoTextResId: Int): SpannableString {
        val codeInfoText = "${resources.getString(infoTextResId)} $formattedPhoneNumber"
        val infoSpannable = SpannableString(codeInfoText)
        // The start is measured back from the end, so the spans cover exactly the number whatever
        // the length of the localized text.
        infoSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            infoSpannable.length - formattedPhoneNumber!!.length,
            infoSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        infoSpannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            infoSpannable.length - formattedPhoneNumber!!.length,
            infoSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return infoSpannable
    }

    /**
     * Shows the Lottie animation from the named asset; setMaxProgress(0.5f) ends playback at the
     * midpoint of its timeline.
     */
    private fun playAnimation(fileName: String) {
        val binding = getBinding()
        binding.animation.setAnimation(fileName)
        binding.animation.setVisibility(View.VISIBLE)
        binding.animation.playAnimation()
        binding.animation.setMaxProgress(0.5f)
    }

    /**
     * Swaps the verify button for the spinner animation and back; INVISIBLE rather than GONE keeps
     * each view's place in the layout while hidden.
     */
    private fun setVerifyInProgress(inProgress: Boolean) {
        if (inProgress) {
            val binding = getBinding()
            binding.verifyCodeButtonAnimation.setVisibility(View.VISIBLE)
            binding.verifyCodeButtonAnimation.playAnimation()
            binding.verifyCodeButton.setVisibility(View.INVISIBLE)
            return
        }
        val binding = getBinding()
        // Stops the spinner before hiding it, so it does not keep running while invisible.
        binding.verifyCodeButtonAnimation.cancelAnimation()
        binding.verifyCodeButtonAnimation.setVisibility(View.INVISIBLE)
        binding.verifyCodeButton.setVisibility(View.VISIBLE)
    }

    /**
     * Clearing binding here is what lets the callback's null checks drop replies that arrive after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStartContent() {
    }

    companion object {
        /**
         * Starting value of failedAttempts, restored after each reply and after the retries run
         * out.
         */
        const val DEFAULT_ATTEMPTS = 0
        /**
         * Sends the entered code for the driver id stored in preferences and shows the spinner.
         * Any exception while building or enqueuing, such as missing preferences or a cleared
         * binding, is only logged at debug level, and no reply then reaches verifyCallback.
         */
        @JvmStatic fun confirmDriver(fragment: EnterCodeFragment) {
            try {
                Log.i("EnterCodeFragment", "driverId is: ${DriviewApplication.preferences!!.getDriverId()}")
                val request = ConfirmDriverRequest(fragment.getBinding().codeEntryComponent.getCodeFromInputs())
                val call = ApiClientFactory()
                    .getDriverApi(DriviewApplication.preferences!!.getDriverId()).confirmDriver(request)
                // The spinner is shown only after the call is built, so a failure while building
                // leaves the button visible.
                fragment.setVerifyInProgress(true)
                // Retrofit on Android delivers the reply on the main thread, so verifyCallback can
                // update views directly.
                call.enqueue(fragment.verifyCallback)
            } catch (e: Exception) {
                Log.d("EnterCodeFragment", e.message.toString())
            }
        }

        /**
         * Goes through getBinding(), so it needs the view to exist; verifyCallback calls it only
         * after its binding check.
         */
        @JvmStatic fun setVerifyButtonEnabled(fragment: EnterCodeFragment, enabled: Boolean) {
            fragment.getBinding().verifyCodeButton.setEnabled(enabled)
        }

        /**
         * Returns the screen to its first state: lock graphic shown, animation hidden, title and
         * info text reset, default field background, and the verify button relabelled and wired to
         * VerifyCodeClickListener.
         */
        @JvmStatic fun showEnterCodeState(fragment: EnterCodeFragment) {
            val binding = fragment.getBinding()
            binding.lockGraphic.setVisibility(View.VISIBLE)
            binding.animation.setVisibility(View.GONE)
            binding.codeTitle.setText(fragment.getString(R.string.label_enter_code_title))
            binding.codeInfoText.setText(fragment.buildCodeInfoText(R.string.label_code_sent_to))
            // Empties every digit field, so the code read on the next submission starts empty
            // until the user types again.
            for (editText in binding.codeEntryComponent.codeInputs) {
                editText.setText("")
            }
            binding.codeEntryComponent.setBackground(R.drawable.code_entry_edit_text_unselected)
            binding.verifyCodeButton.setText(fragment.getString(R.string.button_verify_code_text))
            binding.verifyCodeButton.setOnClickListener(
                VerifyCodeClickListener(
                    fragment
                )
            )
        }

        /**
         * Shown for a 404 reply: plays the error animation in place of the lock, explains that the
         * code was wrong and marks the fields with the error background. The button is turned into
         * a clear-and-retry action through SendCodeClickListener, and the fields keep the rejected
         * digits.
         */
        private fun showIncorrectCodeState(fragment: EnterCodeFragment) {
            val binding = fragment.getBinding()
            binding.lockGraphic.setVisibility(View.GONE)
            fragment.playAnimation("p44_error.json")
            binding.codeTitle.setText(fragment.getString(R.string.label_incorrect_code_title))
            binding.codeInfoText.setText(fragment.buildCodeInfoText(R.string.incorrect_code_detail))
            binding.codeEntryComponent.setBackground(R.drawable.code_error_background)
            binding.verifyCodeButton.setText(fragment.getString(R.string.button_clear_and_try_again_text))
            binding.verifyCodeButton.setOnClickListener(
                SendCodeClickListener(
                    fragment
                )
            )
        }

        /**
         * Shown for a successful reply: hides the lock, resend row, button, expected-code text and
         * phone-change link and disables the digit fields. It then opens
         * TermsAndConditionsActivity and finishes the host activity.
         */
        private fun showVerifiedState(fragment: EnterCodeFragment) {
            val binding = fragment.getBinding()
            binding.lockGraphic.setVisibility(View.GONE)
            fragment.playAnimation("p44_success.json")
            binding.resendCodeContainer.setVisibility(View.GONE)
            binding.verifyCodeButton.setVisibility(View.GONE)
            binding.expectedCodeText.setVisibility(View.GONE)
            binding.changePhoneNumber.setVisibility(View.GONE)
            binding.codeTitle.setText(fragment.getString(R.string.label_mobile_number_verified_title))
            binding.codeInfoText.setText(fragment.buildCodeInfoText(R.string.label_code_verified))
            for (editText in binding.codeEntryComponent.codeInputs) {
                editText.setEnabled(false)
            }
            binding.codeEntryComponent.setBackground(R.drawable.code_verified_background)
            binding.verifyCodeButton.setText(fragment.getString(R.string.button_continue_text))

           val intent = Intent(fragment.activity, TermsAndConditionsActivity::class.java)

           // Logged before the new activity starts.
           fragment.firebaseAnalytics.logEvent("button_tap_view_tos", null)
            fragment.startActivity(intent)
            // With no attached activity the ?. skips finish().
            fragment.activity?.finish()
        }
    }
}

/*
 * Collects a driver's phone number, checks its shape as the user types, and registers it with the
 * server to get a confirmation code. onCreateView binds the views into a PhoneNumberBinding by
 * hand, and onViewCreated wires up the country picker, the text watchers and the request button. A
 * tap runs requestCode, which builds fullPhoneNumber and calls registerDriver to enqueue the
 * request. On success, registerCallback stores the driver id and number in preferences and opens
 * EnterCodeFragment with the expected code. Network failures retry through requestCode until
 * failedAttempts reaches three, and then a dialog is shown.
 */
package app.driver.register

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.AppContainer
import app.api.ApiClientFactory
import app.api.ContentTypeInterceptor
import app.api.RegisterApi
import app.base.BaseFragment
import app.ui.binding.PhoneNumberBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hbb20.CountryCodePicker
import com.melsator.driview.R
import com.melsator.driview.api.model.RegisterDriverRequest
import com.melsator.driview.api.model.RegisterDriverResponse
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own country-change listener; onViewCreated registers it on the picker.
 */
class PhoneNumberFragment : BaseFragment() , CountryCodePicker.OnCountryChangeListener {

    private var countryCodePicker: CountryCodePicker? = null
    /**
     * countryCodePicker is still null at construction, so this starts as "+1". requestCode
     * reassigns it from the picker before each request.
     */
    var countryCode = countryCodePicker?.selectedCountryCodeWithPlus ?: "+1"
    /**
     * The national part of the number, without separators or a leading zero, set by requestCode.
     */
    private var phoneNumber: String? = null
    /**
     * The number that is sent and stored. registerDriver asserts it is non-null, so requestCode
     * must run first.
     */
    private var fullPhoneNumber: String? = null

    private var _binding: PhoneNumberBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window. The
     * network callbacks therefore check _binding before touching views.
     */
    private val binding get() = _binding!!

    private val TAG_ENTER_CODE_FRAGMENT = "enter-code"

    /**
     * Counts transport failures for the life of this fragment instance. No shown code resets it.
     */
    private var failedAttempts: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_phone_number, container, false)

        // Bind the views, reporting the first one missing from the layout.
        var missingViewId = R.id.country_code_picker
        // Before each lookup, missingViewId is set to the id about to be searched, so whichever
        // check fails leaves that view's id for the exception at the end.
        val picker: CountryCodePicker? = rootView.findViewById(R.id.country_code_picker)
        if (picker != null) {
            missingViewId = R.id.errorMessage
            val errorMessage: TextView? = rootView.findViewById(R.id.errorMessage)
            if (errorMessage != null) {
                missingViewId = R.id.onboardingGraphic
                val onboardingGraphic: ImageView? = rootView.findViewById(R.id.onboardingGraphic)
                if (onboardingGraphic != null) {
                    missingViewId = R.id.phoneNumberEditText
                    val phoneNumberEditText: AppCompatEditText? = rootView.findViewById(R.id.phoneNumberEditText)
                    if (phoneNumberEditText != null) {
                        missingViewId = R.id.requestCodeButton
                        val requestCodeButton: Button? = rootView.findViewById(R.id.requestCodeButton)
                        if (requestCodeButton != null) {
                            missingViewId = R.id.requestCodeButtonAnimation
                            val requestCodeButtonAnimation: LottieAnimationView? = rootView.findViewById(R.id.requestCodeButtonAnimation)
                            if (requestCodeButtonAnimation != null) {
                                // The cast requires the layout's root element to be a
                                // LinearLayout; any other root throws ClassCastException.
                                _binding = PhoneNumberBinding(
                                    rootView as LinearLayout,
                                    picker,
                                    errorMessage,
                                    onboardingGraphic,
                                    phoneNumberEditText,
                                    requestCodeButton,
                                    requestCodeButtonAnimation)

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        countryCodePicker = view.findViewById(R.id.country_code_picker)

        countryCodePicker!!.setOnCountryChangeListener(this)
        countryCodePicker!!.setDefaultCountryUsingNameCode("US")
        firebaseAnalytics.logEvent("view_enter_phone", null)

        // Separators added by the formatting watcher are removed again by stripSeparators in
        // phoneNumberWatcher before the digits are checked.
        binding.phoneNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.phoneNumberEditText.addTextChangedListener(phoneNumberWatcher)
        binding.phoneNumberEditText.requestFocus()

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT makes the request only a hint, so the system may still decline to show the
        // keyboard.
        imm.showSoftInput(binding.phoneNumberEditText, InputMethodManager.SHOW_IMPLICIT)

        // requestCode disables the button and re-enables it before it returns, because the call is
        // asynchronous. The next line then disables it again, so it stays off until a callback
        // turns it back on.
        binding.requestCodeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requestCode()
                setRequestButtonEnabled(false)
            }
        })
    }

    /**
     * Swaps the button for the animation in the same place. INVISIBLE, unlike GONE, keeps the
     * space, so the layout does not shift.
     */
    private fun setLoading(loadingIsShown: Boolean) {
        if (loadingIsShown) {
            binding.requestCodeButtonAnimation.visibility = View.VISIBLE
            binding.requestCodeButtonAnimation.playAnimation()
            binding.requestCodeButton.visibility = View.INVISIBLE
        } else {
            binding.requestCodeButtonAnimation.cancelAnimation()
            binding.requestCodeButtonAnimation.visibility = View.INVISIBLE
            binding.requestCodeButton.visibility = View.VISIBLE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets any callback still in flight see that the view is gone.
        _binding = null
    }

    override fun onCountrySelected() {
        val code = countryCodePicker!!.selectedCountryCode
        val name = countryCodePicker!!.selectedCountryName
        val number = countryCodePicker?.selectedCountryCodeAsInt
    }

    override fun onStartContent() {
    }

    /**
     * Called from the click handler and from onFailure retries, so each attempt rebuilds the
     * number from the current text and country selection.
     */
    private fun requestCode() {

        // Disable the "Request Code" button while a verification code request is in progress.
        binding.requestCodeButton.isEnabled = false

        // Remove separators from the user's entry.
        val strippedPhoneNumber = PhoneNumberUtils.stripSeparators(binding.phoneNumberEditText.text.toString())

        // Remove an initial "0" if it exists.
        phoneNumber = strippedPhoneNumber.let {
            // Drops one leading zero so the number joins the country code directly. For example,
            // "05551234" becomes "5551234".
            if (it.substring(0, 1) == "0") {
                it.substring(1)
            }
            else it
        }

        // Make a fully qualified international number, suitable for the API request.
        countryCode = countryCodePicker?.selectedCountryCodeWithPlus ?: "+1"
        // For example, "+44" and "7911123456" give "+447911123456".
        fullPhoneNumber = countryCode + phoneNumber

        registerDriver()

        // The request is only enqueued at this point, so the button is enabled while it is still
        // pending.
        binding.requestCodeButton.isEnabled = true

    }

    private fun setRequestButtonEnabled(enabled: Boolean) {
        binding.requestCodeButton.isEnabled = enabled
    }

    private fun showConfirmationCodeScreen(expectedConfirmationCode : String) {

        val enterCodeFragment = EnterCodeFragment()
        val bundle = Bundle()

        // Rebuilt from the same two fields, so it equals fullPhoneNumber.
        val formattedPhoneNumber = countryCode + phoneNumber

        // Pass the formatted phone number to the EnterCodeFragment.
        bundle.putString("phoneNumber", formattedPhoneNumber)
        // EnterCodeFragment receives the number and the code under these two argument keys.
        bundle.putString("expectedCode", expectedConfirmationCode)

        enterCodeFragment.arguments = bundle

        // addToBackStack lets Back return to this screen. If fragmentManager is null, nothing
        // happens.
        fragmentManager?.beginTransaction()?.replace(R.id.onboardingFrameLayout, enterCodeFragment, TAG_ENTER_CODE_FRAGMENT )
            ?.addToBackStack(null)?.commit()
    }

    private val phoneNumberWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // noop
        }

        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int,
            count: Int
        ) {
            val strippedPhoneNumber = PhoneNumberUtils.stripSeparators(s.toString())
            // The stripped text must be 5 to 15 digits and nothing else. "555-1234" strips to
            // seven digits and enables the button. "1234" or any leftover "+" disables it.
            val pattern = Pattern.compile("[0-9]{5,15}")
            val matches = pattern.matcher(strippedPhoneNumber)
            val matchFound = matches.matches()
            binding.requestCodeButton.isEnabled = matchFound
        }

        override fun afterTextChanged(s: Editable) {
            // noop
        }
    }

    private fun registerDriver() {

        // A new client and Retrofit service are built for every request. The logging interceptor
        // is added first, so it runs before ContentTypeInterceptor.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(ApiClientFactory.createLoggingInterceptor())
        clientBuilder.addInterceptor(ContentTypeInterceptor())
        val api = ApiClientFactory
            .buildRetrofit(clientBuilder.build())
            .create(RegisterApi::class.java)

        // fullPhoneNumber!! throws if requestCode has not set it first.
        val registerRequest = RegisterDriverRequest(
            fullPhoneNumber!!,
            Build.VERSION.RELEASE,
            Build.DEVICE,
            "1.3.4",
            AppContainer.getInstance().fcmToken)

        val call = api.registerDriver(registerRequest)

        // Enqueue the request asynchronously.
        setLoading(true)
        // Retrofit on Android delivers the callback on the main thread, so the callbacks can
        // update views directly.
        call.enqueue(registerCallback)
        firebaseAnalytics.logEvent("button_tap_request_code", null)
    }

    private val registerCallback = object : Callback<RegisterDriverResponse> {

        override fun onResponse(call: Call<RegisterDriverResponse>, response: Response<RegisterDriverResponse>) {

            // The view is gone (the user left or rotated): nothing is left to show the outcome on.
            if (_binding == null) return
            // The loading state is cleared before the outcome is handled, so the button shows
            // again in every branch below.
            setLoading(false)

            try {
                if (!response.isSuccessful) {
                    // A non-2xx status is shown to the user and logged with its code. The button
                    // is re-enabled at the end of this method.
                    binding.errorMessage.text = "API error response: " + response.code().toString()
                    val bundle = Bundle()
                    bundle.putString("message", response.code().toString())
                    firebaseAnalytics.logEvent("error_register_driver_verification_code", bundle)
                }
                else {
                    // Identify the user in crash reports.
                    val userId = fullPhoneNumber
                    if (userId != null) {
                        FirebaseCrashlytics.getInstance().setUserId(userId)
                    }

                    // response.body()!! throws on an empty body, and the catch below reports that
                    // as a parsing error. Each of these two edits is applied on its own.
                    AppContainer.getInstance()
                        .preferences
                        .edit()
                        .putInt("driver_id_key", response.body()!!.driverId)
                        .apply()

                    AppContainer.getInstance()
                        .preferences
                        .edit()
                        .putString("phone_number_key", fullPhoneNumber.toString())
                        .apply()

                    Log.d("exampleapp", "Got driverId: ${AppContainer.getInstance().driverId} at PhoneNumberFragment.kt")

                    firebaseAnalytics.logEvent("event_code_verified", null)
                    // Moves on to code entry only after both values have been written to
                    // preferences.
                    showConfirmationCodeScreen(response.body()!!.confirmationCode)
                }
            } catch (ex: Exception) {
                // Catches every exception from the success branch, including a missing body or a
                // missing confirmation code.
                binding.errorMessage.text = "Error parsing API response"
                firebaseAnalytics.logEvent("error_reg_driver_json_response_parsing", null)
            }

            // Re-enabled after both success and API errors, so the user can try again.
            setRequestButtonEnabled(true)
        }

        override fun onFailure(call: Call<RegisterDriverResponse>, throwable: Throwable) {

            if (_binding == null) return
            setLoading(false)

            // The first and second failures call requestCode again without user action; the third
            // shows the dialog. Because the count is never reset here, every later failure also
            // goes straight to the dialog.
            failedAttempts++
            if (failedAttempts < 3) {
                requestCode()
            } else {
                showServiceUnavailableDialog()
                val bundle = Bundle()
                bundle.putString("message", throwable.message)
                firebaseAnalytics.logEvent("error_register_driver_failure", bundle)
                // The button comes back only when automatic retries stop, since a retry leaves it
                // in the request's loading state.
                setRequestButtonEnabled(true)
            }
        }
    }

}

/*
 * Resends the driver's verification code when tapped. It logs an analytics event, sends a new
 * driver-registration request for the fragment's phone number, and puts the fragment back into its
 * enter-code state straight away, without waiting for the reply. The reply goes through
 * RegistrationResponseCallback to a RegistrationClient, which reports back through the anonymous
 * RegistrationCallback. That callback writes either the code-sent label or an error into the
 * fragment's binding. Each tap builds its own OkHttp client and Retrofit API, so no client state
 * carries over between taps.
 */
package app.driver.register;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.driver.core.AppContainer;
import app.api.ApiClientFactory;
import app.api.ContentTypeInterceptor;
import app.api.RegisterApi;
import app.driver.core.registration.RegistrationCallback;
import app.driver.core.registration.RegistrationClient;
import app.driver.core.registration.RegistrationResponseCallback;
import app.util.CallExtensions;

import okhttp3.OkHttpClient;

import com.melsator.driview.R;
import com.melsator.driview.api.model.RegisterDriverRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final EnterCodeFragment fragment;

    public ResendCodeClickListener(EnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getFirebaseAnalytics().logEvent("button_tap_resend_code", null);
        EnterCodeFragment enterCodeFragment = this.fragment;
        Context context = enterCodeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // RegistrationResponseCallback routes the outcome of the queued call to this callback
        // through the client. The confirmationCode argument must not be null but is otherwise
        // unused, because the screen only reports that a code was sent.
        RegistrationClient registrationClient = new RegistrationClient(context, new RegistrationCallback() {
            @Override
            public void onSuccess(String confirmationCode) {
                if (confirmationCode == null) {
                    Intrinsics.checkNotNullParameter(confirmationCode, "confirmationCode");
                    throw null;
                }
                // The view is gone (the user left or rotated): nothing is left to show the outcome on.
                if (ResendCodeClickListener.this.fragment.getView() == null) {
                    return;
                }
                EnterCodeFragment codeFragment = ResendCodeClickListener.this.fragment;
                TextView codeInfoText = codeFragment.getBinding().codeInfoText;
                Intrinsics.checkNotNullExpressionValue(codeInfoText, "binding.codeInfoText");
                // Replaces the info line with the code-sent label that the fragment builds from
                // the string resource.
                codeInfoText.setText(ResendCodeClickListener.this.fragment.buildCodeInfoText(R.string.label_code_sent_to));
            }

            @Override
            public void onError(String headline, String message) {
                if (headline == null) {
                    Intrinsics.checkNotNullParameter(headline, "headline");
                    throw null;
                }
                if (message == null) {
                    Intrinsics.checkNotNullParameter(message, "message");
                    throw null;
                }
                // Same guard as in onSuccess: when the fragment has no view, the error is not
                // displayed.
                if (ResendCodeClickListener.this.fragment.getView() == null) {
                    return;
                }
                EnterCodeFragment codeFragment = ResendCodeClickListener.this.fragment;
                TextView codeErrorMessage = codeFragment.getBinding().codeErrorMessage;
                Intrinsics.checkNotNullExpressionValue(codeErrorMessage, "binding.codeErrorMessage");
                // 0 is View.VISIBLE, so the error line is shown before its text is chosen.
                codeErrorMessage.setVisibility(0);
                // An empty server message falls back to the fixed text; for example,
                // onError("Error", "") shows "Network error".
                if (message.length() > 0) {
                    TextView codeErrorMessage2 = ResendCodeClickListener.this.fragment.getBinding().codeErrorMessage;
                    Intrinsics.checkNotNullExpressionValue(codeErrorMessage2, "binding.codeErrorMessage");
                    codeErrorMessage2.setText(message);
                    return;
                }
                TextView codeErrorMessage3 = ResendCodeClickListener.this.fragment.getBinding().codeErrorMessage;
                Intrinsics.checkNotNullExpressionValue(codeErrorMessage3, "binding.codeErrorMessage");
                codeErrorMessage3.setText("Network error");
            }
        });
        // A null phone number throws here, before any request is built.
        String phoneNumber = this.fragment.phoneNumber;
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            throw null;
        }
        Log.d("driver", AppContainer.getConfig().getFcmToken());
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "android.os.Build.VERSION.RELEASE");
        String device = Build.DEVICE;
        Intrinsics.checkNotNullExpressionValue(device, "android.os.Build.DEVICE");
        // The request carries the phone number, the Android release, the device name, a fixed app
        // version string and the FCM token from the shared config.
        RegisterDriverRequest request = new RegisterDriverRequest(phoneNumber, release, device, "1.3.4", AppContainer.getConfig().getFcmToken());
        RegisterApi registerApi;
        try {
            // The logging interceptor is added before ContentTypeInterceptor, and OkHttp runs
            // application interceptors in the order they are added.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(ApiClientFactory.createLoggingInterceptor());
            clientBuilder.addInterceptor(new ContentTypeInterceptor());
            registerApi = ApiClientFactory.buildRetrofit(clientBuilder.build()).create(RegisterApi.class);
        } catch (Throwable e) {
            throw e;
        }
        // Queued asynchronously, so onClick returns without waiting for the reply.
        CallExtensions.enqueue(registerApi.registerDriver(request), new RegistrationResponseCallback(registrationClient));
        // Runs right after queuing, so the enter-code state shows while the request is still in
        // flight.
        EnterCodeFragment.showEnterCodeState(this.fragment);
    }
}

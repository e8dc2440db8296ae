/*
 * Exercises the settings screen under Robolectric. The language choice is stored through the
 * locale library and the screen restarts in that language. The privacy label and icon open the
 * same page. The VOC request form is validated, sent to the rule's server, and its result comes
 * back to settings. A refused request keeps the driver on the form with a failure message.
 * openRequestForm follows the taps from settings to the form and keeps the VOC intent in
 * vocIntent, so a test can later hand the VOC screen's result back to settings. send waits out the
 * form's loading state.
 */
package com.melsator.driview.voc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.melsator.driview.R;
import com.melsator.driview.activity.SettingsActivity;
import com.melsator.driview.api.model.ConfirmDriverRequest;
import com.melsator.driview.api.model.RegisterDriverRequest;
import com.melsator.driview.api.model.RegisterDriverResponse;
import com.melsator.driview.voc.view.VocActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Locale;

import app.AppContainer;
import app.TestDevice;
import app.api.ApiClientFactory;
import app.api.RegisterApi;
import app.relationship.ui.VocRequestFragment;
import app.ui.binding.FormBinding;
import okhttp3.OkHttpClient;
import server.DriviewServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndVocRequestTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * openRequestForm sets this. The success test passes it to receiveResult so that settings gets
     * the result for the request it made.
     */
    private Intent vocIntent;

    @After
    public void restoreLocale() {
        // Locale.setDefault is process-wide, so a language chosen in one test would otherwise
        // carry into the next.
        Locale.setDefault(Locale.US);
    }

    @After
    public void letSnackbarsTimeOut() {
        TestDevice.letSnackbarsTimeOut();
    }

    private static void idle() {
        // Idling for 100 ms runs both the posted work and any delayed work due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void type(TextInputLayout layout, String text) {
        // setText fires the field's text watchers the same way typing does, so validation reacts
        // to it.
        layout.getEditText().setText(text);
    }

    // From the settings row to the request form, as the driver goes
    private VocRequestFragment openRequestForm(SettingsActivity settings) {
        settings.binding.visibilityOperationsCenterLayout.performClick();
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        // Opening the VOC screen uses request code 1.
        assertEquals(1, started.requestCode);
        vocIntent = started.intent;
        // Robolectric does not launch started activities, so the VOC screen is built from the
        // recorded intent.
        VocActivity voc = Robolectric.buildActivity(VocActivity.class, vocIntent).setup().get();
        // The sign-up tap swaps the form fragment into the frame once the looper is idled.
        voc.findViewById(R.id.signup_button).performClick();
        idle();
        return (VocRequestFragment) voc.getSupportFragmentManager().findFragmentById(R.id.vocFrameLayout);
    }

    private static void send(VocRequestFragment form) throws InterruptedException {
        form.getBinding().sendButton.performClick();
        // The loop polls up to 500 times at 10 ms intervals while the view model is loading. A
        // null loading value counts as not loading and ends the loop.
        for (int i = 0; i < 500 && Boolean.TRUE.equals(VocRequestFragment.getViewModel(form).isLoading.getValue()); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    @Test
    public void chosenLanguageIsStoredThroughTheLibraryAndTheScreenRestartsInIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Spinner position 2 is the entry the assertions below expect to store "de".
        settings.binding.viewSpinnerLanguage.setSelection(2);
        idle();

        Context app = RuntimeEnvironment.getApplication();
        // The library keeps the choice in a preferences file named after its class.
        assertEquals("de", app.getSharedPreferences(LocaleHelper.class.getName(), Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language", null));
        assertTrue(settings.isFinishing());
        // Choosing a language finishes the screen and starts it again. The restarted screen is
        // built from that recorded intent.
        SettingsActivity restarted = Robolectric.buildActivity(SettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The restarted screen's spinner reflects the stored language.
        assertEquals(2, restarted.binding.viewSpinnerLanguage.getSelectedItemPosition());
    }

    @Test
    public void privacyLabelLinksToThePageThatItsIconOpens() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView label = settings.binding.labelPrivacyPolicy;
        ((Spanned) label.getText()).getSpans(0, label.length(), ClickableSpan.class)[0].onClick(label);
        Intent fromLabel = shadowOf(settings).getNextStartedActivity();
        settings.binding.imagePrivacyPolicy.performClick();
        Intent fromIcon = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.privacy_policy_webpage), fromIcon.getDataString());
        assertEquals(fromIcon.getData(), fromLabel.getData());
    }

    @Test
    public void requestIsValidatedThenReachesTheServerAndSettingsShowsItsResult() throws Exception {
        // A registered, confirmed driver is needed for the server to accept the request. Without
        // one it refuses, as in the failure test below.
        RegisterDriverResponse driver = ApiClientFactory.buildRetrofit(new OkHttpClient()).create(RegisterApi.class)
                .registerDriver(new RegisterDriverRequest("+15550100", "15", "robolectric", "1.3.4", "fcm")).execute().body();
        String signature = new ApiClientFactory().getDriverApi(driver.getDriverId())
                .confirmDriver(new ConfirmDriverRequest(driver.getConfirmationCode())).execute().body().getXProject44Signature();
        AppContainer.getPreferencesStore().preferences.edit().putInt("driver_id_key", driver.getDriverId())
                .putString("X_Project44_Signature_key", signature).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        VocRequestFragment form = openRequestForm(settings);
        FormBinding binding = form.getBinding();

        // Empty fields and a malformed email keep the request back
        binding.sendButton.performClick();
        assertEquals(form.getString(R.string.label_required), binding.nameLayout.getError());
        assertEquals(form.getString(R.string.label_required), binding.companyLayout.getError());
        // An empty send shows required errors on name and company plus the screen-level error
        // message.
        assertEquals(View.VISIBLE, binding.vocInfoScreenErrorMessage.getVisibility());
        type(binding.nameLayout, "Ann");
        type(binding.emailLayout, "ann@fleet");
        type(binding.companyLayout, "Fleet");
        // The send button stays hidden while the relationship is unset and the email is malformed.
        // performClick still triggers it, which is how the email error is reached.
        assertEquals(View.INVISIBLE, binding.sendButton.getVisibility());
        binding.sendButton.performClick();
        assertEquals(form.getString(R.string.error_invalid_email), binding.emailLayout.getError());
        // No request may have reached the server while validation failed.
        for (DriviewServer.Received received : rule.server.received) {
            assertFalse(received.uri.endsWith("requestCVOC"));
        }

        // The relationship comes from the bottom sheet
        binding.relationshipLayout.getEditText().performClick();
        idle();
        // The relationship choices come from a bottom sheet found by its tag.
        DialogFragment sheet = (DialogFragment) form.getParentFragmentManager().findFragmentByTag("relationship_type");
        sheet.getDialog().findViewById(R.id.dispatcherLayout).performClick();
        idle();
        assertEquals(form.getString(R.string.label_dispatcher), binding.relationshipLayout.getEditText().getText().toString());

        type(binding.emailLayout, "ann@fleet.example");
        // Once every field is valid, the send button shows.
        assertEquals(View.VISIBLE, binding.sendButton.getVisibility());
        // The VOC activity is kept so the test can later check that it finished and read its
        // result.
        Activity voc = form.requireActivity();
        send(form);

        DriviewServer.Received request = rule.server.received.get(rule.server.received.size() - 1);
        assertEquals("/mobile/v3/drivers/" + driver.getDriverId() + "/requestCVOC", request.uri);
        // The body must match exactly, including field order and the relationship value sent as
        // "Dispatcher".
        assertEquals("{\"companyName\":\"Fleet\",\"contactName\":\"Ann\",\"emailAddress\":\"ann@fleet.example\",\"relationship\":\"Dispatcher\"}", request.body);
        assertTrue(voc.isFinishing());
        // The VOC screen's result code and intent are handed back to settings, which then shows
        // the success message.
        shadowOf(settings).receiveResult(vocIntent, shadowOf(voc).getResultCode(), shadowOf(voc).getResultIntent());
        idle();
        assertTrue(TestDevice.shows(settings.getWindow().getDecorView(), settings.getString(R.string.request_cvoc_success_message_text, "ann@fleet.example")));
    }

    @Test
    public void failedRequestStaysOnTheFormAndShowsTheFailure() throws Exception {
        // No driver is registered, so the server refuses the request
        VocRequestFragment form = openRequestForm(Robolectric.buildActivity(SettingsActivity.class).setup().get());
        type(form.getBinding().nameLayout, "Ann");
        type(form.getBinding().emailLayout, "ann@fleet.example");
        type(form.getBinding().companyLayout, "Fleet");
        send(form);

        // The failed request still reached the server's requestCVOC path.
        assertTrue(rule.server.received.get(rule.server.received.size() - 1).uri.endsWith("/requestCVOC"));
        assertFalse(form.requireActivity().isFinishing());
        // Once loading ends, the send button's text shows again, so the driver can retry.
        assertEquals(View.VISIBLE, form.getBinding().sendButtonText.getVisibility());
        assertTrue(TestDevice.shows(form.requireActivity().getWindow().getDecorView(), form.getString(R.string.request_cvoc_failed_message_text)));
    }
}

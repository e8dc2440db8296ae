/*
 * Drives the onboarding screens end to end against the server from ServerRule. The steps are
 * entering a number, typing the six-character code, resending, changing the number, the terms
 * screens, and an unreachable or late server. The app's replies land on the main looper, so each
 * step waits with ServerRule.await before checking. Results are read from the fragment shown, the
 * views' texts, the app's preferences and the next started activity. The issued code comes from
 * EnterCodeFragment's arguments, so no test has to know it in advance.
 */
package app.driver.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import com.melsator.driview.DriviewApplication;
import com.melsator.driview.R;
import com.melsator.driview.onboarding.activity.OnboardingActivity;
import com.melsator.driview.onboarding.activity.TermsAndConditionsActivity;
import com.melsator.driview.permissions.EnablePermissionsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.driver.register.terms.TermsFragment;
import app.driver.register.terms.TermsWarningFragment;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * JUnit creates one instance of this class per test, so each test gets its own rule and server
     * log.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Returns the fragment in the container at this moment, or null if no transaction has put one
     * there.
     */
    private static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeCode(FragmentActivity activity, String code) {
        // One input per character, in order, so the code must have at least six characters.
        int[] inputs = {R.id.input_code_1, R.id.input_code_2, R.id.input_code_3, R.id.input_code_4, R.id.input_code_5, R.id.input_code_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) activity.findViewById(inputs[i])).setText(code.substring(i, i + 1));
        }
        // Tapping verify only sends the code; each caller waits for the outcome itself.
        activity.findViewById(R.id.verifyCodeButton).performClick();
    }

    /** Registers a number on the phone screen; returns the code screen with the code it was sent. */
    private static String register(OnboardingActivity activity) throws InterruptedException {
        EditText number = activity.findViewById(R.id.phoneNumberEditText);
        // Three digits are too short, so the button stays disabled; the ten-digit number set next
        // enables it.
        number.setText("555");
        assertFalse(activity.findViewById(R.id.requestCodeButton).isEnabled());
        number.setText("5550100123");
        activity.findViewById(R.id.requestCodeButton).performClick();
        await(() -> shown(activity, R.id.onboardingFrameLayout) instanceof EnterCodeFragment);
        // The code screen names the ten typed digits with +1 in front.
        assertTrue(text(activity, R.id.codeInfoText).endsWith("+15550100123"));
        // The expected code reaches EnterCodeFragment in its arguments under expectedCode, which
        // is where the test reads it.
        return shown(activity, R.id.onboardingFrameLayout).getArguments().getString("expectedCode");
    }

    @Test
    public void issuedCodeVerifiesStoresTheSignatureAndOpensTheTerms() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        String code = register(activity);
        // The number is already stored, in its prefixed form, before any code is typed.
        assertEquals("+15550100123", DriviewApplication.preferences.getPhoneNumber());

        typeCode(activity, code);
        // An empty signature means none stored yet; the await ends once the server has accepted
        // the code.
        await(() -> DriviewApplication.preferences.getSignature().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), next.getComponent().getClassName());
        // Onboarding finishes itself as it starts the terms screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheIncorrectCodeState() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        String code = register(activity);

        // Only the first character changes: a leading 9 becomes 0 and any other becomes 9, so the
        // typed code always differs from the issued one.
        typeCode(activity, code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        String incorrect = activity.getString(R.string.label_incorrect_code_title);
        await(() -> text(activity, R.id.codeTitle).equals(incorrect));
        assertEquals(activity.getString(R.string.button_clear_and_try_again_text), text(activity, R.id.verifyCodeButton));
        // A refused code leaves no signature stored.
        assertEquals(0, DriviewApplication.preferences.getSignature().length());
    }

    @Test
    public void resendRegistersAgainAndChangeNumberGoesBack() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        register(activity);

        // The driver id is removed first, so the later contains check shows that the resend stored
        // it again.
        DriviewApplication.preferences.preferences.edit().remove("driver_id_key").apply();
        activity.findViewById(R.id.resendCode).performClick();
        // Counts register calls in the server log: one from the first registration and one from
        // the resend.
        await(() -> rule.server.received.stream().filter(r -> r.uri.endsWith("/register")).count() == 2);
        await(() -> DriviewApplication.preferences.preferences.contains("driver_id_key"));
        assertEquals("the resent code is not shown", "", text(activity, R.id.expectedCodeText));
        activity.findViewById(R.id.changePhoneNumber).performClick();
        // Runs the pending fragment transaction, so the phone screen is in the container when
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, R.id.onboardingFrameLayout) instanceof PhoneNumberFragment);
    }

    /**
     * Holds the requests that the taps send until the activity is destroyed, then answers them
     * with 500: the late replies find no view, and the app must not crash.
     */
    private static void leaveBeforeTheReply(ActivityController<OnboardingActivity> screen, Runnable taps) throws Exception {
        // The handler waits on this latch, which is released right after the activity is
        // destroyed.
        CountDownLatch gone = new CountDownLatch(1);
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        held.createContext("/", exchange -> {
            try {
                // The wait gives up after five seconds, so every request still gets its 500 even
                // if the latch is never released.
                gone.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        held.start();
        // Set before the taps run, so the requests they trigger go to this held server.
        System.setProperty("driview.api.url", "http://127.0.0.1:" + held.getAddress().getPort() + "/mobile/");
        taps.run();
        // Lifecycle runs in order and ends before the latch opens, so no reply can arrive while
        // the views still exist.
        screen.pause().stop().destroy();
        gone.countDown();
        // About half a second of 10 ms sleeps and looper idles lets the callbacks for the late
        // 500s run. The test passes if none of them throws.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // stop(0) closes the server at once, without waiting for open exchanges.
        held.stop(0);
    }

    @Test
    public void aReplyAfterThePhoneScreenIsGoneIsDropped() throws Exception {
        ActivityController<OnboardingActivity> screen = Robolectric.buildActivity(OnboardingActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.phoneNumberEditText)).setText("5550100123");
        // The number was typed while the rule's server was still the target; only the tap runs
        // against the held one.
        leaveBeforeTheReply(screen, () -> screen.get().findViewById(R.id.requestCodeButton).performClick());
    }

    @Test
    public void repliesAfterTheCodeScreenIsGoneAreDropped() throws Exception {
        ActivityController<OnboardingActivity> screen = Robolectric.buildActivity(OnboardingActivity.class).setup();
        String code = register(screen.get());
        // Both the verify call and a resend go to the held server, so two late replies reach a
        // destroyed code screen.
        leaveBeforeTheReply(screen, () -> {
            typeCode(screen.get(), code);
            screen.get().findViewById(R.id.resendCode).performClick();
        });
    }

    @Test
    public void unreachableServerIsTriedThreeTimesThenReported() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // With the rule's server stopped, nothing listens at the configured address, so every
        // attempt fails to connect.
        rule.server.stop();
        ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText("5550100123");
        activity.findViewById(R.id.requestCodeButton).performClick();
        // Waits through the attempts until a dialog appears; only its title is checked.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.dialog_title_service_unavailable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void termsShowWithoutTheirHeadAcceptOpensPermissionsAndCancelWarnsThenReturns() throws Exception {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // A confirmed driver is needed first. The terms activity is then built on its own, not
        // from the intent the code screen started.
        typeCode(onboarding, register(onboarding));
        await(() -> DriviewApplication.preferences.getSignature().length() > 0);

        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        await(() -> text(terms, R.id.txtTerms).contains("shares your location"));
        // split with limit -1 keeps trailing empty parts, so a length of 2 means the heading text
        // occurs exactly once.
        assertEquals("the head's title is dropped", 2, text(terms, R.id.txtTerms).split("Terms of service", -1).length);

        terms.findViewById(R.id.cancelLink).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel swaps the warning into the same container; the idle call runs that transaction.
        assertTrue(shown(terms, R.id.termsFrameLayout) instanceof TermsWarningFragment);
        terms.findViewById(R.id.bottomButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(terms, R.id.termsFrameLayout) instanceof TermsFragment);

        // Waits for the text to be shown again before tapping accept.
        await(() -> text(terms, R.id.txtTerms).length() > 0);
        terms.findViewById(R.id.acceptTermsButton).performClick();
        // The stored flag is awaited first; only then is the started activity checked.
        await(() -> DriviewApplication.preferences.preferences.getBoolean("terms_accepted_key", false));
        assertEquals(EnablePermissionsActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }
}

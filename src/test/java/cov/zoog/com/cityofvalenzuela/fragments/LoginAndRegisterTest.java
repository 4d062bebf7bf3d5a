/*
 * Exercises the login and register screens that PreMainActivity hosts in its pre_main container.
 * Each test starts a StandInServer with empty data and opens Login from a fresh splash. Helpers
 * type into fields, click and run the main looper, then read toasts, AppMsg banners or the next
 * started activity. An account that register creates can log in later on the same server;
 * serveErrors and NO_SERVER replace that server for the failure cases.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.devspark.appmsg.AppMsg;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;
import cov.zoog.com.cityofvalenzuela.activities.PreMainActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in and Register, from the splash screen's Login button, and the rules of the register form. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndRegisterTest extends AppTest {

    /**
     * The splash of the current step; openLogin replaces it, so checks on started activities look
     * at the latest splash.
     */
    private PreMainActivity pre;

    @Before
    public void start() throws Exception {
        // Empty data is enough because no test here reads posts, traffic or forecast.
        serve("{}");
        openLogin();
    }

    /** A new splash screen, then its Login button. */
    private void openLogin() {
        pre = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        // The splash's timer opens MainActivity after 5 s however the user goes on; not to take
        // its start for a login's, the user comes back to the splash only after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Consumes the MainActivity intent that the timer started, so a later read sees only an
        // intent caused by login or register.
        shadowOf(pre).getNextStartedActivity();
        click(pre.findViewById(R.id.btnLogin));
    }

    @Test
    public void registerSendsTheTypedFormAndOpensMainActivity() throws Exception {
        // The mobile number lacks the leading + and country code, so the form stops at the mobile
        // check and nothing starts.
        Fragment form = register("juan", "09171234567");
        assertShows("Mobile Number is invalid.");
        assertNull(shadowOf(pre).getNextStartedActivity());

        // Only the mobile field is corrected; the other fields keep what register typed, so a
        // second click sends the whole form.
        type(form, R.id.etMobileNumber, "+639171234567");
        click(form.getView().findViewById(R.id.registerButton));
        assertMainActivityOpens();
        // Registering left the app on MainActivity, so a new splash is built to log in with the
        // account just made.
        openLogin();
        logIn("juan", "s3cret");
        assertMainActivityOpens();
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() throws Exception {
        click(screen().getView().findViewById(R.id.loginButton));
        // Waits in real time so that a reply could arrive if a request had been sent; the toast
        // count staying at 1 shows the empty form was refused locally.
        Thread.sleep(300);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());  // and no answer from the server follows
        assertEquals("username and password is required", ShadowToast.getTextOfLatestToast());

        register("maria", "+639181234567");
        assertMainActivityOpens();
        openLogin();
        // The account exists but the password is wrong, so the server refuses it and its message
        // becomes the second toast.
        logIn("maria", "wrong");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Invalid username and password", ShadowToast.getTextOfLatestToast());
        logIn("maria", "s3cret");
        assertMainActivityOpens();
    }

    @Test
    public void registerChecksItsFieldsInOrderAndTheMobilePattern() throws Exception {
        click(screen().getView().findViewById(R.id.registerTextView));
        Fragment form = screen();
        submit(form, "Username must not be blank.");
        type(form, R.id.etUsername, "juan");
        submit(form, "Email must not be blank.");
        type(form, R.id.etEmail, "juan@example.com");
        submit(form, "Mobile Number must not be blank.");
        // Rejected in turn: three digits (+123), a first digit of 0, no +, sixteen digits, and a
        // space. The next loop accepts four digits (+1234) and fifteen, after which the form moves
        // on to the password.
        for (String mobile : new String[] {"+123", "+0123", "1234567", "+1234567890123456", "+63 9171234"}) {
            type(form, R.id.etMobileNumber, mobile);
            submit(form, "Mobile Number is invalid.");
        }
        for (String mobile : new String[] {"+1234", "+123456789012345"}) {
            type(form, R.id.etMobileNumber, mobile);
            submit(form, "Password must not be blank.");
        }
        type(form, R.id.etPassword, "s3cret");
        // Still the same message, now for the empty confirmation field.
        submit(form, "Password must not be blank.");  // the confirmation's
        type(form, R.id.etVerifyPassword, "secret");
        submit(form, "Passwords do not match.");
        type(form, R.id.etVerifyPassword, "s3cret");
        submit(form, "First Name must not be blank.");
        type(form, R.id.etFirstName, "Juan");
        submit(form, "Last Name must not be blank.");
        assertNull(shadowOf(pre).getNextStartedActivity());
    }

    @Test
    public void failedLoginsAndRegistrationsAreToasted() throws Exception {
        // A 500 and a 200 whose body is not JSON both end in the generic login toast; the expected
        // count is 1, then 2, because toasts accumulate.
        for (int status : new int[] {500, 200}) {  // an error's text, then an answer that is no LoginResponse
            serveErrors(status);
            logIn("juan", "s3cret");
            waitFor(() -> ShadowToast.shownToastCount() == (status == 500 ? 1 : 2));
            assertEquals("Other errors", ShadowToast.getTextOfLatestToast());
        }

        // With the port closed the connection fails, and the toast carries the failure text, which
        // names the host.
        pointAt(NO_SERVER);
        logIn("juan", "s3cret");
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));

        // Register reports a server error by its HTTP status line, unlike login's generic text.
        serveErrors(500);
        register("juan", "+639171234567");
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("500 Internal Server Error", ShadowToast.getTextOfLatestToast());
    }

    private void submit(Fragment form, String message) {
        click(form.getView().findViewById(R.id.registerButton));
        assertShows(message);
    }

    /** Opens the register form from the login screen and sends it filled in, all but the address. */
    private Fragment register(String username, String mobile) throws Exception {
        click(screen().getView().findViewById(R.id.registerTextView));
        Fragment form = screen();
        type(form, R.id.etUsername, username);
        type(form, R.id.etEmail, username + "@example.com");
        type(form, R.id.etMobileNumber, mobile);
        type(form, R.id.etPassword, "s3cret");
        type(form, R.id.etVerifyPassword, "s3cret");
        type(form, R.id.etFirstName, "Juan");
        type(form, R.id.etLastName, "Dela Cruz");
        click(form.getView().findViewById(R.id.registerButton));
        // The form is returned so a caller can correct one field and click again.
        return form;
    }

    private void logIn(String username, String password) {
        type(screen(), R.id.etUsername, username);
        type(screen(), R.id.etPassword, password);
        click(screen().getView().findViewById(R.id.loginButton));
    }

    /**
     * Looked up on each call because clicks replace the fragment in pre_main.
     */
    private Fragment screen() {
        return pre.getSupportFragmentManager().findFragmentById(R.id.pre_main);
    }

    private void assertMainActivityOpens() throws InterruptedException {
        // peek leaves the intent queued so that the next line can read and consume it; the wait
        // covers the server's reply, for at most 10 s.
        waitFor(() -> shadowOf(pre).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertShows(String message) {
        ArrayList<View> found = new ArrayList<>();
        // Form messages appear as AppMsg banners in the window and are found by their text;
        // exactly one match is required, and cancelAll clears them so the next check sees no old
        // banner.
        pre.getWindow().getDecorView().findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(message, 1, found.size());
        AppMsg.cancelAll();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once; idle then runs whatever the listener posted to the
     * main looper.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }
}

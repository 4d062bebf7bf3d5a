package cov.zoog.com.cityofvalenzuela.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import cov.zoog.com.cityofvalenzuela.AndroidHttp;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;
import cov.zoog.com.cityofvalenzuela.activities.PreMainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterThenLoginTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        AndroidHttp.install();
        server = new StandInServer("stubs/sample-data.json");
        System.setProperty("BASE_URL", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        PreMainActivity pre = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        Fragment login = openLogin(pre);
        login.getView().findViewById(R.id.registerTextView).performClick();
        idle();
        Fragment register = pre.getSupportFragmentManager().findFragmentById(R.id.pre_main);
        type(register, R.id.etUsername, "juan");
        type(register, R.id.etEmail, "juan@example.com");
        type(register, R.id.etMobileNumber, "+639171234567");
        type(register, R.id.etPassword, "s3cret");
        type(register, R.id.etVerifyPassword, "s3cret");
        type(register, R.id.etFirstName, "Juan");
        type(register, R.id.etLastName, "Dela Cruz");
        register.getView().findViewById(R.id.registerButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(pre).getComponent().getClassName());

        pre = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        login = openLogin(pre);
        type(login, R.id.etUsername, "juan");
        type(login, R.id.etPassword, "wrong");
        login.getView().findViewById(R.id.loginButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username and password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPassword, "s3cret");
        login.getView().findViewById(R.id.loginButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(pre).getComponent().getClassName());
    }

    private static Fragment openLogin(PreMainActivity pre) {
        pre.findViewById(R.id.btnLogin).performClick();
        idle();
        return pre.getSupportFragmentManager().findFragmentById(R.id.pre_main);
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    private static Intent nextStarted(PreMainActivity pre) throws InterruptedException {
        waitFor(() -> shadowOf(pre).peekNextStartedActivity() != null);
        return shadowOf(pre).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives PreMainActivity's splash timer on Robolectric's main looper by moving its clock forward.
 * The first test shows that Back is ignored and that nothing starts before exactly 5 s. The second
 * recreates the activity 2 s in and checks that only the new instance's timer starts MainActivity,
 * and only once.
 */
package cov.zoog.com.cityofvalenzuela.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.fragments.SplashFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreMainActivityTest {

    @Test
    public void splashIgnoresBackAndOpensMainActivityAfterFiveSeconds() {
        PreMainActivity pre = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        // Back is pressed before any time passes, yet the splash must still be shown 4.9 s later.
        pre.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(pre.getSupportFragmentManager().findFragmentById(R.id.pre_main) instanceof SplashFragment);
        assertNull(shadowOf(pre).getNextStartedActivity());

        // 4900 + 100 ms reaches the 5 s delay, so the intent appears only now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotatingTheSplashStopsItsOldTimer() {
        ActivityController<PreMainActivity> splash = Robolectric.buildActivity(PreMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.recreate();
        // 2 s + 3 s is when the first instance's timer would have fired; nothing starts, so
        // recreate stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // the new screen's own 5 s
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // A second read returns null because getNextStartedActivity consumes the intent: the new
        // timer started one activity, not two.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}

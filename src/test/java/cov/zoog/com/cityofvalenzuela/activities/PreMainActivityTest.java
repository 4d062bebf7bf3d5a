package cov.zoog.com.cityofvalenzuela.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.fragments.HomeFragment;
import cov.zoog.com.cityofvalenzuela.fragments.SplashFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreMainActivityTest {

    @Test
    public void splashThenMainActivityWithHome() throws InterruptedException {
        PreMainActivity pre = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        assertTrue(pre.getSupportFragmentManager().findFragmentById(R.id.pre_main) instanceof SplashFragment);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(pre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment shown = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof HomeFragment && shown.isVisible());

        // No server answers on the closed port: the news gives up after its tries, without a crash.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}

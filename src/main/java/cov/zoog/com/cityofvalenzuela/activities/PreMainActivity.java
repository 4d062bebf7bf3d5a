/*
 * Shows a splash fragment for five seconds and then starts MainActivity. onCreate adds the splash
 * only on a fresh launch and starts a one-shot CountDownTimer whose onFinish opens the main
 * screen. onDestroy cancels that timer. Back presses are swallowed, so the splash cannot be
 * dismissed early.
 */
package cov.zoog.com.cityofvalenzuela.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.fragments.SplashFragment;

public class PreMainActivity extends ActionBarActivity {

    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_main);

        // After rotation the fragment manager restores the splash itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            Fragment splashFragment = new SplashFragment();
            showFragment(splashFragment);
        }

        // With a 5000 ms interval equal to the 5000 ms total, the timer serves purely as a delay,
        // and onTick stays empty.
        timer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(PreMainActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }.start();
    }

    /**
     * A screen rotated or closed before its 5 seconds opens nothing; a rotated one starts its own
     * timer.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().add(R.id.pre_main, fragment).addToBackStack(null).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        // Up is routed to onBackPressed, which this class overrides to do nothing.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty so back presses do nothing while the splash waits for its timer.
     */
    @Override
    public void onBackPressed() {

    }
}

/*
 * Inflates the splash layout and wires its Login button so that a tap asks the hosting activity to
 * show a new LoginFragment. The cast means a tap throws ClassCastException if the fragment is
 * hosted by any activity other than PreMainActivity.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.PreMainActivity;

/**
 * The first screen of PreMainActivity: the logo and a Login button that opens LoginFragment on
 * top of it.
 */
public class SplashFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_fragment, container, false);
        ButterKnife.findById(view, R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            // getActivity() is read when the button is tapped, not when the view is built, so the
            // tap goes to the activity the fragment is attached to at that moment.
            @Override
            public void onClick(View v) {
                ((PreMainActivity) getActivity()).showFragment(new LoginFragment());
            }
        });
        return view;
    }
}

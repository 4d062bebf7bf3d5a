/*
 * Displays a static HTML page packaged in the app's assets inside a bound WebView, loading it each
 * time the fragment's view is created.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cov.zoog.com.cityofvalenzuela.R;

public class GCashFragment extends Fragment {
    private View view;
    @InjectView(R.id.wv_gcash) WebView wv_gcash;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.gcash_fragment, container, false);

        ButterKnife.inject(this, view);

        // The android_asset file path reads from the APK's assets folder, so no network is needed.
        // Binding must run first, or wv_gcash is null here.
        wv_gcash.loadUrl("file:///android_asset/html/gcash.html");
        return view;
    }
}

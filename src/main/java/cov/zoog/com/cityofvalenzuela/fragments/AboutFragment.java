/*
 * Builds the About screen: onCreateView inflates about_fragment and points its WebView at an HTML
 * page packaged in the app's assets, so the text comes with the app and needs no network.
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

import cov.zoog.com.cityofvalenzuela.R;

/**
 * Shows the page about the city, bundled in the app's assets, inside a WebView.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        WebView wvAbout = ButterKnife.findById(view, R.id.wv_about);
        wvAbout.loadUrl("file:///android_asset/html/about.html");
        return view;
    }
}

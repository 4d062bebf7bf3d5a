/*
 * Presents a menu of online city services, each row opening a fixed web address in an external
 * browser through openLink. The click handlers receive the tapped view but only choose which
 * address to open.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cov.zoog.com.cityofvalenzuela.R;

public class OnlineServicesFragment extends Fragment {
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.online_services_fragment, container,false);

        // Binding here attaches the three click handlers; no fields are bound.
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.ll_valenzuela_trabaho)
    public void valenzuelaTrabaho(View view) {
        openLink("http://www.jobs-portal.example/");
    }

    @OnClick(R.id.ll_real_prop_tax_and_payment)
    public void taxPayment(View view) {
        openLink("https://203.0.113.10/cgi-bin/cgiip.exe/WService=BillBroker/egaps-new.html");
    }

    @OnClick(R.id.ll_resolution_and_ordinance)
    public void resolutionAndOrdinance(View view) {
        openLink("https://203.0.113.10/cgi-bin/cgiip.exe/WService=CityWebBroker/ordsres.html");
    }

    /**
     * Builds an ACTION_VIEW intent, which the system resolves to an app that handles the address.
     * startActivity throws ActivityNotFoundException when no app does, and the fragment must be
     * attached when this runs.
     */
    public void openLink(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}

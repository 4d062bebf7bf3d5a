package cov.zoog.com.cityofvalenzuela.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sections that show pages: About, Online services and GCash. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {

    @Test
    public void aboutShowsItsAssetPage() throws Exception {
        assertShowsAsset(1, R.id.wv_about, "html/about.html");
    }

    @Test
    public void gcashShowsItsAssetPage() throws Exception {
        assertShowsAsset(8, R.id.wv_gcash, "html/gcash.html");
    }

    @Test
    public void onlineServicesOpenTheirLinks() throws Exception {
        MainActivity main = main();
        choose(main, 7);
        assertOpens(main, R.id.ll_valenzuela_trabaho, "http://www.jobs-portal.example/");
        assertOpens(main, R.id.ll_real_prop_tax_and_payment, "https://203.0.113.10/cgi-bin/cgiip.exe/WService=BillBroker/egaps-new.html");
        assertOpens(main, R.id.ll_resolution_and_ordinance, "https://203.0.113.10/cgi-bin/cgiip.exe/WService=CityWebBroker/ordsres.html");
    }

    private static void assertShowsAsset(int section, int webView, String asset) throws Exception {
        MainActivity main = main();
        choose(main, section);
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) main.findViewById(webView)).getLastLoadedUrl());
        try (InputStream page = main.getAssets().open(asset)) {
            assertTrue(page.read() != -1);
        }
    }

    private static void assertOpens(MainActivity main, int row, String url) {
        main.findViewById(row).performClick();
        idle();  // ButterKnife takes the next click only after this one's turn
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + url, opened.getAction() + " " + opened.getDataString());
    }
}

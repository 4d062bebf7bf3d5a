/*
 * Builds the main screen as a navigation drawer whose entries each open one content fragment. The
 * drawer library calls init during setup. Init first swaps the toolbar title for the city logo. It
 * then registers nine sections, each pairing a label and icon with a fresh fragment instance.
 * Finally it switches off the library's learning pattern. Sections are listed in the order they
 * are added, so reordering the addSection calls reorders the menu.
 */
package cov.zoog.com.cityofvalenzuela.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.fragments.AboutFragment;
import cov.zoog.com.cityofvalenzuela.fragments.EventsFragment;
import cov.zoog.com.cityofvalenzuela.fragments.GCashFragment;
import cov.zoog.com.cityofvalenzuela.fragments.HomeFragment;
import cov.zoog.com.cityofvalenzuela.fragments.OnlineServicesFragment;
import cov.zoog.com.cityofvalenzuela.fragments.SchoolUpdatesFragment;
import cov.zoog.com.cityofvalenzuela.fragments.ThemeParkFragment;
import cov.zoog.com.cityofvalenzuela.fragments.TrafficFragment;
import cov.zoog.com.cityofvalenzuela.fragments.WeatherForecastFragment;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

public class MainActivity extends MaterialNavigationDrawer {

    /**
     * TargetApi only affects lint checks on this method; it adds no runtime version check.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void init(Bundle savedInstanceState) {
        // Both title changes are needed to leave the logo as the only header content: the action
        // bar title is hidden and the toolbar text is blanked.
        getToolbar().setLogo(R.mipmap.logo_toolbar_valenzuela);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getToolbar().setTitle("");

        addSection(newSection("Home", getResources().getDrawable(R.drawable.ic_home), new HomeFragment()));
        addSection(newSection("About Valenzuela", getResources().getDrawable(R.drawable.ic_information), new AboutFragment()));
        addSection(newSection("Events & Activities", getResources().getDrawable(R.drawable.ic_calendar), new EventsFragment()));
        addSection(newSection("People's Park", getResources().getDrawable(R.drawable.ic_calendar), new ThemeParkFragment()));
        addSection(newSection("Traffic & Road Conditions", getResources().getDrawable(R.drawable.ic_traffic_cone), new TrafficFragment()));
        addSection(newSection("School Opening & Closing Updates", getResources().getDrawable(R.drawable.ic_school), new SchoolUpdatesFragment()));
        addSection(newSection("Weather Forecast", getResources().getDrawable(R.drawable.icon_sunny_white), new WeatherForecastFragment()));
        addSection(newSection("Online Services", getResources().getDrawable(R.drawable.ic_laptop), new OnlineServicesFragment()));
        addSection(newSection("GCash", getResources().getDrawable(R.drawable.ic_smartphone), new GCashFragment()));

        disableLearningPattern();
    }
}

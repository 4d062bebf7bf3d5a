package cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs;

/**
 * Traffic tab that shows only entries whose street name contains "malinta": the MacArthur tab's
 * list, refresh and events on another street.
 */
public class MalintaFragment extends MacArthurHighwayFragment {

    @Override
    protected String streetName() {
        return "malinta";
    }
}

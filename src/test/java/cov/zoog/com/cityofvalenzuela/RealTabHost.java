package cov.zoog.com.cityofvalenzuela;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow looks the TabWidget up through the activity, so a tab host (and its tab specs) that
 * is built in code and not attached yet (TrafficFragment's) has none. This shadow, registered in
 * robolectric.properties, implements nothing, so TabHost's own code runs, as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

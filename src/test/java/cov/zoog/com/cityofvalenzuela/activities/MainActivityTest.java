/*
 * Checks MainActivity once Home's loading dialog is gone. It verifies the nine drawer titles in
 * order, a toolbar logo with the title hidden, and Home as the visible fragment. Picking the
 * eighth row (index 7) must then show OnlineServicesFragment.
 */
package cov.zoog.com.cityofvalenzuela.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.fragments.HomeFragment;
import cov.zoog.com.cityofvalenzuela.fragments.OnlineServicesFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void drawerListsNineSectionsAndShowsThePickedOne() throws Exception {
        MainActivity main = main();
        ListView sections = sections(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getCount(); i++) {
            // Each drawer row that the adapter builds is cast straight to TextView, so the row
            // layout must be a single TextView.
            titles.add(((TextView) row(sections, i)).getText().toString());
        }
        assertEquals(List.of("Home", "About Valenzuela", "Events & Activities", "People's Park",
                "Traffic & Road Conditions", "School Opening & Closing Updates", "Weather Forecast",
                "Online Services", "GCash"), titles);
        assertNotNull(main.getToolbar().getLogo());
        // Masking with DISPLAY_SHOW_TITLE yields 0 only when the title flag is off, which leaves
        // the logo alone in the bar.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        assertTrue(shown(main) instanceof HomeFragment);

        choose(main, 7);
        assertTrue(shown(main) instanceof OnlineServicesFragment);
    }

    /**
     * Returns the first visible fragment the manager holds, or null if none is visible; the list
     * can hold null slots for removed fragments, hence the null check.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}

package cov.zoog.com.cityofvalenzuela.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficFragmentTest extends AppTest {

    private static final String TRAFFIC = """
            {"traffic": [
              {"streetName": "MacArthur Highway", "point": "Dalandanan",
               "toStreetNorthBoundName": "Heavy", "toStreetSouthBoundName": "light"},
              {"streetName": "Malinta - Bagbaguin Road", "point": "Malinta Exit",
               "toStreetNorthBoundName": "moderate", "toStreetSouthBoundName": "heavy"},
              {"point": "no street given", "toStreetNorthBoundName": "heavy", "toStreetSouthBoundName": "heavy"},
              {"streetName": "MACARTHUR HIGHWAY", "point": "Karuhatan",
               "toStreetNorthBoundName": "MODERATE", "toStreetSouthBoundName": "light"},
              {"streetName": "Malinta - Bagbaguin Road", "point": "Bagbaguin",
               "toStreetNorthBoundName": "light", "toStreetSouthBoundName": "moderate"}
            ]}""";

    @Test
    public void tabsListTheirRoadsAndPullRefetches() throws Exception {
        serve(TRAFFIC);
        MainActivity main = main();
        choose(main, 4);
        waitFor(() -> list(main).getCount() == 3);  // the header row and two MacArthur rows
        ListView arthur = list(main);
        assertRow(arthur, 1, "HEAVY", R.drawable.red_rounder_rectangle, "Dalandanan", "LIGHT", R.drawable.green_rounded_rectangle);
        assertRow(arthur, 2, "MODERATE", R.drawable.yellow_rounded_rectangle, "Karuhatan", "LIGHT", R.drawable.green_rounded_rectangle);

        View malintaTab = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1);
        assertEquals("MALINTA - BAGBAGUIN", ((TextView) malintaTab.findViewById(android.R.id.title)).getText().toString());
        malintaTab.performClick();
        waitFor(() -> list(main) != arthur && list(main).getCount() == 3);
        assertRow(list(main), 1, "MODERATE", R.drawable.yellow_rounded_rectangle, "Malinta Exit", "HEAVY", R.drawable.red_rounder_rectangle);
        assertEquals("Bagbaguin", text(row(list(main), 2), R.id.textView2));

        serve(TRAFFIC.replace("Bagbaguin\"", "Bagbaguin Bridge\""));
        pull(main);
        waitFor(() -> text(row(list(main), 2), R.id.textView2).endsWith("Bridge"));
        assertEquals("Bagbaguin Bridge", text(row(list(main), 2), R.id.textView2));
    }

    private static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.listView);
    }

    private static void assertRow(ListView list, int position, String north, int northShape, String point, String south, int southShape) {
        View row = row(list, position);
        assertEquals(north + " " + northShape + " " + point + " " + south + " " + southShape,
                text(row, R.id.textView1) + " " + shape(row, R.id.textView1) + " " + text(row, R.id.textView2)
                        + " " + text(row, R.id.textView3) + " " + shape(row, R.id.textView3));
    }

    private static int shape(View row, int id) {
        return shadowOf(((TextView) row.findViewById(id)).getBackground()).getCreatedFromResId();
    }
}

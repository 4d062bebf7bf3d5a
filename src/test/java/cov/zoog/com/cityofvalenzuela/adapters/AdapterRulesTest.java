/*
 * Tests two adapter rules in isolation on the Robolectric application context. TrafficAdapter's
 * setTrafficBackground must leave a view untouched for a level it does not know.
 * SchoolUpdatesAdapter must format a UTC createdAt in the default time zone, which AppTest sets to
 * Asia/Manila.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.models.SchoolUpdate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void trafficBackgroundLeavesAnUnknownLevelAsItWas() {
        TextView level = new TextView(context);
        level.setText("—");
        // An empty list is enough because setTrafficBackground is called directly on a detached
        // TextView; the row data is never read.
        new TrafficAdapter(context, new ArrayList<>()).setTrafficBackground("closed", level);
        assertEquals("—", level.getText().toString());
        assertNull(level.getBackground());
    }

    @Test
    public void schoolUpdateDatesAreReadAsUtc() {
        SchoolUpdate update = new Gson().fromJson("{\"createdAt\": \"2015-05-31T20:00:00.000Z\"}", SchoolUpdate.class);
        View row = new SchoolUpdatesAdapter(context, new ArrayList<>(List.of(update))).getView(0, null, new LinearLayout(context));
        // 2015-05-31T20:00Z plus eight hours is 04:00 on 1 June, so the row reads Jun 01 rather
        // than May 31.
        assertEquals("Jun 01, 2015", text(row, R.id.tvMonth) + " " + text(row, R.id.tvDay));  // in Manila, UTC+8
    }
}

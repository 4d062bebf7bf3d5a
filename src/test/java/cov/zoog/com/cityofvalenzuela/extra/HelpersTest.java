/*
 * Pins down three Helpers methods. coolDates turns a server createdAt into a phrase relative to
 * now, and insertResize puts a $resize/500/500/$path segment into an image URL after its first
 * part. setListTrafficCondition refills a caller's list with the rows whose street contains a
 * given piece. Dates come from AppTest.ago, so each case is relative to the moment it runs.
 */
package cov.zoog.com.cityofvalenzuela.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.events.TrafficEvent;
import cov.zoog.com.cityofvalenzuela.models.Traffic;

import java.text.ParseException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void coolDatesNamesEachTimeBucket() throws Exception {
        long minute = 60, hour = 3600, day = 86400;
        // Each pair is an age in seconds and the expected text; a negative age (a time one minute
        // ahead) still reads Just now. The leading spaces in some expected texts are part of
        // coolDates' output and must match exactly.
        Object[][] cases = {  // each bucket near its upper edge
            {-minute, "Just now"}, {8L, "Just now"}, {28L, "a few seconds ago"}, {40L, "a minute ago"},
            {178L, "a minute ago"}, {59 * minute, "59 minutes ago"}, {119 * minute, " one hour ago"},
            {23 * hour, "23 hours ago"}, {47 * hour, "a day ago"}, {6 * day, "6 days ago"},
            {13 * day, " a week ago"}, {34 * day, "4 weeks ago"}, {59 * day, " a month ago"},
            {359 * day, "11 months ago"}, {360 * day, "1 yr"},
        };
        for (Object[] c : cases) {
            String createdAt = ago(Duration.ofSeconds((Long) c[0]));
            // createdAt is the assertion message, so a failure shows the exact timestamp that was
            // tried.
            assertEquals(createdAt, c[1], Helpers.coolDates(createdAt, context));
        }
        // A createdAt that is not an ISO timestamp makes coolDates throw ParseException rather
        // than return a phrase.
        assertThrows(ParseException.class, () -> Helpers.coolDates("yesterday", context));
    }

    @Test
    public void insertResizePutsTheResizeSegmentAfterTheHost() {
        assertEquals("cms.example/$resize/500/500/$path/pumps.jpg", Helpers.insertResize("cms.example/pumps.jpg", context));
        assertEquals("cms.example/$resize/500/500/$path/uploads/news/pumps.jpg",
                Helpers.insertResize("cms.example/uploads/news/pumps.jpg", context));
        // Without a slash no resize segment is inserted; the result is the input with a trailing
        // slash.
        assertEquals("pumps.jpg/", Helpers.insertResize("pumps.jpg", context));
    }

    @Test
    public void setListTrafficConditionRefillsTheGivenListWithTheStreetsRows() {
        List<Traffic> all = List.of(new Traffic("MacArthur Highway", "heavy", "light", "Dalandanan"),
                new Traffic(null, "light", "light", "Nowhere"), new Traffic("Malinta Road", "light", "light", "Exit"));
        List<Traffic> shown = new ArrayList<>(List.of(new Traffic("MacArthur Highway", "light", "light", "old")));

        // The same list instance comes back, its old row dropped. Matching ignores case, so
        // "arthur" finds "MacArthur Highway" but not "Malinta Road".
        assertSame(shown, Helpers.setListTrafficCondition(new TrafficEvent(all), "arthur", shown));
        assertEquals(List.of(all.get(0)), shown);
        // An empty piece matches every named street but skips the row whose street is null, so two
        // of the three rows remain.
        assertEquals(List.of(all.get(0), all.get(2)), Helpers.setListTrafficCondition(new TrafficEvent(all), "", shown));
    }
}

package cov.zoog.com.cityofvalenzuela.fragments;

import static java.time.Duration.ofHours;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home news, Events, People's Park and School updates: the posts of their document, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PostListsTest extends AppTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        // oldest first, so that only the app's sort puts the newest on top
        serve("""
                {"posts": [
                  {"documentId": "5530cc0a807da77235b9feb1", "title": "Pumps upgraded", "description": "Before the rains.",
                   "image": "127.0.0.1:1/pumps.jpg", "createdAt": "%s"},
                  {"documentId": "5530cc0a807da77235b9feb1", "title": "Health center opens", "description": "In Karuhatan.",
                   "image": "", "createdAt": "%s"},
                  {"documentId": "5534d383d879823536243fb9", "title": "Concert", "description": "At the plaza.",
                   "image": "http://127.0.0.1:1/concert.jpg", "createdAt": "%s"},
                  {"documentId": "5534d383d879823536243fb9", "title": "Fun run", "description": "5 km.", "createdAt": "%s"},
                  {"documentId": "55475094f91a537456365f8a", "title": "Night market", "description": "Fridays.", "createdAt": "%s"},
                  {"documentId": "55475094f91a537456365f8a", "title": "Zoo feeding", "description": "At 3 pm.", "createdAt": "%s"},
                  {"documentId": "5534dd4dd879823536243fba", "description": "Classes open.", "createdAt": "2015-06-01T02:00:00.000Z"},
                  {"documentId": "5534dd4dd879823536243fba", "description": "No classes.", "createdAt": "2015-06-08T02:00:00.000Z"}
                ]}""".formatted(ago(ofHours(720)), ago(ofHours(3)), ago(ofHours(50)), ago(ofHours(26)), ago(ofHours(336)), ago(ofHours(5))));
        main = main();
    }

    @Test
    public void homeShowsTheNews() throws Exception {
        ListView list = shown(R.id.lvHome);
        assertEquals("Health center opens|3 hours ago|In Karuhatan.", texts(row(list, 0), R.id.tvNewsHeadline, R.id.tvNewsDate, R.id.tvNewsBody));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ivNewsImage).getVisibility());
        assertEquals("Pumps upgraded|4 weeks ago|Before the rains.", texts(row(list, 1), R.id.tvNewsHeadline, R.id.tvNewsDate, R.id.tvNewsBody));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivNewsImage).getVisibility());
    }

    @Test
    public void eventsShowTheCityAsPoster() throws Exception {
        choose(main, 2);
        ListView list = shown(R.id.lvEvents);
        assertEquals("City of Valenzuela|a day ago|Fun run|5 km.", texts(row(list, 0), R.id.tvEventPoster, R.id.tvEventPosted, R.id.tvEventName, R.id.tv_description));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ivEventImage).getVisibility());
        assertEquals("City of Valenzuela|2 days ago|Concert|At the plaza.", texts(row(list, 1), R.id.tvEventPoster, R.id.tvEventPosted, R.id.tvEventName, R.id.tv_description));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivEventImage).getVisibility());
    }

    @Test
    public void peoplesParkShowsItsEvents() throws Exception {
        choose(main, 3);
        ListView list = shown(R.id.lvEvents);
        assertEquals("5 hours ago|Zoo feeding", texts(row(list, 0), R.id.tvEventPosted, R.id.tvEventName));
        assertEquals("2 weeks ago|Night market", texts(row(list, 1), R.id.tvEventPosted, R.id.tvEventName));
    }

    @Test
    public void schoolUpdatesAreDatedAndStriped() throws Exception {
        choose(main, 5);
        ListView list = shown(R.id.lvSchoolUpdates);
        assertEquals("Jun|08, 2015|No classes.", texts(row(list, 0), R.id.tvMonth, R.id.tvDay, R.id.tvMessage));
        assertEquals("Jun|01, 2015|Classes open.", texts(row(list, 1), R.id.tvMonth, R.id.tvDay, R.id.tvMessage));
        assertEquals(main.getResources().getColor(R.color.grey), background(row(list, 0)));
        assertEquals(main.getResources().getColor(R.color.white), background(row(list, 1)));
    }

    private ListView shown(int id) throws InterruptedException {
        waitFor(() -> ((ListView) main.findViewById(id)).getCount() == 2);
        return (ListView) main.findViewById(id);
    }

    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.llSchoolItem).getBackground()).getColor();
    }
}

package cov.zoog.com.cityofvalenzuela.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherForecastFragmentTest extends AppTest {

    @Test
    public void daysFromTodayInCelsiusSunnyOrRainy() throws Exception {
        String cloudy = """
                , {"temperature": {"max": "303.15", "min": "297.15"}, "main": "Clouds", "description": "few clouds"}""";
        serve("""
                {"forecast": [
                  {"temperature": {"max": "304.5", "min": "298.4"}, "main": "Clear", "description": "clear sky"},
                  {"temperature": {"max": "301.9", "min": "296.0"}, "main": "Rain", "description": "Light RAIN"}
                """ + cloudy.repeat(6) + "]}");
        MainActivity main = main();
        choose(main, 6);
        ListView list = (ListView) main.findViewById(R.id.lvWeather);
        waitFor(() -> list.getCount() == 8);

        assertEquals("Hi: 31.0°|Low: 25.0°|Sunny", texts(row(list, 0), R.id.tvHi, R.id.tvLow, R.id.tvWeather));
        assertEquals("Hi: 29.0°|Low: 23.0°|Rainy", texts(row(list, 1), R.id.tvHi, R.id.tvLow, R.id.tvWeather));
        assertEquals("Hi: 30.0°|Low: 24.0°|Sunny", texts(row(list, 7), R.id.tvHi, R.id.tvLow, R.id.tvWeather));
        for (int i = 0; i < 8; i++) {  // a week and a day: the eighth is today's name again
            String day = LocalDate.now().getDayOfWeek().plus(i).getDisplayName(TextStyle.SHORT, Locale.US);
            assertEquals(day.toUpperCase(Locale.US), text(row(list, i), R.id.tvDay));
        }
    }
}

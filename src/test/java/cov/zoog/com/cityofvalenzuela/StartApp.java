/*
 * Runs the app end to end under Robolectric with native graphics. A StandInServer serves
 * stubs/sample-data.json and RestClient is pointed at it. The splash activity is built and given
 * five seconds of looper time so that its timer starts MainActivity, and that started intent is
 * used to build MainActivity. Once Home's list has rows, each post's createdAt and title are
 * printed and the screen is saved as a PNG.
 */
package cov.zoog.com.cityofvalenzuela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cov.zoog.com.cityofvalenzuela.activities.MainActivity;
import cov.zoog.com.cityofvalenzuela.activities.PreMainActivity;
import cov.zoog.com.cityofvalenzuela.models.News;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command (see README): the app under Robolectric from its launcher, against the
 * stand-in server with the sample data. Each screen is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer("stubs/sample-data.json");
        pointAt(server.url());

        // The splash is captured before the looper advances, while its fragment is still on
        // screen.
        PreMainActivity splash = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        screen(splash, "splash");
        // idleFor moves the main looper's clock forward by five seconds, which fires the splash
        // timer; getNextStartedActivity below reads the intent that timer started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ListView news = (ListView) main.findViewById(R.id.lvHome);
        // Home loads over HTTP and its rows arrive through main-looper callbacks, so the looper is
        // run until the list has rows, for at most 10 s.
        waitFor(() -> news.getCount() > 0);
        for (int i = 0; i < news.getCount(); i++) {
            News post = (News) news.getItemAtPosition(i);
            System.out.println("Home: " + post.getCreatedAt() + "  " + post.getTitle());
        }
        screen(main, "home");
        server.stop();
    }

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap; under NATIVE graphics
     * mode the drawing holds real pixels. mkdirs creates target/screens on first use.
     */
    private static void screen(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file);
    }
}

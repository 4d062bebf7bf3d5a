package cov.zoog.com.cityofvalenzuela;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import cov.zoog.com.cityofvalenzuela.activities.MainActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * What the tests share: the stand-in server on data that a test gives (or a server that fails),
 * the city's time zone, MainActivity's sections picked from its drawer, and waiting for
 * Retrofit's callbacks on the main looper.
 */
public abstract class AppTest {

    protected static final String NO_SERVER = "http://127.0.0.1:1";  // a closed port, as pom.xml sets

    private final List<Runnable> stops = new ArrayList<>();

    @Before
    public void cityTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Manila"));  // as on the residents' phones
    }

    /** Starts a stand-in on this data ({"posts", "traffic", "forecast"}) and points RestClient at it. */
    protected void serve(String json) throws Exception {
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, json);
        data.toFile().deleteOnExit();
        StandInServer server = new StandInServer(data.toString());
        stops.add(server::stop);
        pointAt(server.url());
    }

    /** Points RestClient at a server that answers every request with this status and a text that is no JSON, and counts the requests. */
    protected AtomicInteger serveErrors(int status) throws Exception {
        AtomicInteger requests = new AtomicInteger();
        byte[] body = "Server error".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        stops.add(() -> server.stop(0));
        pointAt("http://127.0.0.1:" + server.getAddress().getPort());
        return requests;
    }

    protected static void pointAt(String url) {
        AndroidHttp.install();
        System.setProperty("BASE_URL", url);
        System.setProperty("COV_SERVER_URL", url);
    }

    @After
    public void stopServers() throws Exception {
        for (int i = 0; i < 10; i++) {  // lets late callbacks land in this test
            idle();
            Thread.sleep(25);
        }
        stops.forEach(Runnable::run);
        pointAt(NO_SERVER);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A createdAt this long before now, as the server writes it (UTC). */
    protected static String ago(Duration time) {
        return Instant.now().minus(time).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** MainActivity once Home's load has ended: till then its dialog keeps the drawer from the user. */
    protected static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /** The drawer's list of sections. */
    protected static ListView sections(MainActivity main) {
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        return (ListView) ((DrawerLayout) content.getChildAt(0)).getChildAt(1);
    }

    /** Picks a section in the drawer, as a user does. */
    protected static void choose(MainActivity main, int section) {
        sections(main).performItemClick(null, section, section);
        idle();
    }

    /** Ends a pull on the shown list's SwipeRefreshLayout, as the layout does. */
    protected static void pull(MainActivity main) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.activity_main_swipe_refresh_layout))).onRefresh();
    }

    /** The row that the list's adapter gives for this position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of these views of a row, joined with "|". */
    protected static String texts(View row, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(all.length() == 0 ? "" : "|").append(text(row, id));
        }
        return all.toString();
    }

    /** Runs the main looper until done, for at most 10 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Points the app at a server that answers 500 to every request and walks MainActivity's list
 * sections. After each section it checks the running request total and the toast that ended the
 * tries. Most screens add 3 requests, while traffic (4) and weather (6) add 4, as the totals 13
 * and 20 show. assertGaveUp counts toasts across calls, so calls must follow the order in which
 * screens give up.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cov.zoog.com.cityofvalenzuela.AppTest;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The list screens retry a failed load, then give up with a toast and stop their spinner. */
@RunWith(RobolectricTestRunner.class)
public class GiveUpTest extends AppTest {

    private AtomicInteger requests;
    /**
     * Toasts expected so far; each assertGaveUp raises it by one, so its wait matches the toast of
     * that step.
     */
    private int gaveUp;

    @Test
    public void listsGiveUpAfterTheirTries() throws Exception {
        requests = serveErrors(500);
        MainActivity main = main();
        assertGaveUp(3, "error retrieving news");
        choose(main, 2);
        assertGaveUp(6, "error retrieving events");
        choose(main, 3);
        assertGaveUp(9, "error retrieving events");
        choose(main, 4);
        assertGaveUp(13, "500 Internal Server Error");
        choose(main, 5);
        assertGaveUp(16, "error retrieving news");
        choose(main, 6);
        assertGaveUp(20, "500 Internal Server Error");
    }

    @Test
    public void aListLeftBeforeItGivesUpEndsWithoutAToast() throws Exception {
        requests = serveErrors(500);
        MainActivity main = main();
        assertGaveUp(3, "error retrieving news");
        pull(main);
        // Home was refreshed and then left: its 3 further tries (requests 4 to 6) end without a
        // toast, and Events adds its own 3, giving 9.
        choose(main, 2);  // Home ends its tries unseen, and Events gives up
        assertGaveUp(9, "error retrieving events");
        pull(main);
        choose(main, 0);
        assertGaveUp(15, "error retrieving news");
    }

    @Test
    public void noServerAsksToCheckTheConnection() throws Exception {
        main();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    private void assertGaveUp(int requestsSoFar, String toast) throws InterruptedException {
        int toasts = ++gaveUp;
        waitFor(() -> ShadowToast.shownToastCount() == toasts && !ShadowDialog.getLatestDialog().isShowing());
        // The pause gives any late retry time to reach the server, so the count checked next is
        // final.
        Thread.sleep(200);  // no further try follows
        idle();
        // Count and toast are joined in one string so that a failure shows both at once.
        assertEquals(toast, requestsSoFar + " " + toast, requests.get() + " " + ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

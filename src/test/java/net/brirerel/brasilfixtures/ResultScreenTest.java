/*
 * Checks the results screen opened from the main screen's FAB menu. It checks that played fixtures
 * are grouped under day headers with full-time scores and the winner in bold, and that the club
 * spinner filters the list. It also checks that an unreachable server gives a timeout toast and
 * the locally stored fixtures. Each test opens the screen through openFromFab and waits for the
 * request's progress dialog to close before reading the list.
 */
package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.MainScreenTest.startOnline;
import static net.brirerel.brasilfixtures.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    @After
    public void forgetServer() {
        // One test points this property at a dead port, so clearing it after every test keeps that
        // address from reaching later tests in the same JVM.
        System.clearProperty("brasilfixtures.server");
    }

    /**
     * A null typeface counts as not bold, and so does BOLD_ITALIC, since the style must equal BOLD
     * exactly.
     */
    static boolean bold(android.view.View row, int id) {
        android.graphics.Typeface typeface = ((TextView) row.findViewById(id)).getTypeface();
        return typeface != null && typeface.getStyle() == android.graphics.Typeface.BOLD;
    }

    static ResultActivity openResults() throws Exception {
        ResultActivity results = openFromFab(startOnline(), R.id.action_result, ResultActivity.class);
        // Without this wait the list could still be empty, because the server's answer is
        // delivered through the main looper.
        waitForRequests();
        return results;
    }

    @Test
    public void resultsShowThePlayedMatchesByDayWithScoresAndWinnersBold() throws Exception {
        RecyclerView list = openResults().findViewById(R.id.list);

        assertEquals(Arrays.asList("02-May-2026", "FT Palmeiras 2 1 Flamengo", "FT Corinthians 0 0 Sao Paulo",
                "03-May-2026", "FT Gremio 1 3 Internacional", "09-May-2026", "FT Flamengo 2 2 Corinthians",
                "10-May-2026", "FT Internacional 0 1 Palmeiras", "FT Sao Paulo 4 1 Gremio"), rows(list));
        // Row 1 is Palmeiras 2 1 Flamengo, so the home club (cluba) is bold. Row 4 is Gremio 1 3
        // Internacional, so the away club (clubb) is. Row 2 is the 0 0 draw, where neither is.
        assertTrue(bold(row(list, 1), R.id.cluba));
        assertFalse(bold(row(list, 1), R.id.clubb));
        assertTrue(bold(row(list, 4), R.id.clubb));
        assertFalse(bold(row(list, 2), R.id.cluba) || bold(row(list, 2), R.id.clubb));
    }

    @Test
    public void choosingAClubKeepsItsMatchesAlone() throws Exception {
        ResultActivity results = openResults();
        ((Spinner) results.findViewById(R.id.spinnerClub)).setSelection(AppData.clubNames.indexOf("Gremio"));
        // The filter shows up on the looper, not at once. Six matches were played, so a size under
        // six means Gremio's filter ran, leaving its two matches under two day headers.
        waitUntil(() -> results.filteredMatches.size() < 6);

        assertEquals(Arrays.asList("03-May-2026", "FT Gremio 1 3 Internacional", "10-May-2026", "FT Sao Paulo 4 1 Gremio"),
                rows((RecyclerView) results.findViewById(R.id.list)));
    }

    @Test
    public void serverDownGivesTheToastAndTheLocalResultsByDay() throws Exception {
        ScoreActivity main = startOnline();
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 gets a free port, and closing the socket straight away leaves nothing
            // listening there, so the request fails.
            System.setProperty("brasilfixtures.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        ResultActivity results = openFromFab(main, R.id.action_result, ResultActivity.class);
        waitForRequests();

        assertEquals(results.getString(R.string.error_timeout), ShadowToast.getTextOfLatestToast());
        // With no answer from the server, the rows come from the local fixtures and are bound with
        // both clubs joined by vs, without scores.
        assertEquals(Arrays.asList("02-May-2026", "FT | Palmeiras vs Flamengo", "FT | Corinthians vs Sao Paulo",
                "03-May-2026", "FT | Gremio vs Internacional", "09-May-2026", "FT | Flamengo vs Corinthians",
                "10-May-2026", "FT | Internacional vs Palmeiras", "FT | Sao Paulo vs Gremio"),
                rows((RecyclerView) results.findViewById(R.id.list)));
    }
}

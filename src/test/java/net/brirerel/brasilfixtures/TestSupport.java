/*
 * Shares the pieces the screen tests need: one loopback league server per JVM, selected through
 * the brasilfixtures.server property, and a way to go offline through the shadow
 * ConnectivityManager. It also provides a loop that idles Robolectric's main looper until a
 * condition holds, opening a screen from the FAB popup menu, and flattening a RecyclerView into
 * one string per row. Rows are read by creating and binding view holders directly, so every item
 * is covered whether or not it would be on screen.
 */
package net.brirerel.brasilfixtures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import leagueserver.LeagueServer;

/** What the tests share: the league server stand-in, the network, and reading a list off the screen. */
class TestSupport {

    /**
     * Kept static across tests so the server starts only once per JVM. Nothing here stops it.
     */
    static HttpServer server;

    /** Points the app at the league server stand-in, started once for all tests. */
    static void useLeagueServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back on the next line.
        if (server == null) server = LeagueServer.start(0, "stubs/leagueserver");
        // Set on every call, not only at first start, because the tests' @After hooks clear this
        // property.
        System.setProperty("brasilfixtures.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the connectivity manager reports no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, where Volley's answers arrive, until done or 20 s have passed. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        // The do-while idles at least once even if done already holds, so posted work runs. The
        // short sleep gives Volley's worker threads time to post their answers. On timeout it
        // returns quietly, and the caller's assertions fail instead.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /** Waits until the latest dialog, the request's progress, is gone. */
    static void waitForRequests() throws InterruptedException {
        // This also holds when no dialog was ever shown, so a screen that makes no request does
        // not wait the full 20 s.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Each row of a list as its adapter binds it: the texts of its views, joined by spaces. */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a freshly bound holder from row(), so the list never has to be
            // laid out or scrolled.
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder uses the position's own view type, so header rows and match rows each get
        // their own layout. The holder is not recycled into the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        // Depth-first over child views. A view that is neither a TextView nor a group gives an
        // empty string. Empty texts are skipped, so they add no double spaces; for example, a
        // standings row reads "1 Palmeiras 2 2 0 0 3 1 6".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) texts.append(texts.length() > 0 ? " " : "").append(text);
        }
        return texts.toString();
    }

    /** Picks an item of the FAB menu on the main screen and starts the screen it asks for. */
    static <T extends Activity> T openFromFab(ScoreActivity main, int itemId, Class<T> screen) {
        ((ViewGroup) main.findViewById(R.id.fab_speed_dial)).getChildAt(0).performClick();
        // The stub FabSpeedDial shows a PopupMenu from its first child. Calling that menu's
        // listener with the item does what a tap on it would.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        // This takes the intent the main screen asked to start, and the screen is built from it so
        // it gets the same extras. setup() carries it through create, start and resume.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}

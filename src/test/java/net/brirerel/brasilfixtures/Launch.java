/*
 * Runs ScoreActivity once under Robolectric in native graphics mode, so that drawing the decor
 * view yields real pixels. It reads the views only after waitForRequests returns. The title and
 * today's label, any toast, the club spinner entries and each list row are printed before the
 * window is drawn to a bitmap.
 */
package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.TestSupport.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part only: starts ScoreActivity from the launcher intent, against the server that
 * -Dbrasilfixtures.server names (offline without one), prints what the screen shows and saves it
 * as target/screen.png. Run as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        if (System.getProperty("brasilfixtures.server") == null) goOffline();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class, launcher).setup().get();
        waitForRequests();

        System.out.println("title: " + activity.getTitle() + " / " + texts(activity.findViewById(R.id.tvtoday)));
        // The latest toast is null when none was shown, and then nothing is printed.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("clubs: " + MainScreenTest.spinnerEntries((Spinner) activity.findViewById(R.id.spinnerClub)));
        for (String row : rows((RecyclerView) activity.findViewById(R.id.list))) System.out.println("  " + row);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup() has given it.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect; the target directory must
            // already exist, or the stream fails to open.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}

/*
 * Each test starts a fresh ScoreActivity offline and drives one way out of it. It then checks
 * dialogs, saved preferences and the intents the activity started, through Robolectric's shadows.
 */
package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Leaving the main screen, its options menu, the other apps and the icon licence. */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest {

    ScoreActivity main;

    @Before
    public void startOffline() {
        goOffline();
        main = Robolectric.buildActivity(ScoreActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one
     * started; when none is left it gives null and getData throws.
     */
    Uri nextStarted() {
        return shadowOf(main).getNextStartedActivity().getData();
    }

    @Test
    public void backShowsTheInterstitialThenTheExitDialogWithoutRatingWhoseYesFinishes() {
        main.onBackPressed();

        // The latest dialog is the exit dialog, which on a first Back has no rate button.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNull(exit.findViewById(R.id.btnDialogRate));
        exit.findViewById(R.id.btnDialogYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithNoInterstitialOffersRateWhichIsRememberedAndOpensTheStorePage() {
        main.onBackPressed();
        // Answering No to the first dialog keeps the activity open, and the second Back brings a
        // dialog that offers rating.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo).performClick();
        main.onBackPressed();

        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnDialogRate).performClick();
        // Rating stores ISRATE as "1" in the activity's own preferences; "0" is only the default
        // for a missing key.
        assertEquals("1", main.getPreferences(ScoreActivity.MODE_PRIVATE).getString("ISRATE", "0"));
        assertEquals(Uri.parse("market://details?id=net.brirerel.brasilfixtures"), nextStarted());
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // With ISRATE set, Back finishes at once with no dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void optionsMenuOpensTheStorePageOfALeagueAppAndTheIconLicence() {
        shadowOf(main).clickMenuItem(R.id.action_epl);
        // No league app is installed under Robolectric, so the menu item ends in the store page of
        // its package.
        assertEquals(Uri.parse("market://details?id=com.example.epl"), nextStarted());

        shadowOf(main).clickMenuItem(R.id.action_iconlicense);
        // The intent the menu started is used to build the licence screen, whose whole content is
        // then read as text.
        IconLicenseActivity licence = Robolectric.buildActivity(IconLicenseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.icon_credits), texts(licence.findViewById(android.R.id.content)));
    }

    @Test
    public void otherAppsListsTheFourLeagueAppsAndATapOpensItsStorePage() {
        shadowOf(main).clickMenuItem(R.id.action_ota);
        Intent started = shadowOf(main).getNextStartedActivity();
        MyOtherAppActivity apps = Robolectric.buildActivity(MyOtherAppActivity.class, started).setup().get();
        ListView list = apps.findViewById(R.id.list);

        assertEquals(4, list.getAdapter().getCount());
        // Position 1 is the second app added; its row joins the app name and the shared
        // description with a space.
        assertEquals("Bundesliga " + apps.getString(R.string.other_app_desc), texts(list.getAdapter().getView(1, null, list)));
        shadowOf(list).performItemClick(1);
        assertEquals(Uri.parse("market://details?id=com.example.bundesliga"), shadowOf(apps).getNextStartedActivity().getData());
    }
}

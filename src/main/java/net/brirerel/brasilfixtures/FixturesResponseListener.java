/*
 * Sends the fixture response text to ScoreActivity in order: parse and store it, group the
 * filtered list by date, rebuild the club spinner, then close the progress dialog.
 */
package net.brirerel.brasilfixtures;

import com.android.volley.Response;

class FixturesResponseListener implements Response.Listener {
    final ScoreActivity activity;

    FixturesResponseListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        handleResponse((String) object);
    }

    public void handleResponse(String response) {
        activity.parseFixtures(response);
        activity.groupFixturesByDate();
        activity.setupClubSpinner();
        activity.hideProgress();
    }
}

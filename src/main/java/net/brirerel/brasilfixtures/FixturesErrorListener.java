/*
 * Handles a failed fixture request by closing ScoreActivity's progress dialog, showing the timeout
 * message as a long centered toast and printing the stack trace.
 */
package net.brirerel.brasilfixtures;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FixturesErrorListener implements Response.ErrorListener {
    final ScoreActivity activity;

    FixturesErrorListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        activity.hideProgress();
        Toast toast = Toast.makeText(activity.getBaseContext(),
                R.string.error_timeout, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        volleyerror.printStackTrace();
    }
}

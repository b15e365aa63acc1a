package net.brirerel.brasilfixtures;

import android.view.Gravity;
import android.widget.Toast;

/**
 * On a failed ScoreActivity request, hides progress, shows the timeout message as a centered long
 * toast, then calls reloadLocalData so the screen falls back to local data. The error is printed
 * last.
 */
class ScoreErrorListener implements com.android.volley.Response.ErrorListener
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreErrorListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error)
	{
		activity.hideProgress();
		
		Toast toast = Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.error_timeout), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		
		activity.reloadLocalData();
		error.printStackTrace();
	}
	
}

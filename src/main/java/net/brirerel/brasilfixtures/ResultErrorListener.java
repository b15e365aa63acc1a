package net.brirerel.brasilfixtures;

import android.view.Gravity;
import android.widget.Toast;

/**
 * On a failed result request, hides the progress indicator, shows the timeout message as a
 * centered long toast, and falls back to showGroupedMatches before printing the error.
 */
class ResultErrorListener implements com.android.volley.Response.ErrorListener
{
	final ResultActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ResultErrorListener(ResultActivity activity)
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
		
		activity.showGroupedMatches();
		error.printStackTrace();
	}
	
}

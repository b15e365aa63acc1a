package net.brirerel.brasilfixtures;

/**
 * Handles a successful result response on ResultActivity in a fixed order: hide progress, parse
 * the body, show filtered matches, then set up the club spinner, so parsing comes before display
 * and spinner setup.
 */
class ResultResponseListener implements com.android.volley.Response.Listener<String>
{
	final ResultActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ResultResponseListener(ResultActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response)
	{
		handleResponse(response);
	}
	
    public void handleResponse(String response)
    { 
      activity.hideProgress();
      activity.parseMatches(response);
      activity.showFilteredMatches();
      activity.setupClubSpinner();
    }
    
}

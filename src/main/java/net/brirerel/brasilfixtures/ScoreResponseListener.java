/*
 * On a successful ScoreActivity response, hides the progress indicator and hands the raw body to
 * parseStandings; unlike the result listener, it does no display or spinner setup here.
 */
package net.brirerel.brasilfixtures;

class ScoreResponseListener implements com.android.volley.Response.Listener<String>
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreResponseListener(ScoreActivity activity)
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
        activity.parseStandings(response);
    }
    
}

package net.brirerel.brasilfixtures;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request for ScoreActivity sending id 0, skey as the package name with dots turned
 * into underscores, and a fixed name of A. It differs from KlasemenRequest only by that name
 * field.
 */
class ScoreRequest extends com.android.volley.toolbox.StringRequest
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreRequest(ScoreActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
	}
	
	@Override
	protected Map getParams()
	{
		Map request_body = new HashMap();
		request_body.put("id", "0");
		request_body.put("skey", activity.getPackageName().replaceAll("\\.", "_"));
		request_body.put("name", "A");
		return request_body;
	}	

}

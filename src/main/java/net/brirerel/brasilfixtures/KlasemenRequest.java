package net.brirerel.brasilfixtures;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request built for ScoreActivity, whose form parameters send id fixed at 0 and skey
 * derived from the app's package name.
 */
class KlasemenRequest extends com.android.volley.toolbox.StringRequest
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	KlasemenRequest(ScoreActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
	}
	
	@Override
	protected Map getParams()
	{
		Map request_body = new HashMap();
		request_body.put("id", "0");
		// replaceAll takes a regex, so the dot is escaped; for example a package a.b.c gives
		// a_b_c.
		request_body.put("skey", activity.getPackageName().replaceAll("\\.", "_"));
		return request_body;
	}	
	
}

package net.brirerel.brasilfixtures;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request for ResultActivity. Its form body sends id 1, unlike the 0 sent by
 * ScoreRequest and KlasemenRequest, plus skey taken from the package name with its dots replaced
 * by underscores.
 */
class ResultRequest extends com.android.volley.toolbox.StringRequest
{
	final ResultActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ResultRequest(ResultActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);	
		this.activity = activity;
	}
	
	@Override
	protected Map getParams()
	{
		Map request_body = new HashMap();
		request_body.put("id", "1");
		request_body.put("skey", activity.getPackageName().replaceAll("\\.", "_")); 
		return request_body;
	}
	 	
	
}

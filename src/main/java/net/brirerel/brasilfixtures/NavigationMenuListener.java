/*
 * Maps each speed-dial menu item to an activity that ScoreActivity starts. Known items return true
 * to mark the selection as handled; any other id returns false.
 */
package net.brirerel.brasilfixtures;

import android.content.Intent;
import android.view.MenuItem;

class NavigationMenuListener extends io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter 
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	NavigationMenuListener(ScoreActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public boolean onMenuItemSelected(MenuItem menuItem) 
	{
		switch(menuItem.getItemId())	
		{	
		case R.id.action_klasemen:
			
			Intent intent = new Intent(activity, KlasemenActivity.class);	
			activity.startActivity(intent);
			
			break;
		case R.id.action_topscore:
			
			Intent i = new Intent(activity, TopScoreActivity.class);
			// The id extra is put as the String 1, not an int, so it must be read back as a
			// String.
			i.putExtra("id", "1");
			activity.startActivity(i);	
			
			break;
			
		case R.id.action_ota:			
						
			Intent oi = new Intent(activity, MyOtherAppActivity.class);
			activity.startActivity(oi);
			
			break;
		case R.id.action_result:
			
			Intent intent_result = new Intent(activity, ResultActivity.class);
			activity.startActivity(intent_result);
			
			break;
		case R.id.action_babak:
			
			Intent intent_babak = new Intent(activity, TabBabakActivity.class);
			activity.startActivity(intent_babak);
			
			break;
		default: 
			
			return false;	
		}
		return true;
	}

}

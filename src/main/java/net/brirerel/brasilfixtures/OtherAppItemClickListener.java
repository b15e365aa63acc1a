package net.brirerel.brasilfixtures;

import android.view.View;
import android.widget.AdapterView;

import net.brirerel.brasilfixtures.model.Event;

class OtherAppItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final MyOtherAppActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	OtherAppItemClickListener(MyOtherAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
       // The adapter must hold Event items, or the cast fails. The package name is what gets
       // launched.
       Event app = (Event) parent.getAdapter().getItem(position);
             
       activity.launchApp(app.getPackageName());
    }
}

/*
 * Closes the given dialog when the view it is attached to is clicked. The ScoreActivity reference
 * is kept, but onClick does not use it.
 */
package net.brirerel.brasilfixtures;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener
{	
	final ScoreActivity activity;
	final Dialog dialog;
	
	//---constructor----------------------------------------------------------------------------------------
	DismissDialogClickListener(ScoreActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}

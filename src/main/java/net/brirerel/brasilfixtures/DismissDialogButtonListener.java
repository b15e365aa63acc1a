/*
 * Click handler that dismisses the dialog it was built with; the stored activity is not used by
 * onClick.
 */
package net.brirerel.brasilfixtures;

import android.app.Dialog;
import android.view.View;

class DismissDialogButtonListener implements android.view.View.OnClickListener
{
	final ScoreActivity activity;
	final Dialog dialog;
	
	DismissDialogButtonListener(ScoreActivity activity, Dialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();					
	}
	
}

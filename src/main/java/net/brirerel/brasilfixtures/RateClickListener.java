/*
 * Handles the rate button of ScoreActivity's exit dialog: it records the rating in the activity's
 * preferences, opens the app's store page and closes the dialog.
 */
package net.brirerel.brasilfixtures;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements android.view.View.OnClickListener
{
	final ScoreActivity activity;
	final Dialog dialog;
	
	//---constructor----------------------------------------------------------------------------------------
	RateClickListener(ScoreActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Marks the app rated, so the next Back exits at once, and opens its store page.
	 */
	@Override
	public void onClick(View v)
	{
		activity.savePreference("ISRATE", "1");
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		// Only the dialog is closed; the activity keeps running, so the user comes back to it from
		// the store page.
		dialog.dismiss();
	}
}

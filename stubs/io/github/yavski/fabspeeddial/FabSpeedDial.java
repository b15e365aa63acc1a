// Stand-in for the fab-speed-dial library, which no registry serves: a button that opens the menu
// named by the layout's fabMenu attribute and hands the chosen item to the menu listener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

public class FabSpeedDial extends FrameLayout implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
	private int menuRes;
	private SimpleMenuListenerAdapter menuListener;

	public FabSpeedDial(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			if (attrs.getAttributeName(i).equals("fabMenu"))
				menuRes = attrs.getAttributeResourceValue(i, 0);
		}
		Button fab = new Button(context);
		fab.setText("Menu");
		fab.setOnClickListener(this);
		addView(fab);
	}

	public void setMenuListener(SimpleMenuListenerAdapter listener) {
		menuListener = listener;
	}

	@Override
	public void onClick(View fab) {
		// A PopupMenu anchored to the button stands in for the library's animated mini-button
		// menu, which is why the tests read the latest popup.
		PopupMenu menu = new PopupMenu(getContext(), fab);
		menu.inflate(menuRes);
		menu.setOnMenuItemClickListener(this);
		menu.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return menuListener != null && menuListener.onMenuItemSelected(item);
	}
}

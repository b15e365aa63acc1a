/*
 * Fills list rows from Event items. The first time a row view is built, getView inflates the
 * rowicon layout, finds its icon, name and description views once, and keeps them in an
 * IconRowHolder stored as the view's tag. When a view is reused, the holder is read back from the
 * tag instead of looking the views up again. Every call then writes the item's description, name
 * and icon drawable into those views.
 */
package net.brirerel.brasilfixtures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.brirerel.brasilfixtures.R;
import net.brirerel.brasilfixtures.model.Event;

public class IconRowAdapter extends ArrayAdapter {
	Context context;

	public IconRowAdapter(Context context, int resourceId,
			List objects) {
		super(context, resourceId, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		IconRowHolder holder = null;
		// getItem returns Object because the adapter is raw, so an item that is not an Event fails
		// here with ClassCastException.
		Event rowItem = (Event) getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.rowicon, null);
			holder = new IconRowHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.itemname);
			holder.description = (TextView) convertView
					.findViewById(R.id.itemdesc);
			convertView.setTag(holder);
		} else
			holder = (IconRowHolder) convertView.getTag();

		holder.description.setText(rowItem.getDescription());
		holder.name.setText(rowItem.getName());

		// getIconId must be a valid drawable resource id, since getDrawable throws
		// Resources.NotFoundException for an unknown one.
		holder.icon.setImageDrawable(context.getResources().getDrawable(
				rowItem.getIconId()));

		return convertView;
	}

}

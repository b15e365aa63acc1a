/*
 * Lists ScorerEntry items in a RecyclerView with a single view type. onCreateViewHolder inflates
 * list_item_top into a TopScorerHolder, and onBindViewHolder casts it back to fill in name and
 * goals. The first entry stands out in bold on a dark turquoise row. The rest alternate: light sky
 * blue at odd positions, aquamarine at even ones.
 */
package net.brirerel.brasilfixtures.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.brirerel.brasilfixtures.R;
import net.brirerel.brasilfixtures.model.ScorerEntry;

public class TopScorersAdapter extends RecyclerView.Adapter {
	/**
	 * Each element must be a ScorerEntry; bindTop casts it without checking.
	 */
	List items;
	Context context;

	public TopScorersAdapter(List lists, Context ctx) {
		items = lists;
		context = ctx;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	public TopScorerHolder createTopHolder(ViewGroup parent, int itemViewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_top, parent, false);

		return new TopScorerHolder(view);
	}

	public void bindTop(TopScorerHolder holder, int position) {

		final ScorerEntry scorer = (ScorerEntry) items.get(position);
		holder.name.setText(scorer.getName());
		holder.goals.setText(scorer.getGoals());
		// Reset to normal so that a recycled holder which once showed the first entry does not
		// stay bold.
		holder.name.setTypeface(null, Typeface.NORMAL);
		holder.goals.setTypeface(null, Typeface.NORMAL);
		// Position 0 is tested first, so it never takes the even-position aquamarine.
		if (position == 0) {
			holder.row.setBackgroundColor(context.getResources().getColor(
					R.color.DarkTurquoise));
			holder.name.setTypeface(null, Typeface.BOLD);
			holder.goals.setTypeface(null, Typeface.BOLD);
		} else if (position % 2 == 1) {
			holder.row.setBackgroundColor(context.getResources().getColor(
					R.color.LightSkyBlue));
		} else {
			holder.row.setBackgroundColor(context.getResources().getColor(
					R.color.Aquamarine));
		}

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createTopHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindTop((TopScorerHolder) holder, position);
	}

}

/*
 * Shows fixtures in a sectioned RecyclerView: each MatchGroup in groups is one section, with its
 * display date as the header and its matches as the rows. Headers and rows both use
 * ScoreViewHolder, which the bind callbacks cast from the generic holder. bindMatch fills in
 * teams, scores and status, bolds the higher score and stripes the rows. It shows a reminder bell
 * wired to a ReminderClickListener only when the adapter's context class is named ScoreActivity.
 */
package net.brirerel.brasilfixtures.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.brirerel.brasilfixtures.MatchGroup;
import net.brirerel.brasilfixtures.R;
import net.brirerel.brasilfixtures.model.Fixture;

public class ScoreListAdapter extends com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter {
	/**
	 * Each element must be a MatchGroup; getItemCount, bindHeader and bindMatch cast it without
	 * checking.
	 */
	ArrayList groups;
	Context context;
	String contextName = "";

	public ScoreListAdapter(ArrayList lists, Context ctx) {
		groups = lists;
		context = ctx;

		// Read once from the context's class, so bindMatch decides by simple name whether the bell
		// appears; a subclass of ScoreActivity has a different name and would not match.
		contextName = context.getClass().getSimpleName();
	}

	@Override
	public int getItemViewType(int section, int relativePosition, int absolutePosition) {

		// Section 1 returns 0; every other section goes to the superclass.
		if (section == 1) {
			return 0;
		}
		return super.getItemViewType(section, relativePosition, absolutePosition);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition,
			int absolutePosition) {
		this.bindMatch((ScoreViewHolder) holder, section, relativePosition,
				absolutePosition);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
		this.bindHeader((ScoreViewHolder) holder, section);
	}

	@Override
	public int getItemCount(int section) {
		return ((MatchGroup) groups.get(section)).getMatches().size();
	}

	@Override
	public int getSectionCount() {
		return groups.size();
	}

	/**
	 * The header view type gets the header layout and any other type gets the score row, both wrapped
	 * in ScoreViewHolder.
	 */
	public ScoreViewHolder createHolder(ViewGroup parent, int itemViewType) {
		// Default layout for every type other than the header, including the 0 returned for
		// section 1.
		int layoutId = R.layout.list_item_score;
		switch (itemViewType) {
		case VIEW_TYPE_HEADER:
			layoutId = R.layout.list_item_header;
			break;
		}

		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,
				parent, false);

		return new ScoreViewHolder(view);
	}

	public void bindHeader(ScoreViewHolder holder, int section) {
		holder.title.setText(((MatchGroup) groups.get(section))
				.getDisplayDate());
	}

	public void bindMatch(ScoreViewHolder holder, int section, int relativePosition,
			int absolutePosition) {

		// relativePosition indexes this section's match list, not the whole list.
		final Fixture match = (Fixture) ((MatchGroup) groups.get(section))
				.getMatches().get(relativePosition);
		holder.clubA.setText(match.getHomeTeam());
		holder.clubB.setText(match.getAwayTeam());
		holder.scoreA.setText(match.getHomeScore());
		holder.scoreB.setText(match.getAwayScore());
		holder.time.setText(match.getStatus());
		// Reset to normal first, because a recycled holder may still be bold from the match it
		// showed before.
		holder.scoreA.setTypeface(null, Typeface.NORMAL);
		holder.clubA.setTypeface(null, Typeface.NORMAL);
		holder.scoreB.setTypeface(null, Typeface.NORMAL);
		holder.clubB.setTypeface(null, Typeface.NORMAL);

		// Scores are whole numbers as text: the longer one is higher, and at equal length the text
		// decides. For "10" against "9" the home side is bold; "?" and "?" leave both plain.
		int hasil = match.getHomeScore().length() != match.getAwayScore().length()
				? match.getHomeScore().length() - match.getAwayScore().length()
				: match.getHomeScore().compareToIgnoreCase(match.getAwayScore());
		if (hasil > 0) {
			holder.scoreA.setTypeface(null, Typeface.BOLD);
			holder.clubA.setTypeface(null, Typeface.BOLD);
		} else if (hasil < 0) {
			holder.scoreB.setTypeface(null, Typeface.BOLD);
			holder.clubB.setTypeface(null, Typeface.BOLD);
		}

		// Stripes count from each section's first row, so row 0 of every section is turquoise and
		// row 1 is white.
		if (relativePosition % 2 == 0) {
			holder.scoreRow.setBackgroundColor(context.getResources()
					.getColor(R.color.Turquoise));
		} else {
			holder.scoreRow.setBackgroundColor(context.getResources()
					.getColor(R.color.White));
		}

		if (contextName.equals("ScoreActivity")) {
			holder.reminderButton.setVisibility(View.VISIBLE);

			// getHomeScore maps an unset "-1" to "?", so only matches without a result get a bell.
			if (match.getHomeScore().equals("?")) {

				String drawableName = (match.getReminderFlag().equals("0")) ? "bell_off"
						: "bell_on";
				int resId = context.getResources().getIdentifier(drawableName,
						"drawable", context.getPackageName());

				holder.reminderButton.setBackgroundResource(resId);
				// A new listener is set on every bind and replaces the one left from the holder's
				// previous match.
				holder.reminderButton
						.setOnClickListener(new ReminderClickListener(this,
								match));

			} else {
				holder.reminderButton.setVisibility(View.GONE);
			}

		} else {
			holder.reminderButton.setVisibility(View.GONE);
		}
	}

}

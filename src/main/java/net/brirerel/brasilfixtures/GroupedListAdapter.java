/*
 * Shows a list of MatchGroup sections in a RecyclerView through the sectioned adapter library.
 * Each group's display date is a header, and its fixtures' summaries are the rows under it. The
 * library reads getSectionCount and getItemCount for the shape, then calls onCreateViewHolder and
 * the bind callbacks. All of these go through createTitleHolder and TitleViewHolder, so headers
 * and rows share one title text view.
 */
package net.brirerel.brasilfixtures;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

import net.brirerel.brasilfixtures.model.Fixture;

public class GroupedListAdapter extends SectionedRecyclerViewAdapter
{
    /**
     * Elements are cast to MatchGroup, and each group's matches to Fixture; any other type fails
     * with a ClassCastException at bind time.
     */
    ArrayList groups;
    
    public GroupedListAdapter(ArrayList groups)
    {
    	this.groups = groups;
	}

    // the rows of group 1 get their own view type (bold layout)
    @Override 
    public int getItemViewType(int groupIndex, int childIndex, int position)
    {
        // View type 0 falls to the default case in createTitleHolder.
        if (groupIndex == 1)
        	return 0;

        return super.getItemViewType(groupIndex, childIndex, position);
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        return createTitleHolder(parent, viewType);
    }

    @Override 
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int groupIndex, int childIndex, int viewType)
    {
        // Every holder is cast to TitleViewHolder, the only type createTitleHolder builds.
        bindChild((TitleViewHolder)holder, groupIndex, childIndex, viewType);
    }

    public void bindHeader(TitleViewHolder holder, int groupIndex) 
    {
        // The text is empty when the group's date failed to parse in MatchGroup.
        holder.titleView.setText(((MatchGroup)groups.get(groupIndex)).getDisplayDate());
    }

    public void bindChild(TitleViewHolder holder, int groupIndex, int childIndex, int viewType)
    {
        // childIndex indexes the group's own match list, not the overall adapter position.
        holder.titleView.setText(((Fixture)((MatchGroup)groups.get(groupIndex)).getMatches().get(childIndex)).getSummary());
    }

    @Override 
    public int getSectionCount() 
    {
        return groups.size();
    }

    @Override 
    public int getItemCount(int groupIndex) 
    {
        // The row count of each section is the size of its group's match list.
        return ((MatchGroup)groups.get(groupIndex)).getMatches().size();
    }

    public TitleViewHolder createTitleHolder(ViewGroup parent, int viewType)
    {
        int layout;
        // The library's header and item types get their own layouts; any other value gets the bold
        // layout.
        switch(viewType)
        {
            case VIEW_TYPE_HEADER:
                layout = R.layout.list_item_header;
                break;
            case VIEW_TYPE_ITEM:
                layout = R.layout.list_item_main;
                break;
            default:
                layout = R.layout.list_item_main_bold;
                break;
        }

        // attachToRoot is false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new TitleViewHolder(v);
    }
    
    @Override 
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupIndex)
    {
        bindHeader((TitleViewHolder)holder, groupIndex);
    }	
}

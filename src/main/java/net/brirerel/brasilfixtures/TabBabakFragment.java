/*
 * Shows one stage's fixtures grouped by day in a grid RecyclerView. onCreateView picks the stage
 * from the section_number argument, sets the layout manager, then calls loadGroups. loadGroups
 * filters AppData.fixtures by that stage, groups them by the date part of each fixture's date, and
 * gives the groups to a ScoreListAdapter. The layout manager must exist before loadGroups runs,
 * because it is handed to the adapter there.
 */
package net.brirerel.brasilfixtures;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.brirerel.brasilfixtures.adapter.ScoreListAdapter;
import net.brirerel.brasilfixtures.model.Fixture;

public class TabBabakFragment extends android.support.v4.app.Fragment
{
	private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private String groupName = "";
    List items = new ArrayList();	
    /**
     * Cleared and rebuilt on every loadGroups call; the adapter receives this same list.
     */
    ArrayList groups = new ArrayList(); 
	
    // groups the fixtures of this stage by match day
    private void loadGroups() 
    {
    	groups.clear();             
        // A set keeps each day once, so two fixtures whose dates share the text before the first
        // space add one entry.
        Set gDates = new HashSet ();
                       
        for (Fixture fixture : (List<Fixture>) AppData.fixtures)
        {
        	if (fixture.getStage().equalsIgnoreCase(groupName))
        		gDates.add(fixture.getDate().split(" ")[0]);
		}
        
        ArrayList<String> distinctDates = new ArrayList<String> ();
        distinctDates.addAll(gDates);
        // Sorts as text, which is date order for yyyy-MM-dd days, the format MatchGroup parses.
        Collections.sort(distinctDates);
        
        for (String aDate : distinctDates)
        {
        	ArrayList items = new ArrayList ();
        	
        	// Scans every fixture again for each day; within a day, fixtures keep their order in
        	// AppData.fixtures.
        	for (Fixture fixture : (List<Fixture>) AppData.fixtures)
            {
        		if (aDate.equals(fixture.getDate().split(" ")[0]) && fixture.getStage().equalsIgnoreCase(groupName))
        			items.add(fixture);
    		}
        	
        	groups.add(new MatchGroup(aDate, items)); 
        }
                            		              
        ScoreListAdapter adapter = new ScoreListAdapter(groups, this.getActivity());
        adapter.setLayoutManager(layoutManager); 
        recyclerView.setAdapter(adapter); 
	}
        
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.fragment_tab_babak, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_title);
                     
        // section_number counts from 1, so section 1 maps to stageNames[0]. Without arguments
        // getArguments returns null, and without the key getInt returns 0, giving index -1; both
        // cases throw.
        groupName = AppData.stageNames[this.getArguments().getInt("section_number") - 1];     
        
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        // The span count comes from the grid_span_1 integer resource.
        layoutManager = new GridLayoutManager(this.getActivity(), this.getActivity().getResources().getInteger(R.integer.grid_span_1));		        
        recyclerView.setLayoutManager(layoutManager); 
        
        loadGroups();
        return rootView;
    }

    /**
     * Builds a separate fragment and leaves this one unchanged. onCreateView reads sectionNumber back to
     * pick the stage.
     */
    public TabBabakFragment newInstance(int sectionNumber) 
    {
        TabBabakFragment fragment = new TabBabakFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }	
}

/*
 * Holds one day's matches together with that day's date reformatted for display by
 * AppData.displayDateFormat.
 */
package net.brirerel.brasilfixtures;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MatchGroup
{
	private String date = "";
	private String displayDate = "";
	private ArrayList matches;
	
	public MatchGroup(String date, ArrayList matches)
	{
        this.date = date;
        this.matches = matches;
        
        // The date must start with yyyy-MM-dd. If it fails to parse, the stack trace is printed
        // and displayDate stays empty, so the section header shows no text.
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        
        try 
        {
        	Date sdate = fromFormat.parse(date);
        	displayDate = AppData.displayDateFormat.format(sdate);
        	
		} catch (ParseException e) 
		{	
			e.printStackTrace();
		}
    }
	
	public ArrayList getMatches(){
        return matches;
    }

    public String getDisplayDate() {
        return displayDate;
    }
}

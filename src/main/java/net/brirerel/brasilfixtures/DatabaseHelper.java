/*
 * Keeps a prepackaged SQLite database file that ships in the app's assets, and reads standings,
 * fixtures and top scorers from it into model lists. ensureDatabase checks whether the file exists
 * under the app's database path. If it does not, SQLiteOpenHelper creates the file, the helper
 * closes it, and the asset's bytes are copied over it. The query methods work on an already opened
 * SQLiteDatabase passed in as a parameter, while the database field is set only by openDatabase
 * and released by closeDatabase. Every file operation uses the same file name as the asset and the
 * helper, so these must stay in step.
 */
package net.brirerel.brasilfixtures;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.brirerel.brasilfixtures.model.Fixture;
import net.brirerel.brasilfixtures.model.MatchInfo;
import net.brirerel.brasilfixtures.model.ScorerEntry;

public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	/**
	 * Set only by openDatabase; the query methods ignore it and use the database passed to them.
	 */
	private SQLiteDatabase database;


	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 */
	public DatabaseHelper(Context context) {
		// Version 1 is passed here; SQLiteOpenHelper calls onUpgrade only when a stored file has a
		// lower version, and onUpgrade then deletes the file.
		super(context, "soccer.png", null, 1);
		this.context = context;
	}

	/**
	 * Reports whether the file is on disk at the path SQLiteOpenHelper uses; it neither opens nor
	 * checks the contents of the file.
	 */
	private boolean databaseExists() {
		boolean filedata = false;
		try{		
			String pp = context.getDatabasePath("soccer.png").getPath();
			File f = new File(pp);
			filedata = f.exists();
		}catch(SQLiteException e){
			filedata = false;
		}
		
		return filedata;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException 
	{
		// getDatabasePath names the file that SQLiteOpenHelper opens, as do databaseExists,
		// openDatabase and deleteDatabase.
		String outFileName = context.getDatabasePath("soccer.png").getPath();
		OutputStream myOutput = new FileOutputStream(outFileName);
		InputStream myInput = context.getAssets().open("soccer.png");
		byte[] buffer = new byte[1024];
		int length;
		
		// read returns -1 at the end of the asset, which ends the loop; each pass writes only the
		// length bytes actually read, so a final partial buffer is copied exactly.
		while ((length = myInput.read(buffer)) > 0) 
		{		
			myOutput.write(buffer, 0, length);
		}

		myInput.close();
		myOutput.flush();
		myOutput.close();
	}

	/**
	 * Builds the first standings row, with column labels stored in the same fields a team row
	 * fills, so StandingsAdapter binds it like any other row.
	 */
	private MatchInfo buildStandingsHeader()
	{
		MatchInfo matchHeader = new MatchInfo();
		
			matchHeader.setTeamName("Equipo");
			matchHeader.setPlayed("PJ");
			matchHeader.setDrawn("E");
			matchHeader.setWon("G");
			matchHeader.setLost("P");
			matchHeader.setGoalsFor("GF");
	    	matchHeader.setGoalsAgainst("GC");
	    	matchHeader.setPoints("PT");
		
		return matchHeader;
	}
	
	/**
	 * Returns the header row followed by one MatchInfo per tbl_standings row, with every column
	 * read as a string. Teams are ranked by points and then by goal difference: two teams on 10
	 * points with 5-2 and 6-4 goals sort as +3 before +2.
	 */
	public ArrayList getStandings(SQLiteDatabase database)
	{
		ArrayList standings = new ArrayList ();	
		standings.add(buildStandingsHeader());
		
		String selectQuery = "SELECT ID, CODE, TEAM_NAME, P, W, D, L,GF,GA,POINT FROM tbl_standings ORDER BY POINT desc, (GF-GA) desc";				
		Cursor cursor = database.rawQuery(selectQuery, null);
					
		// moveToFirst returns false on an empty result, so the list keeps only the header and the
		// cursor is still closed below.
		if (cursor.moveToFirst())
		{
			while (!cursor.isAfterLast()) 
			{
				MatchInfo matchInfo = new MatchInfo();
					matchInfo.setId(cursor.getString(0));
					matchInfo.setCode(cursor.getString(1));
					matchInfo.setTeamName(cursor.getString(2));
					matchInfo.setPlayed(cursor.getString(3));
					matchInfo.setWon(cursor.getString(4));
					matchInfo.setDrawn(cursor.getString(5));
					matchInfo.setLost(cursor.getString(6));
					matchInfo.setGoalsFor(cursor.getString(7));
			    	matchInfo.setGoalsAgainst(cursor.getString(8));
			    	matchInfo.setPoints(cursor.getString(9));
						
      			standings.add(matchInfo);				
                cursor.moveToNext(); 
			}
		}

		cursor.close();
		return standings;
	}
	

	/**
	 * An empty dtfrom selects fixtures dated before dtto in id order; otherwise it selects
	 * fixtures dated after dtfrom in date order, and dtto is ignored. dtfrom must not be null,
	 * since equals is called on it. SQLite compares DDATE against the bound value as stored, so
	 * the bounds should share DDATE's format.
	 */
	public ArrayList getFixtures(SQLiteDatabase database, String dtfrom, String dtto)
	{
		ArrayList fixtures = new ArrayList ();	
		
		String selectQuery;		
		Cursor cursor;
		Fixture fixture;
		
		if (dtfrom.equals(""))
		{
			selectQuery = "SELECT ID, DDATE, HOME_TEAM, AWAY_TEAM, HT_SCORE, AT_SCORE, REMARK, STATUS,  WEEK FROM tbl_fixtures " +
				   		  " where ddate < ?  ORDER BY id";		
			cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(dtto) });	
		}
		else
		{
			selectQuery = "SELECT ID, DDATE, HOME_TEAM, AWAY_TEAM, HT_SCORE, AT_SCORE, REMARK, STATUS,  WEEK FROM tbl_fixtures " +
				   	      "where ddate > ? ORDER BY ddate";	
			cursor = database.rawQuery(selectQuery, new String[] { dtfrom });
		}
	
		if (cursor.moveToFirst())
		{
			while (!cursor.isAfterLast()) 
			{
				fixture = new Fixture();
					fixture.setId(cursor.getString(0));
					fixture.setDate(cursor.getString(1));
					fixture.setHomeTeam(cursor.getString(2));
					fixture.setAwayTeam(cursor.getString(3));
					fixture.setHomeScore(cursor.getString(4));
					fixture.setAwayScore(cursor.getString(5));
					// REMARK fills the stage and STATUS the reminder flag; WEEK, column 8, is
					// selected but not read here.
					fixture.setStage(cursor.getString(6));
					fixture.setReminderFlag(cursor.getString(7));
				
      			fixtures.add(fixture);	
                cursor.moveToNext(); 
			}
		}
		
		cursor.close();
		return fixtures;
	}

	/**
	 * Must run before openDatabase. When the file is missing, getReadableDatabase makes
	 * SQLiteOpenHelper create it. onCreate is empty, so the new file has no tables until the copy
	 * overwrites it. A failed copy surfaces as an Error, not as the declared IOException.
	 */
	public void ensureDatabase() throws IOException
	{
		// Check database
		if (databaseExists())
			Log.v("DB Exists", "db exists");
		
		boolean dbExist = databaseExists();
		if (!dbExist)
		{
			this.getReadableDatabase();
			try 
			{
				// Releases the helper's connection before the file under it is overwritten.
				this.close();
				copyDataBase();
				
			} catch (IOException e) 
			{
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Returns a label entry followed by one ScorerEntry per row, most goals first; QTY fills the
	 * goal count and CODE is selected but not read.
	 */
	public ArrayList getTopScorers(SQLiteDatabase database)
	{
		ArrayList topScorers = new ArrayList ();	
		topScorers.add(new ScorerEntry("0", "Name", "Goal"));
		
		String selectQuery = "SELECT ID, NAME, QTY, CODE FROM tbl_topscorers ORDER BY QTY desc";				
		Cursor cursor = database.rawQuery(selectQuery, null);
					
		if (cursor.moveToFirst())
		{
			while (!cursor.isAfterLast()) 
			{
				ScorerEntry scorerEntry = new ScorerEntry();
					scorerEntry.setId(cursor.getString(0));
					scorerEntry.setName(cursor.getString(1));
					scorerEntry.setGoals(cursor.getString(2));
						
      			topScorers.add(scorerEntry);				
                cursor.moveToNext(); 
			}
		}

		cursor.close();
		return topScorers;
	}
	
	/**
	 * Removes the file at the helper's path if it exists; onUpgrade calls this so that
	 * ensureDatabase sees the file as missing and copies the asset again.
	 */
	public void deleteDatabase()
	{
		String fullFileName = context.getDatabasePath("soccer.png").getPath();
		File fullFilePathName = new File(fullFileName); 
		
		if (fullFilePathName.exists()) 
		{			
			fullFilePathName.delete();
			
			System.out.println("delete database file.");
		}		
	}
	
	/**
	 * No create flag is passed, so SQLiteDatabase.openDatabase throws if ensureDatabase has not
	 * put the file in place.
	 */
	public void openDatabase()
	{
		String myPath = context.getDatabasePath("soccer.png").getPath();

        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes the field's connection if openDatabase set it, then any connection the helper itself
	 * holds.
	 */
	public synchronized void closeDatabase() {
		if (database != null)
			database.close();
		super.close();
	}

	/**
	 * Empty because the tables come from the copied asset file rather than from statements run
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) 
	{		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Only a version increase deletes the file; an equal or lower new version leaves it in
		// place.
		if (newVersion > oldVersion) 
		{
			Log.v("Database Upgrade",
					"Database version higher than old.");
			deleteDatabase();	
		}	
	}
}

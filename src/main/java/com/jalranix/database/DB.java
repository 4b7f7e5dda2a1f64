package com.jalranix.database;

import android.database.Cursor;
import android.util.Log;

import com.jalranix.ads.AdvertContainer;
import com.jalranix.common.Common;
import com.jalranix.common.DateFunctions;
import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.ResultContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers around the DatabaseFacade for reading and writing the
 * lottery data.
 */
public class DB {

	// Used for logging
	private static final String TAG = DB.class.getSimpleName();

	/**
	 * Open up the database.
	 */
	public static void open() {
		// Only needed around calls made with openDb set to false. Every other method here that
		// opens the facade also closes it in its own finally block.
		DatabaseFacade db = DatabaseFacade.instance();
		db.open();
	}

	/**
	 * Close the DB
	 */
	public static void close() {
		// Pairs with open(). Calls made with openDb true close the facade themselves and do not
		// need this.
		DatabaseFacade db = DatabaseFacade.instance();
		db.close();
	}

	/**
	 * This delete method will delete the balls of a result.
	 * 
	 * @param theResultId
	 *            : Given result id to delete
	 * @param openDb
	 *            : Whether or not the DB needs to be opened
	 */
	public static void deleteBallsOfResult(int theResultId, boolean openDb) {
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			// When openDb is false, the caller has already opened the facade and still owns it, so
			// this call neither opens nor closes it. The same flag guards the close in finally,
			// which lets several deletes and saves share one connection.
			if (openDb)
				db.open();
			// Delete the balls
			db.deleteBalls(theResultId);
		} catch (Exception e) {
			// Failures are only logged, so the caller cannot tell that the balls were not deleted.
			Log.e(TAG, "[deleteBallsOfResult] exception : " + e.getMessage());
		} finally {
			// Close it up
			if (openDb)
				db.close();
		}
	}

	/**
	 * This insert method will log the updates.
	 * 
	 * @param TheUpdate
	 *            : Whether we checked for updates
	 * @param theTimestamp
	 *            : When we checked for updates.
	 * @param theurl
	 *            : The url we checked
	 * @param openDb
	 *            : Whether or not the DB needs to be opened
	 */
	public static long saveUpdates(int TheUpdate, String theTimestamp,
			String theurl, boolean openDb) {

		// This stays -1 if the open or the save throws, so callers test for -1 to detect a failed
		// insert. The exception itself is only logged.
		long result = -1L;

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			// The same flag guards the close below, so a connection the caller opened is left open
			// for its next call.
			if (openDb)
				db.open();

			result = db.saveUpdates(TheUpdate, theTimestamp, theurl);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			// Close it up
			if (openDb)
				db.close();
		}

		return result;
	}

	/**
	 * This delete method will delete all the updates they put in.
	 */
	public synchronized static void deleteUpdates() {
		// synchronized locks on DB.class, so it only serialises against the other synchronized
		// static methods of this class. The unsynchronized methods use the same facade without
		// taking that lock.
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			db.open();
			// Delete the updates
			db.deleteUpdates();
		} catch (Exception e) {
			Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
		} finally {
			// Close it up
			db.close();
		}
	}

	/**
	 * Return whether or not we are to process the updates.
	 * 
	 * @param Theswitch
	 *            : The switch setting
	 * @return theanswer : True for Yes, false for no
	 */
	public static boolean ProcessUpdates(int Theswitch) {

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our cursor
		Cursor UpdatesCursor = null;

		// Default answer
		boolean theanswer = true;

		// Get today's date to check against
		String TheCurrentDate = DateFunctions.GetDateNow();

		// Only a switch value of 2 can turn the answer false, and only when some update row's
		// datelastchecked equals today's date string. Any other switch value, or no rows at all,
		// returns true. Exceptions are not caught here and reach the caller after the finally
		// block has closed the cursor and the DB.
		try {

			// open the db
			db.open();
			// Now fetch the update data from the DB
			UpdatesCursor = db.fetchUpdates();
			// Step through the results
			for (boolean found = UpdatesCursor.moveToFirst(); found; found = UpdatesCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexdate = UpdatesCursor
						.getColumnIndex("datelastchecked");
				// Compare those result columns
				if (Theswitch == 2
						&& UpdatesCursor.getString(indexdate).equals(
								TheCurrentDate)) {
					// Already checked today
					theanswer = false;
				}
			}
		} finally {
			if (UpdatesCursor != null) {
				// Close the cursor
				UpdatesCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return theanswer;
	}

	/**
	 * This insert method will contain all the settings for the app.
	 * 
	 * @param CanCasino
	 *            : Whether we are to display casino ads
	 * @param CanTicket
	 *            : Whether or not we will display tickets
	 * @param theurl
	 *            : The ticket url
	 * @param thelotto
	 *            : Which lotto are we checking for tickets
	 * @param openDb
	 *            : Whether or not we need to open the DB
	 */
	public static long saveSettings(int CanCasino, int CanTicket,
			String theurl, int thelotto, boolean openDb) {

		long result = -1L;

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			if (openDb)
				db.open();

			result = db.saveSettings(CanCasino, CanTicket, theurl, thelotto);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			// Close it up
			if (openDb)
				db.close();
		}

		return result;
	}

	/**
	 * This insert method will contain all the settings for the app for tablet.
	 * 
	 * @param CanCasino
	 *            : Whether we are to display casino ads
	 * @param CanTicket
	 *            : Whether or not we will display tickets
	 * @param theurl
	 *            : The ticket url
	 * @param thelotto
	 *            : Which lotto are we checking for tickets
	 * @param openDb
	 *            : Whether or not we need to open the DB
	 * @param thetaburl
	 *            : The DB URL for the tab stuff
	 * @param entxt
	 *            : The text saved with the settings
	 * @param tabon
	 *            : Whether or not we display
	 */
	public static long saveSettings(int CanCasino, int CanTicket,
			String theurl, int thelotto, boolean openDb, String thetaburl,
			String entxt, int tabon) {

		long result = -1L;

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			if (openDb)
				db.open();

			// The empty string fills the facade argument between entxt and tabon, which this
			// overload never takes from its caller.
			result = db.saveSettings(CanCasino, CanTicket, theurl, thelotto,
					thetaburl, entxt, "", tabon);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			// Close it up
			if (openDb)
				db.close();
		}

		return result;
	}

	/**
	 * This delete method will delete all the settings they put in.
	 */
	public synchronized static void deleteSettings() {
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			db.open();
			// Delete the settings
			db.deleteSettings();
		} catch (Exception e) {
			Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
		} finally {
			// Close it up
			db.close();
		}
	}

	/**
	 * Return whether or not we are to display a user's ticket or not. Also
	 * stores the ticket URL in the settings handler.
	 * 
	 * @param thelotto
	 *            : The lotto we are looking for ticket alignment
	 * @return theanswer : True for Yes, false for no
	 */
	public static boolean ProcessTickets(int thelotto) {

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our cursor
		Cursor SettingsCursor = null;

		// Default answer
		boolean theanswer = false;

		// Work out the actual lotto
		int theactuallotto = Lottery.MyLotto[thelotto].getID();

		// The MyLotto lookup above takes an array index, not a lotto ID, and converts it to the ID
		// the query needs. An index outside the array has already thrown before the DB is opened
		// here.
		try {
			// open the db
			db.open();
			// Now fetch the ticket data from the DB
			SettingsCursor = db.fetchSettings(theactuallotto);
			// Step through the results
			for (boolean found = SettingsCursor.moveToFirst(); found; found = SettingsCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexticket = SettingsCursor
						.getColumnIndex("tickets");
				int indexurl = SettingsCursor
						.getColumnIndex("ticketurl");
				// Compare those result columns
				if (SettingsCursor.getInt(indexticket) == 1) {
					// Tickets are on, remember the URL
					theanswer = true;
					// This overwrites the shared ticket URL for every row with tickets set to 1,
					// so the last such row's URL is kept. When no row has tickets on, any earlier
					// value stays in SettingsHandler while the method returns false.
					SettingsHandler.MyTicketURL = SettingsCursor
							.getString(indexurl);
				}
			}
		} finally {
			if (SettingsCursor != null) {
				// Close the cursor
				SettingsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return theanswer;
	}

	/**
	 * Return the URL of the ticket search page.
	 * 
	 * @param thelotto
	 *            : The lotto we want for the ticket URL
	 * @return theanswer : the ticket url
	 */
	public static String getTicketURL(int thelotto) {

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our cursor
		Cursor SettingsCursor = null;

		// Default answer
		String theanswer = "";

		// Work out the actual lotto
		int theactuallotto = Lottery.MyLotto[thelotto].getID();

		try {
			// open the db
			db.open();
			// Now fetch the ticket data from the DB
			SettingsCursor = db.fetchSettings(theactuallotto);
			// Step through the results
			for (boolean found = SettingsCursor.moveToFirst(); found; found = SettingsCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexticket = SettingsCursor
						.getColumnIndex("tickets");
				// This applies the same row rule as ProcessTickets but leaves SettingsHandler
				// untouched. It returns "" when no row has tickets set to 1, and the last matching
				// row's URL otherwise.
				int indexurl = SettingsCursor
						.getColumnIndex("ticketurl");
				// Compare those result columns
				if (SettingsCursor.getInt(indexticket) == 1) {
					// Return the URL if we've got it
					theanswer = SettingsCursor.getString(indexurl);
				}
			}
		} finally {
			if (SettingsCursor != null) {
				// Close the cursor
				SettingsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return theanswer;
	}

	/**
	 * Return whether or not the casino setting is on.
	 * 
	 * @return theanswer : True for Yes, false for no
	 */
	public static boolean ProcessCasino() {

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our cursor
		Cursor SettingsCursor = null;

		// Default answer
		boolean theanswer = false;

		// The answer is true as soon as any settings row has casino set to 1. It stays false when
		// there are no rows.
		try {
			// open the db
			db.open();
			// Now fetch the settings from the DB
			SettingsCursor = db.fetchSettings(-1);
			// Step through the results
			for (boolean found = SettingsCursor.moveToFirst(); found; found = SettingsCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexcasino = SettingsCursor
						.getColumnIndex("casino");
				// Compare those result columns
				if (SettingsCursor.getInt(indexcasino) == 1) {
					theanswer = true;
				}
			}
		} finally {
			if (SettingsCursor != null) {
				// Close the cursor
				SettingsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return theanswer;
	}

	/**
	 * Return whether or not we display the tab; reads the casino setting.
	 * 
	 * @return theanswer : whether or not we display tab
	 */
	public static boolean ProcessTab() {

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our cursor
		Cursor SettingsCursor = null;

		// Default answer
		boolean theanswer = false;

		try {
			// open the db
			db.open();
			// Now fetch the settings from the DB
			SettingsCursor = db.fetchSettings(-1);
			// Step through the results
			for (boolean found = SettingsCursor.moveToFirst(); found; found = SettingsCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexcasino = SettingsCursor
						.getColumnIndex("casino");
				// Compare those result columns
				if (SettingsCursor.getInt(indexcasino) == 1) {
					// This reads the same casino column from the same fetchSettings(-1) query as
					// ProcessCasino, so for the same data both return the same answer.
					theanswer = true;
				}
			}
		} finally {
			if (SettingsCursor != null) {
				// Close the cursor
				SettingsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return theanswer;
	}

	/**
	 * This delete method will delete all the Lotteries they put in.
	 */
	public synchronized static void deleteLotteries() {
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			db.open();
			// Delete the lotteries
			db.deleteLotteries();
		} catch (Exception e) {
			Log.e(TAG, "[deleteAllAppLinks] exception : " + e.getMessage());
		} finally {
			// Close it up
			db.close();
		}
	}

	/**
	 * This insert method will log the Lotteries to cycle past.
	 * 
	 * @return the_result : The insert status, if -1 then something went wrong
	 * @param thelotto
	 *            : The lotto currently cycling through
	 * @param theresult
	 *            : The result value of this lotto
	 * @param thedate
	 *            : The date for this lotto
	 * @param openDb
	 *            : Whether or not the DB needs to be opened
	 */
	public static long saveLotteries(int thelotto, int theresult, long thedate,
			boolean openDb) {

		// -1 unless the save works
		long result = -1L;

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			if (openDb)
				db.open();

			// Save the lottery
			result = db.saveLotteries(thelotto, theresult, thedate);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			// Close it up
			if (openDb)
				db.close();
		}

		return result;
	}

	/**
	 * Get the lotto ID that a result belongs to.
	 * 
	 * @param theResultID
	 *            : The result we need to work out
	 * @return the lotto ID of this result
	 */
	public static int getLottoID(int theResultID) {

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		// Returning from inside try still runs the finally, so the DB is closed after the facade
		// value has been read. Exceptions are not caught and reach the caller.
		try {
			db.open();
			return db.getLotto(theResultID);
		} finally {
			db.close();
		}
	}

	/**
	 * Get the first result ID for this lotto.
	 *
	 * @param theLottoID
	 *            : The lotto we need to work out
	 * @return theResultID : the first result for this lotto
	 */
	public static int getFirstResultID(int theLottoID) {

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			db.open();
			return db.getFirstResultID(theLottoID);
		} finally {
			db.close();
		}
	}

	/**
	 * Get a result ID for this lotto, taking the last matching row.
	 * 
	 * @param thelottoID
	 *            : The lotto we need to work out
	 * @param thenumber
	 *            : The number passed on to the lottery query
	 * @return theresult : the result for this lotto, 66 if none found
	 */
	public static int getResultID(int thelottoID, int thenumber) {

		// Setting up the dummy answer
		int theanswer = 66;

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		// Create a cursor to go through these results
		Cursor LotteriesCursor = null;
		// Every matching row overwrites the answer, so the last row in cursor order wins. 66 comes
		// back only when the query returns no rows.
		try {
			db.open();
			LotteriesCursor = db.getLottery(thelottoID, thenumber);
			for (boolean Lotteries = LotteriesCursor.moveToFirst(); Lotteries; Lotteries = LotteriesCursor
					.moveToNext()) {
				// Go through and get the result
				int indexresult = LotteriesCursor
						.getColumnIndex("result");
				theanswer = LotteriesCursor.getInt(indexresult);
			}

		} finally {
			if (LotteriesCursor != null) {
				LotteriesCursor.close();
			}
			db.close();
		}

		return theanswer;
	}

	/**
	 * Get the list of result IDs for this lotto.
	 * 
	 * @param thelottoID
	 *            : The lotto we need to work out
	 * @param thenumber
	 *            : The number passed on to the lottery query
	 * @return theresult : the results for this lotto
	 */
	public static List getResultList(int thelottoID, int thenumber) {

		// The results found
		List<Integer> theList = new ArrayList<Integer>();

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		// Create a cursor to go through these results
		Cursor LotteriesCursor = null;
		try {
			db.open();
			// This is the same query as getResultID, but every row is kept in cursor order. The
			// list is empty, never null, when nothing matches.
			LotteriesCursor = db.getLottery(thelottoID, thenumber);
			for (boolean Lotteries = LotteriesCursor.moveToFirst(); Lotteries; Lotteries = LotteriesCursor
					.moveToNext()) {
				// Go through and get the result
				int indexresult = LotteriesCursor
						.getColumnIndex("result");
				theList.add(LotteriesCursor.getInt(indexresult));
			}

		} finally {
			if (LotteriesCursor != null) {
				LotteriesCursor.close();
			}
			db.close();
		}

		return theList;
	}

	/**
	 * Get the number of winners of a result.
	 * 
	 * @param result
	 *            : The result id we are looking for
	 * @return theresult : the winners for this result, 67 if none found
	 */
	public static int getWinners(int result) {

		// Setting up the dummy answer
		int theanswer = 67;

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		// Create a cursor to go through these results
		Cursor PrizesCursor = null;
		try {
			db.open();
			// The last row in cursor order wins. 67 comes back only when there are no rows.
			PrizesCursor = db.getWinners(result);
			for (boolean found = PrizesCursor.moveToFirst(); found; found = PrizesCursor
					.moveToNext()) {
				// Go through and get the winners
				int indexwinners = PrizesCursor
						.getColumnIndex("winners");
				theanswer = PrizesCursor.getInt(indexwinners);
			}

		} finally {
			if (PrizesCursor != null) {
				PrizesCursor.close();
			}
			db.close();
		}

		return theanswer;
	}

	/**
	 * Get the date of the next draw.
	 * 
	 * @param result
	 *            : The result id we are looking for
	 * @return theresult : the next draw date, 67 if none found
	 */
	public static long getNextDate(int result) {

		// Setting up the dummy answer
		long theanswer = 67;

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		// Create a cursor to go through these results
		Cursor PrizesCursor = null;
		try {
			db.open();
			// This is the same getNextinfo query as getNextPot, each on its own open and close, so
			// reading both date and pot costs two queries. The 67 default is only a no-row marker.
			PrizesCursor = db.getNextinfo(result);
			for (boolean found = PrizesCursor.moveToFirst(); found; found = PrizesCursor
					.moveToNext()) {
				// Go through and get the next date
				int indexnextdate = PrizesCursor
						.getColumnIndex("nextdate");
				theanswer = PrizesCursor.getLong(indexnextdate);
			}

		} finally {
			if (PrizesCursor != null) {
				PrizesCursor.close();
			}
			db.close();
		}

		return theanswer;
	}

	/**
	 * Get the prize pot of the next draw.
	 * 
	 * @param result
	 *            : The result id we are looking for
	 * @return theresult : the next pot, 67 if none found
	 */
	public static int getNextPot(int result) {

		// Setting up the dummy answer
		int theanswer = 67;

		// Get the db instance
		DatabaseFacade db = DatabaseFacade.instance();
		// Create a cursor to go through these results
		Cursor PrizesCursor = null;
		try {
			db.open();
			// The last row's prizevalue wins. 67 comes back when getNextinfo returns no rows.
			PrizesCursor = db.getNextinfo(result);
			for (boolean found = PrizesCursor.moveToFirst(); found; found = PrizesCursor
					.moveToNext()) {
				// Go through and get the pot
				int indexprize = PrizesCursor
						.getColumnIndex("prizevalue");
				theanswer = PrizesCursor.getInt(indexprize);
			}

		} finally {
			if (PrizesCursor != null) {
				PrizesCursor.close();
			}
			db.close();
		}

		return theanswer;
	}

	/**
	 * Use for Raffles, method to load all raffle balls for this result
	 * 
	 * @param theResultId
	 *            : This result id that has the raffles on it, we would like to
	 *            load
	 * @return raffleList : the raffle numbers that we've loaded
	 */
	public static synchronized List<String> loadRafflesForResult(int theResultId) {
		// Get the instance of the DB
		DatabaseFacade theDB = DatabaseFacade.instance();

		// Cursor over the balls
		Cursor allRafflesCursor = null;

		// Creating a list container for the raffle numbers
		List<String> raffleList = new ArrayList<String>();

		try {
			// Open up the DB, we have some results to process
			theDB.open();
			// Get the balls that belong to this result
			allRafflesCursor = theDB.fetchBallsByResultId(theResultId);

			// All balls of the result are read and filtered here. Only rows whose ballid is 15 are
			// kept, using their text value rather than the integer one.
			for (boolean found = allRafflesCursor.moveToFirst(); found; found = allRafflesCursor
					.moveToNext()) {
				// Let's get the indices as ints here
				int indexBallId = allRafflesCursor
						.getColumnIndex("ballid");

				int indexBallValue = allRafflesCursor
						.getColumnIndex("ballnonintvalue");
				// Ball id 15 marks a raffle number
				if (allRafflesCursor.getInt(indexBallId) == 15) {
					raffleList.add(allRafflesCursor.getString(indexBallValue));
				}
			}

		} finally {
			if (allRafflesCursor != null) {
				allRafflesCursor.close();
			}
			theDB.close();
		}

		// No raffle numbers yet
		if (raffleList.isEmpty()) {
			// The returned list is never empty. With no raffle rows it holds the single
			// placeholder "TBC", so isEmpty() cannot detect a result without raffles. For the same
			// data, countRaffleNumbers returns 0.
			raffleList.add("TBC");
		}

		return raffleList;
	}

	/**
	 * Use for Raffles, method is given a result id and returns the number of
	 * raffle ticket draws
	 * 
	 * @param theResultId
	 *            : This result id that has the raffles on it, we would like to
	 *            search for
	 * @return theCount : how many raffle draws we've done
	 */
	public static synchronized int countRaffleNumbers(int theResultId) {

		// Get the instance of the DB
		DatabaseFacade theDB = DatabaseFacade.instance();

		// Cursor over the balls
		Cursor allRafflesCursor = null;

		// Counting the raffle numbers
		int theCounter = 0;

		try {
			// Open up the DB, we have some results to process
			theDB.open();
			// Get the balls that belong to this result
			allRafflesCursor = theDB.fetchBallsByResultId(theResultId);

			for (boolean found = allRafflesCursor.moveToFirst(); found; found = allRafflesCursor
					.moveToNext()) {
				// Let's get the indices as ints here
				int indexBallId = allRafflesCursor
						.getColumnIndex("ballid");
				// Ball id 15 marks a raffle number
				if (allRafflesCursor.getInt(indexBallId) == 15) {
					// This counts exactly the rows loadRafflesForResult keeps, but returns 0
					// rather than a placeholder when there are none.
					theCounter++;
				}
			}

		} finally {
			if (allRafflesCursor != null) {
				allRafflesCursor.close();
			}
			theDB.close();
		}

		return theCounter;
	}

	/**
	 * Fetch the tab URL
	 */
	public static String fetchtaburl() {

		// Setting the cursor to default
		Cursor SettingsCursor = null;

		// Setting our db up
		DatabaseFacade db = DatabaseFacade.instance();

		// Default answer
		String theanswer = "";

		try {
			db.open();
			SettingsCursor = db.fetchSettings(-1);

			// Take the URL of the last row
			for (boolean result = SettingsCursor.moveToFirst(); result; result = SettingsCursor
					.moveToNext()) {
				int indexurlen = SettingsCursor
						.getColumnIndex("taburl");
				theanswer = SettingsCursor.getString(indexurlen);
			}
		} finally {
			if (SettingsCursor != null) {
				SettingsCursor.close();
			}
			db.close();
		}

		// Return the answer
		return theanswer;
	}

	/**
	 * Return the saved advert info.
	 * 
	 * @return ac : the advert info, null if none saved
	 */
	public static AdvertContainer ProcessAds() {

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our cursor
		Cursor AdsCursor = null;

		// Default answer
		AdvertContainer ac = null;

		// The answer is null when no advert row exists, so callers must check it. Otherwise the
		// last row builds the container.
		try {
			// open the db
			db.open();
			// Now fetch the advert data from the DB
			AdsCursor = db.ProcessAds();
			// Step through the results
			for (boolean found = AdsCursor.moveToFirst(); found; found = AdsCursor
					.moveToNext()) {
				// Get the relevant columns
				int nd = AdsCursor
						.getColumnIndex("nextdate");
				int al = AdsCursor
						.getColumnIndex("adlessleft");
				// The last row wins
				ac = new AdvertContainer(AdsCursor.getString(nd),
						AdsCursor.getInt(al));
			}
		} finally {
			if (AdsCursor != null) {
				// Close the cursor
				AdsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return ac;
	}

	/**
	 * This method will write back the Advert info.
	 * 
	 * @param theAC
	 *            : The Advert Object
	 */
	public static void writebackAds(AdvertContainer theAC) {

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();

			// Save the advert info
			db.writebackAds(theAC);

		} catch (Exception e) {
			// Failures are only logged; the caller gets no return value to show the write did not
			// happen.
			Log.e(TAG, "[savePrize] exception : " + e.getMessage());
		} finally {
			// Close it up
			db.close();
		}
	}

	/**
	 * Fetch the top 5 Results of a lotto
	 * 
	 * @param thelotto
	 *            : The lotto we are looking for
	 * @return List<ResultContainer> : the results with their balls and prizes
	 */
	public static List<ResultContainer> fetch5Results(int thelotto) {

		List<ResultContainer> allResultsList = new ArrayList<ResultContainer>();

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our results cursor
		Cursor allResultsCursor = null;

		// The DB stays open across the whole outer loop because each result's ball and prize
		// cursors are fetched on the same connection inside it. Each inner cursor is closed before
		// the next result row is read.
		try {
			// open the db
			db.open();
			// Now fetch the results from the DB
			allResultsCursor = db.fetch5Results(thelotto);
			// Step through the results
			for (boolean found = allResultsCursor.moveToFirst(); found; found = allResultsCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexResultId = allResultsCursor
						.getColumnIndex("resultid");
				int indexDrawnumber = allResultsCursor
						.getColumnIndex("drawnumber");
				int indexResultDate = allResultsCursor
						.getColumnIndex("resultdate");
				int indexMachine = allResultsCursor
						.getColumnIndex("machinenameusedid");
				int indexBallset = allResultsCursor
						.getColumnIndex("ballsetusedid");
				int indexLotto = allResultsCursor
						.getColumnIndex("lotto");

				// Our newest Result container
				ResultContainer result = new ResultContainer(
						allResultsCursor.getInt(indexResultId),
						allResultsCursor.getString(indexResultDate),
						allResultsCursor.getInt(indexDrawnumber), true,
						allResultsCursor.getInt(indexLotto));

				// setting the machine and ballset
				result.machine = allResultsCursor.getInt(indexMachine);
				result.ballset = allResultsCursor.getInt(indexBallset);

				// Add this result
				allResultsList.add(result);

				/*
				 * Begin Balls
				 */

				// Getting the balls from the DB
				Cursor allBallsCursor = db.fetchballs(allResultsCursor
						.getInt(indexResultId));

				// Run through them and assign them to the result
				for (boolean Balls = allBallsCursor.moveToFirst(); Balls; Balls = allBallsCursor
						.moveToNext()) {
					int ballID = allBallsCursor
							.getColumnIndex("ballid");
					int ballValue = allBallsCursor
							.getColumnIndex("ballvalue");

					int ballnonintValue = allBallsCursor
							.getColumnIndex("ballnonintvalue");

					int ballSort = allBallsCursor
							.getColumnIndex("ballsort");

					result.addBall(allBallsCursor.getInt(ballID),
							allBallsCursor.getInt(ballSort),
							allBallsCursor.getInt(ballValue),
							allBallsCursor.getString(ballnonintValue));
				}
				if (allBallsCursor != null)
					allBallsCursor.close();

				/*
				 * Begin Prizes
				 */

				// Getting the prizes from the DB
				Cursor allPrizesCursor = db.fetchprizes(allResultsCursor
						.getInt(indexResultId));

				for (boolean Prizes = allPrizesCursor.moveToFirst(); Prizes; Prizes = allPrizesCursor
						.moveToNext()) {
					int prizeID = allPrizesCursor
							.getColumnIndex("prizeid");
					int prizeValue = allPrizesCursor
							.getColumnIndex("prizevalue");
					int prizeSort = allPrizesCursor
							.getColumnIndex("prizesort");
					int prizeWin = allPrizesCursor
							.getColumnIndex("winners");
					int prizeTot = allPrizesCursor
							.getColumnIndex("total");

					// The fourth argument is always 0f here. Prize value and total are read as
					// floats, while winners is read as an int.
					result.addPrize(allPrizesCursor.getInt(prizeID),
							allPrizesCursor.getInt(prizeSort),
							allPrizesCursor.getFloat(prizeValue), 0f,
							allPrizesCursor.getInt(prizeWin),
							allPrizesCursor.getFloat(prizeTot));
				}

				if (allPrizesCursor != null)
					allPrizesCursor.close();
			}
		} finally {
			if (allResultsCursor != null) {
				// Close the cursor
				allResultsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return allResultsList;
	}

	/**
	 * Get the latest result of each of the first four lottos
	 * 
	 * @return List<ResultContainer> : the results with their balls and prizes
	 */
	public static List<ResultContainer> fetchInitialResults() {

		List<ResultContainer> allResultsList = new ArrayList<ResultContainer>();

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our results cursor
		Cursor allResultsCursor = null;

		// Lotto values 0 to 3 go straight to fetchResults, with 1 as its second argument, and are
		// not looked up in Lottery.MyLotto. The DB is opened and closed once per iteration. There
		// is no catch, so an exception in any iteration reaches the caller and the results
		// gathered so far are never returned.
		for (int theLots = 0; theLots < 4; theLots++) {
			try {
				// open the db
				db.open();
				// Now fetch the results from the DB
				allResultsCursor = db.fetchResults(theLots, 1);
				// Step through the results
				for (boolean found = allResultsCursor.moveToFirst(); found; found = allResultsCursor
						.moveToNext()) {
					// Get the relevant columns
					int indexResultId = allResultsCursor
							.getColumnIndex("resultid");
					int indexDrawnumber = allResultsCursor
							.getColumnIndex("drawnumber");
					int indexResultDate = allResultsCursor
							.getColumnIndex("resultdate");
					int indexMachine = allResultsCursor
							.getColumnIndex("machinenameusedid");
					int indexBallset = allResultsCursor
							.getColumnIndex("ballsetusedid");
					int indexLotto = allResultsCursor
							.getColumnIndex("lotto");

					// Our newest Result container
					ResultContainer result = new ResultContainer(
							allResultsCursor.getInt(indexResultId),
							allResultsCursor.getString(indexResultDate),
							allResultsCursor.getInt(indexDrawnumber), true,
							allResultsCursor.getInt(indexLotto));

					// setting the machine and ballset
					result.machine = allResultsCursor.getInt(indexMachine);
					result.ballset = allResultsCursor.getInt(indexBallset);

					// Add this result
					allResultsList.add(result);

					/*
					 * Begin Balls
					 */

					// Getting the balls from the DB
					Cursor allBallsCursor = db.fetchballs(allResultsCursor
							.getInt(indexResultId));

					// Run through them and assign them to the result
					for (boolean Balls = allBallsCursor.moveToFirst(); Balls; Balls = allBallsCursor
							.moveToNext()) {
						int ballID = allBallsCursor
								.getColumnIndex("ballid");
						int ballValue = allBallsCursor
								.getColumnIndex("ballvalue");

						int ballnonintValue = allBallsCursor
								.getColumnIndex("ballnonintvalue");

						int ballSort = allBallsCursor
								.getColumnIndex("ballsort");

						result.addBall(allBallsCursor.getInt(ballID),
								allBallsCursor.getInt(ballSort),
								allBallsCursor.getInt(ballValue),
								allBallsCursor.getString(ballnonintValue));
					}
					if (allBallsCursor != null)
						allBallsCursor.close();

					/*
					 * Begin Prizes
					 */

					// Getting the prizes from the DB
					Cursor allPrizesCursor = db.fetchprizes(allResultsCursor
							.getInt(indexResultId));

					for (boolean Prizes = allPrizesCursor.moveToFirst(); Prizes; Prizes = allPrizesCursor
							.moveToNext()) {
						int prizeID = allPrizesCursor
								.getColumnIndex("prizeid");
						int prizeValue = allPrizesCursor
								.getColumnIndex("prizevalue");
						int prizeSort = allPrizesCursor
								.getColumnIndex("prizesort");
						int prizeWin = allPrizesCursor
								.getColumnIndex("winners");
						int prizeTot = allPrizesCursor
								.getColumnIndex("total");

						result.addPrize(allPrizesCursor.getInt(prizeID),
								allPrizesCursor.getInt(prizeSort),
								allPrizesCursor.getFloat(prizeValue), 0f,
								allPrizesCursor.getInt(prizeWin),
								allPrizesCursor.getFloat(prizeTot));
					}

					if (allPrizesCursor != null)
						allPrizesCursor.close();
				}
			} finally {
				if (allResultsCursor != null) {
					// Close the cursor
					allResultsCursor.close();
				}
				// Close the DB
				db.close();
			}
		}

		// Return the answer
		return allResultsList;
	}

	/**
	 * This insert method will log the Lotteries results.
	 * 
	 * @param theResult
	 *            : The lottery result class
	 * @return the_result : The insert status, if -1 then something went wrong
	 */
	public static long saveResult(ResultContainer theResult) {

		// -1 unless the save works
		long result = -1L;

		// Failures go through Errorit to Common.Logit rather than Log.e, and the caller only sees
		// -1.
		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();

			// Save the result
			result = db.saveResult(theResult);

		} catch (Exception e) {
			Errorit(e.toString());
		} finally {
			// Close it up
			db.close();
		}

		return result;
	}

	/**
	 * Log a database error
	 * 
	 * @param theerror
	 */
	private static void Errorit(String theerror) {
		// The fixed prefix marks the message as a database error in the common log.
		Common.Logit("An error has occured in the database. " + theerror);
	}

	/**
	 * Fetch the Checker Results of a lotto
	 * 
	 * @param theLotto
	 *            : The lotto we are looking for
	 * @return List<ResultContainer> : the results with their balls and prizes
	 */
	public static List<ResultContainer> fetchCheckerResults(int theLotto) {

		List<ResultContainer> allResultsList = new ArrayList<ResultContainer>();

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting our results cursor
		Cursor allResultsCursor = null;

		// Unlike fetch5Results, machine and ballset are not read. Balls get "" as their text
		// value, and prizes get 0f as their total.
		try {
			// open the db
			db.open();
			// Now fetch the results from the DB
			allResultsCursor = db.fetchCheckerResults(theLotto);
			// Step through the results
			for (boolean found = allResultsCursor.moveToFirst(); found; found = allResultsCursor
					.moveToNext()) {
				// Get the relevant columns
				int indexResultId = allResultsCursor
						.getColumnIndex("resultid");
				int indexDrawnumber = allResultsCursor
						.getColumnIndex("drawnumber");
				int indexResultDate = allResultsCursor
						.getColumnIndex("resultdate");
				int indexLotto = allResultsCursor
						.getColumnIndex("lotto");

				// Our newest Result container
				ResultContainer result = new ResultContainer(
						allResultsCursor.getInt(indexResultId),
						allResultsCursor.getString(indexResultDate),
						allResultsCursor.getInt(indexDrawnumber), true,
						allResultsCursor.getInt(indexLotto));

				// Add this result
				allResultsList.add(result);

				/*
				 * Begin Balls
				 */

				// Getting the balls from the DB
				Cursor allBallsCursor = db.fetchballs(allResultsCursor
						.getInt(indexResultId));

				// Run through them and assign them to the result
				for (boolean Balls = allBallsCursor.moveToFirst(); Balls; Balls = allBallsCursor
						.moveToNext()) {
					int ballID = allBallsCursor
							.getColumnIndex("ballid");
					int ballValue = allBallsCursor
							.getColumnIndex("ballvalue");

					int ballSort = allBallsCursor
							.getColumnIndex("ballsort");

					result.addBall(allBallsCursor.getInt(ballID),
							allBallsCursor.getInt(ballSort),
							allBallsCursor.getInt(ballValue), "");
				}
				if (allBallsCursor != null)
					allBallsCursor.close();

				/*
				 * Begin Prizes
				 */

				// Getting the prizes from the DB
				Cursor allPrizesCursor = db.fetchprizes(allResultsCursor
						.getInt(indexResultId));

				for (boolean Prizes = allPrizesCursor.moveToFirst(); Prizes; Prizes = allPrizesCursor
						.moveToNext()) {
					int prizeID = allPrizesCursor
							.getColumnIndex("prizeid");
					int prizeValue = allPrizesCursor
							.getColumnIndex("prizevalue");
					int prizeSort = allPrizesCursor
							.getColumnIndex("prizesort");
					int prizeWin = allPrizesCursor
							.getColumnIndex("winners");

					result.addPrize(allPrizesCursor.getInt(prizeID),
							allPrizesCursor.getInt(prizeSort),
							allPrizesCursor.getFloat(prizeValue), 0f,
							allPrizesCursor.getInt(prizeWin), 0f);
				}

				if (allPrizesCursor != null)
					allPrizesCursor.close();
			}
		} finally {
			if (allResultsCursor != null) {
				// Close the cursor
				allResultsCursor.close();
			}
			// Close the DB
			db.close();
		}

		// Return the answer
		return allResultsList;
	}

	/**
	 * This insert method will save a checker ball.
	 * 
	 * @param theBall
	 *            : The checker ball we are adding
	 * @return the_result : The insert status, if -1 then something went wrong
	 * @param theset
	 *            : Set of balls for this ticket id/lotto
	 */
	public static long saveCheckerBall(BallContainer theBall, int theset) {

		// -1 unless the save works
		long result = -1L;

		// This opens and closes its own connection for each ball, so saving a whole set costs one
		// open per ball.
		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();

			// Save the ball
			result = db.saveCheckerBall(theBall, theset);

		} catch (Exception e) {
			Errorit(e.toString());
		} finally {
			// Close it up
			db.close();
		}

		return result;
	}

	/**
	 * Return the balls with this ticket id/lotto
	 * 
	 * @param theset
	 *            : The ticket id/lotto we want to acquire the balls for
	 * @return : the list we have just made
	 */
	public static List<Ball> fetchCheckerBall(int theset) {
		List<Ball> checkerBallArray = new ArrayList<Ball>();

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting the cursor
		Cursor CheckerBallsCursor = null;

		try {
			db.open();
			CheckerBallsCursor = db.fetchCheckerBall(theset);

			// Each ball is built with 0 as its middle argument. The ballsort column is not read
			// for checker balls.
			for (boolean found = CheckerBallsCursor.moveToFirst(); found; found = CheckerBallsCursor
					.moveToNext()) {
				// Build a ball from this row
				checkerBallArray.add(new Ball(
						CheckerBallsCursor
								.getInt(CheckerBallsCursor
										.getColumnIndex("ballid")),
						0,
						CheckerBallsCursor
								.getInt(CheckerBallsCursor
										.getColumnIndex("ballvalue"))));
			}
		} finally {
			if (CheckerBallsCursor != null)
				CheckerBallsCursor.close();
			db.close();
		}
		// The list is empty, never null, when the set has no balls.
		return checkerBallArray;
	}

	/**
	 * Remove a checker ball
	 * 
	 * @param theBall
	 *            : The Ball we need to remove
	 * @param theset
	 *            : The ticket id/lotto we are looking for
	 */
	public static void removeCheckerBall(BallContainer theBall, int theset) {
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			db.open();
			// Failures go to Errorit only. The caller cannot tell whether the ball was removed.
			db.removeCheckerBall(theBall, theset);
		} catch (Exception e) {
			Errorit(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Remove a checker ball set
	 * 
	 * @param theset
	 *            : The ticket id/lotto we are looking for
	 */
	public static void removeCheckerBallSet(int theset) {
		DatabaseFacade db = DatabaseFacade.instance();
		try {
			db.open();
			// Failures go to Errorit only. The caller cannot tell whether the set was removed.
			db.removeCheckerBallSet(theset);
		} catch (Exception e) {
			Errorit(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * This insert method will save the audio setting.
	 * 
	 * @param theaudio
	 *            : Whether audio is on
	 * @return the_result : The insert status, if -1 then something went wrong
	 */
	public static long saveAudio(boolean theaudio) {

		// -1 unless the save works
		long result = -1L;

		// Stored as 1 for on, 0 for off
		int theA = 0;

		// Any true value is stored as 1 and false as 0, matching the audio 0 check in fetchAudio.
		if (theaudio)
			theA = 1;

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();

			// Save the setting
			result = db.saveAudio(theA);

		} catch (Exception e) {
			Errorit(e.toString());
		} finally {
			// Close it up
			db.close();
		}

		return result;
	}

	/**
	 * This gets the audio setting.
	 * 
	 * @return : false if any saved row has audio off, else true
	 */
	public static boolean fetchAudio() {

		// Setting the return to default
		boolean theReturn = true;

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting the cursor
		Cursor AudioCursor = null;

		try {
			db.open();
			AudioCursor = db.fetchAudio();

			// Any row with audio 0 turns the answer off. Any other value counts as on, and with no
			// rows the answer stays true.
			for (boolean found = AudioCursor.moveToFirst(); found; found = AudioCursor
					.moveToNext()) {
				if (AudioCursor.getInt(AudioCursor
						.getColumnIndex("audio")) == 0)
					theReturn = false;
			}
		} finally {
			if (AudioCursor != null)
				AudioCursor.close();
			db.close();
		}
		return theReturn;
	}

	/**
	 * This insert method will save the timestamp.
	 * 
	 * @param ts
	 *            : The timestamp
	 * @return the_result : The insert status, if -1 then something went wrong
	 */
	public static long saveTimestamp(String ts) {

		// -1 unless the save works
		long result = -1L;

		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();

			// Save the timestamp
			result = db.saveTimestamp(ts);

		} catch (Exception e) {
			Errorit(e.toString());
		} finally {
			// Close it up
			db.close();
		}

		return result;
	}

	/**
	 * This gets the timestamp
	 * 
	 * @return String : the timestamp, "1" if none saved
	 */
	public static String fetchTimestamp() {

		// Setting the return to default
		String theReturn = "1";

		// Get the DB
		DatabaseFacade db = DatabaseFacade.instance();

		// Setting the cursor
		Cursor TimestampCursor = null;

		try {
			db.open();
			TimestampCursor = db.fetchTimestamp();

			for (boolean found = TimestampCursor.moveToFirst(); found; found = TimestampCursor
					.moveToNext()) {
				// The last row wins, and "1" comes back when no timestamp row exists.
				theReturn = TimestampCursor
						.getString(TimestampCursor
								.getColumnIndex("timestamp"));
			}
		} finally {
			if (TimestampCursor != null)
				TimestampCursor.close();
			db.close();
		}
		return theReturn;
	}

	/**
	 * This deletes all the language settings.
	 */
	public static boolean deleteLanguage() {

		// Whether the delete worked
		boolean result = false;

		// The answer is false both when the facade reports the delete failed and when it throws.
		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();
			// Delete the languages
			result = db.deleteAllLangs();
		} catch (Exception e) {
			Log.e(TAG, "[deletePrizes] exception : " + e.getMessage());
		} finally {
			// Close it up
			db.close();
		}
		return result;
	}

	/**
	 * Gets the saved language id, 1 if none saved.
	 */
	public static int getLanguage() {

		DatabaseFacade db = DatabaseFacade.instance();

		// Create a cursor to go through these results
		Cursor LangCursor = null;

		// Getting the language
		int MyLanguage = 1;

		try {
			// open the db
			db.open();
			// Now fetch the language data from the DB
			LangCursor = db.getAllLangs();
			// Step through the results
			for (boolean Langs = LangCursor.moveToFirst(); Langs; Langs = LangCursor
					.moveToNext()) {

				// Get the relevant columns
				int indexlint = LangCursor
						.getColumnIndex("lint");

				// The last row wins, and the default 1 is returned when the table is empty.
				MyLanguage = LangCursor.getInt(indexlint);
			}

		} finally {
			// Close our cursor
			if (LangCursor != null) {
				LangCursor.close();
			}
			// Close the DB
			db.close();
		}

		return MyLanguage;
	}

	/**
	 * Add a new Language, replacing the saved ones
	 * 
	 * @param thelint
	 *            : The language ID to save
	 * @return the_result : The insert status, if -1 then something went wrong
	 */
	public static long saveLanguage(int thelint) {

		// -1 unless the save works
		long result = -1L;

		// Clear the saved languages first
		deleteLanguage();

		// The deleteLanguage call above opened and closed the DB on its own, so the delete and
		// this insert are two separate steps. Its result is ignored, so the insert still runs when
		// the delete failed. That can leave several language rows, and getLanguage then takes the
		// last one. Between the two steps the table is empty, and getLanguage would return 1.
		DatabaseFacade db = DatabaseFacade.instance();

		try {
			db.open();

			// Save the language
			result = db.saveLang(thelint);

		} catch (Exception e) {
			Log.e(TAG, "[savePrize] exception : " + e.getMessage());
		} finally {
			// Close it up
			db.close();
		}

		return result;
	}

}

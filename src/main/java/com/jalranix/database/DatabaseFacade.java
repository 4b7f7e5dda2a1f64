/*
 * Keeps one shared access point to the app's SQLite database and turns each read or write on the
 * lottery tables (results, balls, prizes, lotteries, settings, ads, audio, timestamp, languages
 * and checker balls) into a single query, insert or delete call. Callers must call open() before
 * any data method, because db is only assigned there, and pair each open() with a close(); the two
 * share openCounter so the connection stays alive until the last user closes it. Writes build
 * ContentValues and insert, while reads return cursors that the caller must close. Where clauses
 * are built by string concatenation of int arguments. Several tables are kept as one row per key
 * by deleting before inserting.
 */
package com.jalranix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalranix.ads.AdvertContainer;
import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.NonIntBall;
import com.jalranix.containers.Prize;
import com.jalranix.containers.ResultContainer;

public class DatabaseFacade {
    /**
     * Created on the first open() and reused until the matching last close(); null before any
     * open().
     */
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;
    /**
     * Number of open() calls not yet matched by close(); the connection is real only while this is
     * above zero.
     */
    private int openCounter = 0;
    private final Context context;

    /**
     * Shared across the app; it holds the Context that was passed on first creation.
     */
    private static DatabaseFacade instance = null;

    /**
     * Only the first call's Context is used; later calls return the existing object and ignore
     * theContext.
     */
    public static DatabaseFacade instance(Context theContext) {
        if (instance == null) {
            instance = new DatabaseFacade(theContext);
        }

        return instance;
    }

    /**
     * Returns the existing object, or null if instance(Context) has never been called.
     */
    public static DatabaseFacade instance() {
        if (instance == null) {

        }
        return instance;
    }

    private DatabaseFacade(Context theContext) {
        this.context = theContext;
    }

    /**
     * Reference counted: for example open(), open(), open() creates the helper and connection once
     * and leaves openCounter at 3.
     */
    public synchronized DatabaseFacade open() throws SQLException {
        if (openCounter == 0) {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();
        }
        openCounter++;
        return this;
    }

    /**
     * Only the call that finds openCounter at 1 releases the connection; after open(), open(),
     * close(), close(), the second close() releases it.
     */
    public synchronized void close() {
        if (openCounter == 1) {
            db.close();
            dbHelper.close();
        }

        openCounter--;
    }

    /**
     * Leaves the lotto, rollover and jackpot columns unset; returns the new row id, or -1 if the
     * insert fails.
     */
    public synchronized long saveResult(int theId, long theResultDate, int theDrawNumber, int theBallSetUsedId, int theMachineNameUsedId) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("resultid", theId);
        initialValues.put("resultdate", theResultDate);
        initialValues.put("drawnumber", theDrawNumber);
        initialValues.put("ballsetusedid", theBallSetUsedId);
        initialValues.put("machinenameusedid", theMachineNameUsedId);
        return db.insert("results_table", null, initialValues);
    }

    /**
     * True when at least one row with that result id was removed.
     */
    public synchronized boolean deleteResult(int theResultId) {
        return db.delete("results_table", "resultid=" + theResultId, null) > 0;
    }

    public synchronized Cursor getResultVoById(int theResultId) {
        Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                "resultid", "resultdate", "ballsetusedid", "drawnumber", "machinenameusedid" },
                "resultid=" + theResultId, null,
                null, null, null, null);
        return mCursor;
    }

    /**
     * Newest first by resultdate, capped at 10 rows.
     */
    public synchronized Cursor getLast10ResultVos() {
        Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                "resultid", "resultdate", "ballsetusedid", "drawnumber", "machinenameusedid" },
                null, null,
                null, null, "resultdate desc", "10");
        return mCursor;
    }

     /**
      * Ascending resultdate with a limit of 1 yields the oldest lotteries_table row for that
      * lotto.
      */
     public synchronized Cursor getInitialResult1(int theLottoID) {
         Cursor cursor = db.query(true, "lotteries_table", new String[] {
                  "_id",
                  "lotto",
                  "resultdate",
                  "result"
         }, "lotto="+theLottoID,null,null,null,"resultdate","1");
         return cursor;
     }

     /**
      * Same columns and filter as getResultVoById.
      */
     public synchronized Cursor getInitialResult2(int theresult) {
         Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                 "resultid", "resultdate", "ballsetusedid", "drawnumber", "machinenameusedid" },
                 "resultid="+theresult, null,
                 null, null, null, null);
        return mCursor;
     }

    public synchronized Cursor getAllResultsVos() {
        Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                "resultid", "resultdate", "ballsetusedid", "drawnumber", "machinenameusedid" },
                null, null,
                null, null, "resultdate desc", null);
        return mCursor;
    }

    /**
     * thelotto is an index into Lottery.MyLotto, and the filter uses that entry's getID(); an
     * out-of-range index throws before any query runs.
     */
    public synchronized Cursor getAllCheckerResultsVos(int thelotto) {
        Cursor mCursor = db.query(true, "lotteries_table", new String[] { "_id",
                "lotto", "resultdate", "result"},
                "lotto="+ Lottery.MyLotto[thelotto].getID(), null,
                null, null, "resultdate DESC", null);

        // ResultID = "result"
        return mCursor;
    }

    //this is to create the balls from the result object
    public synchronized Cursor fetchBallsByResultId(int theResultId) {
        // Does not select ballsort, unlike fetchballs.
        Cursor mCursor = db.query(true, "balls_table", new String[] { "_id",
                "resultid", "ballid", "ballvalue", "ballnonintvalue" }, "resultid=" + theResultId, null,
                null, null, null, null);
        return mCursor;
    }

    /**
     * Writes the non-integer text next to the numeric value in the same balls_table row.
     */
    public long saveBall(int theResultId, int theId, int theValue, String nonint) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("ballid", theId);
        initialValues.put("resultid", theResultId);
        initialValues.put("ballvalue", theValue);
        initialValues.put("ballnonintvalue", nonint);
        return db.insert("balls_table", null, initialValues);
    }

    public synchronized boolean deleteBalls(int theResultId) {
        return db.delete("balls_table", "resultid=" + theResultId, null) > 0;
    }

    /**
     * Removes every row of that result with that value, so duplicate values all go.
     */
    public synchronized boolean deleteBall(int theResultId, int theValue) {
        return db.delete("balls_table", "resultid=" + theResultId + " AND ballvalue="+theValue, null) > 0;
    }

    /**
     * Unlike savePrize(int, Prize), this also writes resultalt, rollover and nextdate but not
     * total.
     */
    public synchronized long savePrize(int theResultId, int thePrizeId, String value, int theResultAlt, int theRollover, int theWinners,long thenextdraw,int theSort) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("resultid", theResultId);
        initialValues.put("prizeid", thePrizeId);
        initialValues.put("prizevalue", value);
        initialValues.put("resultalt", theResultAlt);
        initialValues.put("rollover", theRollover);
        initialValues.put("winners", theWinners);
        initialValues.put("nextdate", thenextdraw);
        initialValues.put("prizesort", theSort);
        return db.insert("prizes_table", null, initialValues);
    }

    public synchronized boolean deletePrizes(int theResultId) {
        return db.delete("prizes_table", "resultid=" + theResultId, null) > 0;
    }

    public synchronized Cursor fetchPrizeByResultId(int theResultId) {
        Cursor mCursor = db.query(true, "prizes_table", new String[] { "_id",
                "resultid", "prizeid", "prizevalue", "resultalt", "rollover", "winners", "prizesort" },
                "resultid=" + theResultId, null,
                null, null, "prizesort", null);
        return mCursor;
    }

    /**
     * Appends a row without clearing; deleteUpdates empties the table.
     */
    public synchronized long saveUpdates(int TheUpdate,String theTimestamp,String theurl) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("updaterequired", TheUpdate);
        initialValues.put("datelastchecked",theTimestamp);
        initialValues.put("url",theurl);
        return db.insert("update_table", null, initialValues);
    }

    public synchronized Cursor fetchUpdates() {
        Cursor mCursor = db.query(true, "update_table", new String[] { "_id",
                "updaterequired", "datelastchecked","url" },
                null, null,
                null, null, null, null);
        return mCursor;
    }

    public synchronized void deleteUpdates() {
        db.delete("update_table", null, null);
    }

    /**
     * Delete then insert keeps one settings row per lotto when only these methods write; the tab
     * columns are left unset here.
     */
    public synchronized long saveSettings(int CanCasino, int CanTickets,String theurl,int thelotto) {
        db.delete("settings_table","lotto="+thelotto,null);


        ContentValues initialValues = new ContentValues();
        initialValues.put("casino", CanCasino);
        initialValues.put("tickets",CanTickets);
        initialValues.put("ticketurl",theurl);
        initialValues.put("lotto",thelotto);
        return db.insert("settings_table", null, initialValues);
    }

    /**
     * Same replace-by-lotto step as the shorter overload, plus the tab url, two tab texts and
     * tabon.
     */
    public synchronized long saveSettings(int CanCasino, int CanTickets,String theurl,int thelotto,String thetaburl,String entxt,String dktxt,int tabon) {
        db.delete("settings_table","lotto="+thelotto,null);


        ContentValues initialValues = new ContentValues();
        initialValues.put("casino", CanCasino);
        initialValues.put("tickets",CanTickets);
        initialValues.put("ticketurl",theurl);
        initialValues.put("lotto",thelotto);
        initialValues.put("taburl",thetaburl);
        initialValues.put("tabtexten",entxt);
        initialValues.put("tabtextdk",dktxt);
        initialValues.put("tabon", tabon);

        return db.insert("settings_table", null, initialValues);
    }

    /**
     * Returns rows for every lotto, with only the four original columns.
     */
    public synchronized Cursor fetchSettings() {
        Cursor mCursor = db.query(true, "settings_table", new String[] { "_id",
                "casino","tickets","ticketurl" },
                null, null,
                null, null, null, null);
        return mCursor;
    }

    public synchronized Cursor fetchSettings(int thelotto) {
        Cursor mCursor = db.query(true, "settings_table", new String[] { "_id",
                "casino","tickets","lotto","ticketurl","taburl","tabtexten","tabtextdk","tabon" },
                "lotto="+thelotto, null,
                null, null, null, null);
        return mCursor;
    }

    public synchronized void deleteSettings() {
        db.delete("settings_table",null,null);
    }

    public synchronized void deleteLotteries() {
        db.delete("lotteries_table",null,null);
    }

    /**
     * The thenumber newest rows for that lotto; the limit is passed as a string.
     */
    public synchronized Cursor getLottery(int theLottoID,int thenumber) {
        String thenumberstr=Integer.toString(thenumber);
        Cursor cursor;
        cursor = db.query(true,"lotteries_table", new String[] {
                "_id",
                "lotto",
                "resultdate",
                "result"
        },"lotto="+theLottoID,null,null,null,"resultdate DESC",thenumberstr);

        return cursor;
    }

    /**
     * Limited to the prize row whose prizesort is 1 for that result.
     */
    public synchronized Cursor getWinners(int theResult) {
        Cursor cursor;

        cursor=db.query(true,"prizes_table",new String[] {
           "_id",
           "winners",
           "prizesort",
           "prizevalue",
           "rollover",
           "nextdate",
           "resultid"},"resultid="+theResult+" AND prizesort=1",null,null,null,null,null);

        return cursor;
    }

    /**
     * Limited to the prize row whose prizeid is 15 for that result, and includes nextdate.
     */
    public synchronized Cursor getNextinfo(int theResult) {
        Cursor cursor = db.query(true,"prizes_table",new String[] {
           "_id",
           "winners",
           "prizesort",
           "prizevalue",
           "rollover",
           "nextdate",
           "prizeid",
           "resultid"},"resultid="+theResult+" AND prizeid=15",null,null,null,null,null);
        return cursor;
    }

    /**
     * Reads every row with that result id and keeps the lotto of the last one read; returns 0 when
     * none match.
     */
    public synchronized int getLotto(int theResultID) {
        int thelotto = 0;
        Cursor cursor = db.query(true,"lotteries_table", new String[] {
                "_id",
                "lotto",
                "resultdate",
                "result"
        },"result="+theResultID,null,null,null,null,null);

        Boolean status = cursor.moveToFirst();
        while(status) {
            int indexlotto = cursor.getColumnIndex("lotto");
            thelotto = cursor.getInt(indexlotto);
            status = cursor.moveToNext();
        }
        cursor.close();
        return thelotto;
    }

    /**
     * Returns the result id of that lottery's oldest row, or 0 if it has none.
     */
    public synchronized int getFirstResultID(int theLottoID) {
        int theresult = 0;
        Cursor cursor = db.query(true,"lotteries_table", new String[] {
                "_id",
                "lotto",
                "resultdate",
                "result"
        },"lotto="+theLottoID,null,null,null,"resultdate","1");

        // With a limit of 1 this loop runs at most once.
        Boolean status = cursor.moveToFirst();
        while(status) {
            int indexresult = cursor.getColumnIndex("result");
            theresult = cursor.getInt(indexresult);
            status = cursor.moveToNext();
        }
        cursor.close();
        return theresult;
    }

    /**
     * Any row already holding that result is deleted first, so each result id appears at most
     * once.
     */
    public synchronized long saveLotteries(int thelotto, int theresult, long theResultDate) {
        db.delete("lotteries_table","result="+theresult,null);

        ContentValues initialValues = new ContentValues();
        initialValues.put("lotto", thelotto);
        initialValues.put("result",theresult);
        initialValues.put("resultdate",theResultDate);
        return db.insert("lotteries_table", null, initialValues);
    }


  /**
   * Returns the ad state columns without _id; writebackAds keeps the table at one row.
   */
  public synchronized  Cursor ProcessAds() throws SQLException {
      Cursor result = db.query(true, "ad_table", new String[]{"nextdate", "adlessleft", "nextdategap", "adlessleftgap", "adtrigger"}, null, null, null, null, null, null);
      return result;
  }

    /**
     * Clears the table and inserts one row from the container, so ProcessAds sees only the latest
     * state.
     */
    public synchronized void writebackAds(AdvertContainer theAC) {
        //ads
        db.delete("ad_table",null,null);
        ContentValues initialValues = new ContentValues();
        initialValues.put("nextdate", theAC.nextDate);
        initialValues.put("adlessleft", theAC.adlessleft);
        initialValues.put("adtrigger", theAC.adtrigger);
        initialValues.put("nextdategap", theAC.nextDateGap);
        initialValues.put("adlessleftgap", theAC.adlessleftgap);
        if (db.insert("ad_table", null, initialValues) > 0){

        }
    }

    /**
     * True while at least one open() is unmatched by close().
     */
    public boolean checkifitsopen () {
        if (openCounter == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same result as fetchResults(thelotto, 5).
     */
    public synchronized Cursor fetch5Results(int thelotto) {
        Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                "resultid", "resultdate", "drawnumber","machinenameusedid","ballsetusedid","lotto" },
                "lotto="+thelotto, null,
                null, null, "resultdate desc", "5");
        return mCursor;
    }

    public synchronized Cursor fetchResults(int theLotto, int numberOfResults){
        Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                "resultid", "resultdate", "drawnumber", "machinenameusedid","ballsetusedid","lotto" },
                "lotto=" + theLotto, null,
                null, null, "resultdate desc", Integer.toString(numberOfResults));
        return mCursor;
    }

    /**
     * Unlike fetchBallsByResultId, includes ballsort.
     */
    public synchronized Cursor fetchballs(int resID) {
        Cursor mCursor = db.query(true, "balls_table", new String[] { "_id",
                "resultid", "ballid", "ballvalue", "ballnonintvalue","ballsort" }, "resultid=" + resID, null,
                null, null, null, null);
        return mCursor;
    }

    /**
     * Includes total, which only savePrize(int, Prize) writes.
     */
    public synchronized Cursor fetchprizes(int resID) {
        Cursor mCursor = db.query(true,"prizes_table",new String[] { "_id",
                "resultid","prizeid","prizevalue","prizesort","winners","total" },
                "resultid="+resID,null,null,null,null,null);
        return mCursor;
    }

    /**
     * Clears the result row and every ball and prize row sharing its id, so saveResult can rewrite
     * them without duplicates.
     */
    synchronized void removeResult(int theResult) {
        db.delete("results_table", "resultid=" + theResult, null);
        db.delete("balls_table", "resultid=" + theResult, null);
        db.delete("prizes_table", "resultid=" + theResult, null);
    }

    /**
     * Leaves ballnonintvalue unset; non-integer balls go through saveNonint instead.
     */
    synchronized long saveBall(int theResult,Ball theBall) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("ballid", theBall.id);
        initialValues.put("ballsort",theBall.sort);
        initialValues.put("ballvalue",theBall.value);
        initialValues.put("resultid",theResult);

        return db.insert("balls_table", null, initialValues);
    }

    synchronized long savePrize(int theResult,Prize thePrize) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("prizeid", thePrize.id);
        initialValues.put("prizesort", thePrize.sort);
        initialValues.put("prizevalue", thePrize.value);
        initialValues.put("winners", thePrize.winners);
        initialValues.put("resultid", theResult);
        initialValues.put("total", thePrize.total);
        return db.insert("prizes_table", null, initialValues);
    }

    /**
     * Replaces a whole result: earlier rows for its ID are removed, then the result, its balls,
     * prizes and non-integer balls are inserted. For example, 7 balls, 12 prizes and no
     * non-integer balls give 1 + 7 + 12 new rows. The steps run without a transaction, so a
     * failure partway leaves the earlier inserts in place. The returned 1 is a constant, not a row
     * id.
     */
    public synchronized long saveResult(ResultContainer theResult) {
        removeResult(theResult.ID);
        ContentValues initialValues = new ContentValues();
        initialValues.put("resultid",theResult.ID);
        initialValues.put("resultdate",theResult.date);
        initialValues.put("drawnumber",theResult.draw);
        initialValues.put("machinenameusedid",theResult.machine);
        initialValues.put("ballsetusedid",theResult.ballset);
        initialValues.put("lotto",theResult.lotto);
        // The boolean is stored as 1 or 0.
        if ( theResult.isRollover == true) {
            initialValues.put("rollover",1);
        } else {
            initialValues.put("rollover",0);
        }
        initialValues.put("jackpot",theResult.nextjackpot);
        db.insert("results_table", null, initialValues);



        for (Ball ball: theResult.myBalls) {
            saveBall(theResult.ID,ball);
        }
        for (Prize prize: theResult.myPrizes) {
            savePrize(theResult.ID,prize);
        }

        //writing non integer balls to database
        for (NonIntBall nib : theResult.nonint) {
            saveNonint(theResult.ID,nib);
        }

        return 1;
    }

    /**
     * Stores a non-integer ball in balls_table with a fixed ballsort of 1 and ballvalue of -100,
     * with its text in ballnonintvalue.
     */
    private long saveNonint(int theResult,NonIntBall nib) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("ballid", nib.id);
        initialValues.put("ballsort",1);
        initialValues.put("ballvalue",-100);
        initialValues.put("ballnonintvalue",nib.value);
        initialValues.put("resultid",theResult);

        return db.insert("balls_table", null, initialValues);
    }

      //Checker Balls
    public long saveCheckerBall(BallContainer theBall,int theset) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("saveset",theset);
        initialValues.put("ballvalue",theBall.ballvalue);
        initialValues.put("ballid", theBall.balltype);
        db.insert("checker_balls_table",null,initialValues);
        return 0;
    }

    public synchronized Cursor fetchCheckerBall(int theset) {
        Cursor mCursor = db.query(true, "checker_balls_table", new String[] { "_id",
                "saveset", "ballvalue", "ballid" }, "saveset="+theset,
                null,null, null, null, null);
        return mCursor;
    }

    /**
     * Deletes every row matching the set, value and type, so duplicate picks are all removed;
     * always returns 0.
     */
    public long removeCheckerBall(BallContainer theBall, int theset){
        String thedeleter = "saveset="+theset+" AND ballvalue="+theBall.ballvalue+" AND ballid="+theBall.balltype;
        db.delete("checker_balls_table",thedeleter,null);
        return 0;
    }

    /**
     * The 75 newest results for that lotto.
     */
    public synchronized Cursor fetchCheckerResults(int theLotto) {
        Cursor mCursor = db.query(true, "results_table", new String[] { "_id",
                "resultid", "resultdate", "drawnumber","lotto" },
                "lotto = "+theLotto, null, null, null,
                "resultdate desc","75");
        return mCursor;
    }

    /**
     * Clear then insert keeps a single audio row; always returns 0.
     */
    public long saveAudio(int theaudio) {
        db.delete("audio_table",null,null);
        ContentValues initialValues = new ContentValues();
        initialValues.put("audio",theaudio);
        db.insert("audio_table", null, initialValues);
        return 0;
    }

    public synchronized Cursor fetchAudio() {
        Cursor mCursor = db.query(true, "audio_table", new String[] { "_id",
                "audio" }, null, null,null, null, null, null);
        return mCursor;
    }

    /**
     * Clear then insert keeps a single timestamp row; always returns 0.
     */
    public long saveTimestamp(String ts) {
        db.delete("timestamp_table",null,null);
        ContentValues initialValues = new ContentValues();
        initialValues.put("timestamp",ts);
        db.insert("timestamp_table", null, initialValues);
        return 0;
    }

    public synchronized Cursor fetchTimestamp() {
        Cursor mCursor = db.query(true, "timestamp_table", new String[] { "_id",
                "timestamp" }, null, null,null, null, null, null);
        return mCursor;
    }


    /**
     * Removes the whole set regardless of ball value or type.
     */
    public long removeCheckerBallSet(int theset){
        String thedeleter = "saveset="+theset;
        db.delete("checker_balls_table",thedeleter,null);
        return 0;
    }

    /**
     * Appends without clearing, so repeated calls add rows; deleteAllLangs empties the table.
     */
    public synchronized long saveLang(int theActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("lint", theActive);

        return db.insert("local_table", null, initialValues);
    }

    /**
     * Returns only the lint column of every row.
     */
    public synchronized  Cursor getAllLangs() throws SQLException {
        Cursor result = db.query(true,
                "local_table",
                new String[]{"lint"},
                null,
                null,
                null,
                null,
                null,
                null);

        return result;
    }
    public synchronized boolean deleteAllLangs() {
        return db.delete("local_table", null, null) > 0;
    }

}

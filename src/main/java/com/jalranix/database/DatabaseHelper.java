/*
 * Creates and versions the app's SQLite database "lottery_db". The constructor reads eleven CREATE
 * statements from string resources into queryList; onCreate runs them in order and then seeds
 * default rows. onUpgrade drops all eleven tables and calls onCreate, so any version change
 * discards every stored row.
 */
package com.jalranix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import net.jalratia.eurojackpot.R;

class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();


	private final static String DATABASE_NAME = "lottery_db";
	/**
	 * Raising this makes onUpgrade drop and recreate every table on next open.
	 */
	private final static int DATABASE_VERSION = 18;

	/**
	 * Filled in the constructor, before SQLiteOpenHelper can call onCreate, which happens only
	 * when the database is first opened.
	 */
	private final List<String> queryList = new ArrayList<String>();

	DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		queryList.add(context.getText(R.string.create_table_results).toString());
		queryList.add(context.getText(R.string.create_table_result_balls).toString());
        queryList.add(context.getText(R.string.create_table_prizes).toString());
        queryList.add(context.getText(R.string.create_table_update).toString());
        queryList.add(context.getText(R.string.create_table_settings).toString());
        queryList.add(context.getText(R.string.create_table_lotteries).toString());
        queryList.add(context.getText(R.string.create_table_checker_balls).toString());
        queryList.add(context.getText(R.string.create_table_ads).toString());
        queryList.add(context.getText(R.string.create_table_audio).toString());
        queryList.add(context.getText(R.string.create_table_timestamp).toString());
        queryList.add(context.getText(R.string.create_table_loc).toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String subquery : queryList) {
			db.execSQL(subquery);
		}
        writeInitialValues(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS results_table");
		db.execSQL("DROP TABLE IF EXISTS balls_table");
        db.execSQL("DROP TABLE IF EXISTS prizes_table");
        db.execSQL("DROP TABLE IF EXISTS update_table");
        db.execSQL("DROP TABLE IF EXISTS settings_table");
        db.execSQL("DROP TABLE IF EXISTS lotteries_table");
        db.execSQL("DROP TABLE IF EXISTS checker_balls_table");
        db.execSQL("DROP TABLE IF EXISTS ad_table");
        db.execSQL("DROP TABLE IF EXISTS audio_table");
        db.execSQL("DROP TABLE IF EXISTS timestamp_table");
        db.execSQL("DROP TABLE IF EXISTS local_table");
		onCreate(db);
	}

    /**
     * Seeds one row each in ad_table, audio_table and timestamp_table, so the facade's reads of
     * these single-row tables find a row on first run.
     */
    void writeInitialValues (SQLiteDatabase db) {
        db.execSQL("INSERT INTO ad_table (nextdate,adlessleft,adtrigger,nextdategap,adlessleftgap) VALUES ('0',0,1,180000,4)");
        db.execSQL("INSERT INTO audio_table (audio) VALUES (1)");
        db.execSQL("INSERT INTO timestamp_table (timestamp) VALUES ('1')");
    }


}

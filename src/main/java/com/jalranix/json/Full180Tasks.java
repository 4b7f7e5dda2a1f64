/*
 * Runs in the background to fetch and parse draw results through GetResults, then saves each
 * parsed ResultContainer to the database.
 */
package com.jalranix.json;

import android.os.AsyncTask;

import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;

public class Full180Tasks extends AsyncTask<Object, Float, Integer> {
		@Override
		protected Integer doInBackground(Object...params) {
		GetResults.fetchresults();
		GetResults.ReadData();
		for (ResultContainer mblr : ResultContainer.myBackgroundResults)
		{
		DB.saveResult(mblr);
		}

	    return null;
		}
}

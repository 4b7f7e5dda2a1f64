/*
 * Runs the results download off the main thread. It fetches and parses results from up to 21 days
 * back, saves each newly read result through DB, and reports progress to MainTabbedActivity as it
 * goes.
 */
package com.jalranix.json;

import android.os.AsyncTask;

import com.jalranix.common.Common;
import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;

import net.jalratia.eurojackpot.MainTabbedActivity;

public class JSONTasks extends AsyncTask<Object, Float, Integer> {

    @Override
    protected Integer doInBackground(Object... params) {
        // Let's tell the main thread to update their progress.
        publishProgress(10f);
        // This must come before ReadData21Days, because the parsed response is passed between them
        // only through GetResults' static fields.
        GetResults.fetchresults21Day();
        try
        {
            publishProgress(10f);
            GetResults.ReadData21Days();
            //save the new results, spreading 50% of the progress over them
            publishProgress(10f);
            // The amounts published add up to 100, and the new results share 50 of it; for
            // example, 4 results publish 12.5 each. With no results the loop never runs, so
            // nothing from this step is published.
            float thestep = 50f / ResultContainer.myNewResults.size();
            for(ResultContainer rC : ResultContainer.myNewResults) {
                publishProgress(thestep);
                DB.saveResult(rC);
            }
            // Clearing the list stops a later run from saving these results again.
            ResultContainer.myNewResults.clear();
            publishProgress(10f);
        }
        catch(Exception ex)
        {
            // Catching here lets the last progress steps and the -100 signal still go out when
            // saving fails.
            Common.Logit("Exception in background thread. " + ex);
        }

        publishProgress(10f);

        // -100 signals completion
        publishProgress(-100f);
        return null;
    }


    @Override
    protected void onProgressUpdate(Float... item) {
        // Only the first value is passed on, since each call publishes a single number.
        MainTabbedActivity.progress(item[0]);
    }


}

/*
 * Hosts the app's tab bar of four or five child activities under a shared header with settings,
 * refresh and a progress strip. onCreate binds the views, starts a data download through
 * setUpProgressBar unless SettingsHandler.dontRefresh is set, and then builds the tabs.
 * forcerefresh runs on every resume but only proceeds when dontRefresh is true: it clears the
 * flag, fetches config and an optional custom image on a worker thread, then restyles the tabs and
 * restarts the download on the UI thread. Progress arrives through the static progress method, and
 * a negative value ends the cycle by hiding the strip and setting dontRefresh back to true.
 */
package net.jalratia.eurojackpot;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalranix.common.AnalyticsTracker;
import com.jalranix.common.Bitmapper;
import com.jalranix.common.SettingsHandler;
import com.jalranix.common.TabUtilities;
import com.jalranix.containers.Settings;
import com.jalranix.database.DB;
import com.jalranix.json.AppConfig;
import com.jalranix.json.JSONTasks;
import com.jalranix.languages.MyLanguage;
import com.jalranix.views.SettingsView;

public class MainTabbedActivity extends TabActivity {

    public static final String 	ARCHIVE_ACTIVITY_TAG 	= "Page4";
	public static final String	CHECKER_ACTIVITY_TAG	= "Page2";
	public static final String 	GENERATOR_ACTIVITY_TAG 	= "Page3";
	public static final String 	RESULTS_ACTIVITY_TAG 	= "Page1";
	public static final String 	GAME_ACTIVITY_TAG 		= "Page5";
	private static final int REFRESH_WINDOW_FLAG = 1113456;

	private static final String TAG = MainTabbedActivity.class.getSimpleName();
	private TabHost tabHost;
	public static LinearLayout buttonBack;
	private LinearLayout buttonRefresh;
	private LinearLayout buttonSettings;
	public LinearLayout thebackground;
	public static LinearLayout settingsView;
	public static SettingsView mySettings;
	private static LinearLayout pLayout;
	private static ProgressBar pBar;
	private static TextView pText;
	 
	/**
	 * Set in onCreate and read by progress for the localized "preparing" text; progress only
	 * reaches it once pBar is bound, which happens earlier in onCreate.
	 */
	public static Context c;
	
	/**
	 * Defaults are replaced with localized strings in setUpProgressBar; progress compares the
	 * current label against these to decide when to advance it.
	 */
	public static String Progress_10="Beginning Progress";
	public static String Progress_20="Downloading Data";
	public static String Progress_30="Reading Data";
	public static String Progress_90="Update Complete";
	
	private static TabWidget tabWidget;
	
	/**
	 * Running total of progress increments, capped at 100; forcerefresh resets it to 0 before a
	 * new cycle.
	 */
	public static float theProgress=0;
	/**
	 * Set to true by progress when a download cycle ends.
	 */
	public static boolean refreshview=false;

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
 
        setContentView(R.layout.main_tabbed);
        
        pLayout = (LinearLayout) findViewById(R.id.progress_layout);
        pBar 	= (ProgressBar) findViewById(R.id.progress_bar);
        pText	= (TextView) findViewById(R.id.progress_text);
        
    	// A true flag means a previous cycle completed, so no download starts here.
    	if (!SettingsHandler.dontRefresh)
    	{
    	setUpProgressBar();
    	}
    	
        
        tabHost = getTabHost();
        tabWidget = tabHost.getTabWidget();

        // Must be assigned before Settings.setTabs and before any progress text that uses it.
        c		= getBaseContext();
        
        Settings.setTabs(c);
        
        TabUtilities.mytabstuff(tabWidget);
        
        initBackButton();
        initRefreshButton();
        setUpSettings();
        
        createTabs();
        
        
    }

    private void setUpSettings() {
		
    	buttonSettings = (LinearLayout) findViewById(R.id.res_button_settings);
    	
    	buttonSettings.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				showSettings();
				}
		});
    	
    	 settingsView 	= (LinearLayout) findViewById(R.id.settingsLayout);
    	 
    	 settingsView.setVisibility(View.GONE);
    	    
    	 // Created once and reused; it is only attached to settingsView while the panel is shown.
    	 mySettings 	= new SettingsView(this);
    	 
    	 
	}

	private void showSettings() 
    {
		
        
        // The button toggles: when hidden it shows the panel with a confirm handler, and when
        // shown a second press behaves like confirm, saving the language and reinitializing the
        // current tab.
        if (settingsView.getVisibility() == View.GONE)
    	{
        	     settingsView.setVisibility(View.VISIBLE);
        	     settingsView.removeAllViews();
        	      	
        	      	mySettings.confirm.setOnClickListener(new View.OnClickListener() 
        	    		{
        				
        				@Override
        				public void onClick(View v) 
        				{
        					ConfirmLanguage();
        					refreshActivity();
        				}

						
        				
        				});
        	      	settingsView.removeAllViews();
        	      	// The container is emptied first because a view can have only one parent, and
        	      	// re-adding mySettings while still attached would throw.
        	      	settingsView.addView(mySettings);
        	      	
    	}
        else
        {
        	ConfirmLanguage();
        	refreshActivity();
        	settingsView.setVisibility(View.GONE);
	     	settingsView.removeAllViews();
	     	
      
        }
        
    }
    
    /**
     * Persists the chosen language, hides the panel and requests a refresh; that refresh only
     * downloads again if the previous cycle has finished.
     */
    public void ConfirmLanguage()
    {
    	   DB.saveLanguage(MyLanguage.currentLanguage.languageID);
    	   settingsView.setVisibility(View.GONE);
    	   forcerefresh();
    }

	private void refreshActivity() 
	{
		
		// Indices follow the order in createTabs; each cast would fail if that order changed.
		// Index 4, the games tab, matches no case, so nothing is reinitialized there.
		switch (tabHost.getCurrentTab()) 
		{
			case 0:
				     ResultsActivity theRScreen= (ResultsActivity) getCurrentActivity();
				     theRScreen.initpage();
				break;
			case 1:
			       CheckerActivity theCScreen= (CheckerActivity) getCurrentActivity();
			       theCScreen.initpage();
				  break;
			case 2:
				   GeneratorActivity theGScreen= (GeneratorActivity) getCurrentActivity();
				   theGScreen.initpage();
				break;		
			case 3:
				   ArchiveActivity theAScreen= (ArchiveActivity) getCurrentActivity();
				   theAScreen.initpage();
				break;		
		}

	}

	private void initRefreshButton() 
    {
		
    	buttonRefresh = (LinearLayout) findViewById(R.id.res_button_reload);    	
    	buttonRefresh.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				
				forcerefresh();
					
			}
		});
	}

 
    private void initBackButton() 
    {
    	buttonBack = (LinearLayout) findViewById(R.id.back_button);
    	buttonBack.setVisibility(View.INVISIBLE);
    	
	}

	public void forcerefresh() 
    {
    	
    	// Guards against overlapping cycles: the flag stays false until progress receives a
    	// negative value.
    	if (SettingsHandler.dontRefresh)
    	{
    		   SettingsHandler.dontRefresh = false;
    			       		
	    		theProgress=0;
	    		AnalyticsTracker.resettimer();
	    			    			    			    		
	    		// The config and the ad image come in off the main thread, as on the splash; the
	    		// tabs and the download follow on the main thread once they are in.
	    		new Thread(new Runnable() {
	    			public void run() {
	    		try 
	    		{
					         AppConfig.fetchconfig();
					  // A custom state of 1 means a custom drawable is loaded from custom_source;
					  // any exception is only printed, and the UI step below still runs.
					  if (Settings.custom_state==1)
					     {
						  Settings.custom_drawable= new BitmapDrawable( Bitmapper.loadBitmap(Settings.custom_source));
					     }
					
				    } catch (Exception e) 
				      {
						  e.printStackTrace();
				      }
	    		
	    		// Tab styling and the progress views must be touched on the UI thread.
	    		runOnUiThread(new Runnable() {
	    			public void run() {
	    		Settings.setTabs(c);
	    		TabUtilities.mytabstuff(tabWidget);
	    			    		
	    		setUpProgressBar();
	    			}
	    		});
	    			}
	    		}).start();
    	}
    	
	}
    
    @Override
    protected void onResume() 
    {
   	 super.onResume();
   	 forcerefresh();
    }

    
    /**
     * Loads localized labels, shows the strip, starts JSONTasks and adds an initial 10 to the
     * total.
     */
    public void setUpProgressBar()
    {
    	    	    	
    	
    	Progress_10=getString(R.string.msg_checking_for_updates);
    	Progress_20=getString(R.string.msg_contacting_lottery_server);
    	Progress_30=getString(R.string.tck_please_wait);
    	Progress_90=getString(R.string.msg_update_complete);
    	
    	pLayout.setVisibility(LinearLayout.VISIBLE);
    	pText.setText(Progress_10);
    	
    	JSONTasks task=new JSONTasks();
    	task.execute();
    	
    	progress(10);
    }
    
   
    /**
     * Adds a non-negative increment and updates bar and label. From 0, progress(10) gives 10 with
     * the first label; another 10 gives exactly 20 and the second label; another 10 gives 30 and
     * the third. At 70 the text reads preparing plus (70-40)*2 = 60%, and from 90 up it reads
     * complete. Labels 2 and 3 appear only if the sum lands exactly on 20 and 30.
     */
    public static void progress(float theprogress)
    { 
    
    	if (theprogress>=0 && pBar!=null)
    	{
    	theProgress = theProgress+theprogress;
    	
    	if (theProgress>100)
    	{
    		theProgress=100;
    	}
    	
    	pBar.setProgress((int) theProgress);
    	
    	if (   pText.getText().toString().equalsIgnoreCase(Progress_10)  && theProgress==20)
    	{
    		pText.setText(Progress_20);
    	}
    	if (   pText.getText().toString().equalsIgnoreCase(Progress_20)  && theProgress==30)
    	{
    		pText.setText(Progress_30);
    	}
    	
    	if (theProgress>30 && theProgress<90)
    	{
    	   pText.setText(c.getString(R.string.tck_preparing)+(((int)theProgress-40)*2)+"%");
    	}
    	
    	if (theProgress>=90 )
    	{
    	   pText.setText(Progress_90);
    	}
    		
	    } else
	    {	   
	    	// pBar is null before onCreate binds the views; the flags are still reset so the next
	    	// resume can refresh.
	    	if (pBar!=null)
	    	{
	    	pLayout.setVisibility(LinearLayout.GONE);
	    	}
	    	
	    	refreshview = true;
            SettingsHandler.dontRefresh = true;
            AnalyticsTracker.ender();
	    	
	    }

    }
       
    
     
    @Override
     protected void onStart() {
         super.onStart();
         
         // Every start returns the user to the results tab.
         tabHost.setCurrentTab(0);

     }

    
    @Override
    protected void onPause() {

        // On SDK 10 and below the activity is finished when paused, rather than kept for onResume.
        if (Build.VERSION.SDK_INT <= 10) 
        {
            finish();
        }

        super.onPause();
    }
    

    
     @Override
     protected void onStop() {
         super.onStop();
     }

    
	/**
	 * The order of addTab fixes the tab indices used by refreshActivity and by the games helpers
	 * at index 4.
	 */
	private void createTabs() {
		
    	LayoutInflater  inflater = LayoutInflater.from (this);

         TabSpec ts1 = tabHost.newTabSpec (RESULTS_ACTIVITY_TAG);
         ts1.setIndicator (inflater.inflate (R.layout.results_tab, null));
         ts1.setContent (new Intent (this, ResultsActivity.class));
         tabHost.addTab (ts1);

         TabSpec ts2 = tabHost.newTabSpec (CHECKER_ACTIVITY_TAG);
         ts2.setIndicator (inflater.inflate (R.layout.checker_tab, null));
         ts2.setContent (new Intent (this, CheckerActivity.class));
         tabHost.addTab (ts2);

         TabSpec ts3 = tabHost.newTabSpec (GENERATOR_ACTIVITY_TAG);
         ts3.setIndicator (inflater.inflate (R.layout.generator_tab, null));
         ts3.setContent (new Intent (this, GeneratorActivity.class));
         tabHost.addTab (ts3);

         TabSpec ts4 = tabHost.newTabSpec (ARCHIVE_ACTIVITY_TAG);
         ts4.setIndicator (inflater.inflate (R.layout.archive_tab, null));
         ts4.setContent (new Intent (this, ArchiveActivity.class));
         tabHost.addTab (ts4);
         
                  

         // The games tab exists only when Settings.isTabOn is set; its intent clears activities
         // above it when opened.
         if (Settings.isTabOn)
         {
              TabSpec ts5 = tabHost.newTabSpec (GAME_ACTIVITY_TAG);
              ts5.setIndicator (inflater.inflate (R.layout.games_tab, null));
              ts5.setContent (new Intent (this, GamesActivity.class)
              .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
              tabHost.addTab (ts5);
         }
             
         TabUtilities.mytabstuff(tabWidget);
         
	}

	/**
	 * These static helpers rely on tabWidget having been assigned in onCreate.
	 */
	public static void hidetabs()
    {
    	tabWidget.setVisibility(LinearLayout.GONE);
    }

	public static void showtabs()
    {
    	tabWidget.setVisibility(LinearLayout.VISIBLE);
    }

	public static void disablegames()
    {
		// The child count check makes this a no-op when the games tab was not created.
		if (tabWidget.getChildCount()>=5)
		{
    	tabWidget.getChildTabViewAt(4).setEnabled(false);
		}
	   
    }
	public static void enablegames()
    {
		if (tabWidget.getChildCount()>=5)
		{
		tabWidget.getChildTabViewAt(4).setEnabled(true);
		}
    }

}

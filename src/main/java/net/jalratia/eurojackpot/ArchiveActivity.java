/*
 * Shows a lottery results archive in an embedded WebView. onCreate runs initpage, which calls
 * webStartApp. That builds a fresh WebView, composes the archive URL and checks it on a background
 * thread; back on the main thread it either loads the page or opens an error dialog. onResume
 * reapplies the saved language locale and hides the back button held by MainTabbedActivity. Both
 * dialog buttons leave through closeapp, and analytics start and stop only while
 * AnalyticsTracker.trackit is set.
 */
package net.jalratia.eurojackpot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.jalranix.common.AnalyticsTracker;
import com.jalranix.identification.Identifier;
import com.jalranix.json.JSONStatics;
import com.jalranix.languages.MyLanguage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class ArchiveActivity extends Activity{

	public static final String MyGoogle = "http://www.google.com";
	/**
	 * This is static. webStartApp sets it, and both the background check and gotosite read it.
	 */
	private static String MyURL = "";

    private static final int MAIN_ACTIVITY = 1;
	private WebView webView; 
	/**
	 * The WebViewClient sets these two flags to tell a redirect from a finished load, and
	 * addWebView resets them for each new view.
	 */
	private boolean loadingFinished = true;
	private boolean redirect = false;

	private LinearLayout layoutContent;
	private LinearLayout buttonBack;
	private LinearLayout buttonRefresh;
	
	private LinearLayout lottoMenuLayout;
	
	private final LinearLayout[] lottoButton = new LinearLayout[4];
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.archive);
		
		layoutContent = (LinearLayout) findViewById(R.id.layout_archive_content);

        //set up the actions of the select buttons
        setTabButtonListener(); 
		
		initpage(); 
	}
	@Override
	public void onStart(){
		super.onStart();
		if(AnalyticsTracker.trackit){
			EasyTracker.getInstance().activityStart(this);
		}
	}
	@SuppressLint("NewApi")
	@Override
	protected void onResume(){
		super.onResume();

		//set th locale according to saved language stamp
		Locale.setDefault(MyLanguage.currentLanguage.myLocale);
		Configuration config = new Configuration();
		config.locale = MyLanguage.currentLanguage.myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		initBackButton();
		
      if(AnalyticsTracker.trackit){
        EasyTracker.getInstance().activityStart(this);
    }
		   
	}
	@Override
	protected void onPause(){
		if(AnalyticsTracker.trackit){
		  EasyTracker.getInstance().activityStop(this);
		}
		super.onPause();
 	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the activity started with request code MAIN_ACTIVITY returns, this one finishes as
		// well.
		if (requestCode == MAIN_ACTIVITY) {
			finish();
		}

	}

	private void setTabButtonListener() {
	}

	@Override
   public void onStop()
	{
		super.onStop();
      if(AnalyticsTracker.trackit){
        EasyTracker.getInstance().activityStop(this);
      }
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SplashActivity in the task, and
	 * the EXIT extra is there for SplashActivity to read. This activity doesn't call finish itself
	 * here.
	 */
	private void closeapp(){
        Intent intent = new Intent(this, SplashActivity.class);
        
        //clean up any other activities on the stack
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
        //let other activities know we are closing
        intent.putExtra("EXIT", true);
        
        //add to the stack of intents
        startActivity(intent);
	}
	
	void initpage(){
		   
		layoutContent.setVisibility( View.VISIBLE);
		layoutContent.setPadding(0, 0, 0, 0);
				
        webStartApp();
	}
		
	private void initBackButton(){
		   
		  
			  MainTabbedActivity.buttonBack.setVisibility(View.INVISIBLE);

			
	}
	
	private void webStartApp(){
			//add the embedded webview
		addWebView();
		
		// The base comes from the archive.url system property when it is set, or else the default.
		// The lottery ID and the current language's archiveStamp follow as query parameters, as in
		// base?LotteryID=<id>&Language=<stamp>.
		MyURL = System.getProperty("archive.url", "http://www.draw-archive.example/apps/v5/results-archive.asp") + "?LotteryID=" + JSONStatics.lottoID + "&Language=" + MyLanguage.currentLanguage.archiveStamp;

		// The check runs off the main thread, so a slow page does not hold the screen; its answer
		// is handled back on the main thread, unless the screen has closed by then.
		new Thread(new Runnable() {
			public void run() {
				final int theresponse = checkurl(MyURL);
				runOnUiThread(new Runnable() {
					public void run() {
						if (isFinishing()) return;

						// Responses 200, 301 and 400 load the page, and -1 means no connection.
						// Anything else, including the 0 that checkurl returns after an exception,
						// shows the open-in-browser dialog.
						switch(theresponse){
						case 200:
						case 301: // this is a new URL
						case 400:
							webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
							webView.clearCache(true);
							webView.loadUrl(MyURL);
							break;
						case -1:
							errorscreen(1); // no internet connection
							break;
						default:
							errorscreen(0); //internet connection bu URL not responding, try link in browser
							break;
						}
					}
				});
			}
		}).start();
	}

	//checks if the given URL is reachable and returns its response code,
	//-1 without an internet connection
	int checkurl(String MyURL){
		// This stays 0 if URL parsing or the connection throws, since the exception is caught and
		// dropped.
		int MyCode = 0;

		try{
			URL url = new URL(MyURL);

			//Check if a internet connection has been established
			if(Identifier.isConnected(this)){

				HttpURLConnection hconn = ( HttpURLConnection )url.openConnection();
				MyCode =  hconn.getResponseCode();
				// Only the status code is read, and the connection is closed straight after.
				hconn.disconnect();
			} else {
				MyCode = -1; // no internet connection
			}

		} catch(Exception e){
		}
		return MyCode; //default failed
	}


	private void addWebView(){
		// Each call replaces any WebView left from an earlier call.
		layoutContent.removeAllViews();
		webView = new WebView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); 
		webView.setLayoutParams(params);
		webView.setBackgroundColor(Color.TRANSPARENT);  // make the background look blank while loading page
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
		redirect = false;
		loadingFinished = true;		
		
		webView.setWebViewClient(new WebViewClient() {  
			@Override  
			public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) { 
				// A new URL asked for while a load is still running counts as a redirect, so the
				// finish of that intermediate page won't mark loading as done.
				if(!loadingFinished) {
					redirect = true;
				}

				loadingFinished = false;
				// Loading the URL here and returning true keeps every link inside this WebView
				// instead of handing it to a browser.
				webView.loadUrl(urlNewString);
				webView.setBackgroundColor(Color.WHITE); // re-enable background as it is a valid URL
				return true;  
			}  

			public void onPageStarted(WebView view, String url) {
				loadingFinished = false;
			}
			
         @Override
		   public void onPageFinished(WebView view, String url){ 
			   // For a normal load, redirect is false, so loadingFinished becomes true. After a
			   // redirect, the first finish only clears redirect, and the next finish sets
			   // loadingFinished.
			   if(!redirect) {
				   loadingFinished = true;
			   }

			   if(loadingFinished && !redirect){
				   // if not redirect   
			   } else {
				   redirect = false;
			   }
			   
		   }
	   }); 
	   layoutContent.addView(webView);
	}
	
	/**
	 * Error 0 means the network is up but the archive answered badly; its OK button opens MyURL in
	 * a browser and then calls closeapp. Error 1 means there is no connection, and its Close
	 * button only calls closeapp.
	 */
	private void errorscreen(int myerror){
		// prepare the alert box
		AlertDialog updateAlert = new AlertDialog.Builder(this).create();

		switch(myerror){
		case 0: updateAlert.setTitle(getString(R.string.msg_no_internet_head));
		updateAlert.setMessage(getString(R.string.box_no_internet)+"\n"+getString(R.string.box_try_in_browser));
		updateAlert.setButton(AlertDialog.BUTTON_NEGATIVE ,getString(R.string.button_ok),  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				gotosite();
				closeapp();
			}
		});
		break;
		case 1: updateAlert.setTitle(getString(R.string.msg_no_internet_head));
				  updateAlert.setMessage(getString(R.string.box_no_internet));

		updateAlert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.box_close),  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				closeapp();
			}
		});
	}
		updateAlert.show();		
	}

	/**
	 * Hands MyURL to whatever app handles ACTION_VIEW for it.
	 */
	private void gotosite(){
		Uri uriUrl = Uri.parse(MyURL);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
	}
	private class OnFinishListener extends WebViewClient {
		   @Override
		   public void onPageFinished(WebView view, String url){
		    super.onPageFinished(view, url);
		   }

		   @Override
		   public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    view.loadUrl(url);
		    return true;
		  }
		}
}

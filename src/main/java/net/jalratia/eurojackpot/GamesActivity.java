/*
 * Opens a web address in the device browser and then switches the host tab bar back to the results
 * tab. onCreate sets the title-less layout and calls webStartApp, which copies Settings.tabURL
 * into the static MyURL, fires an ACTION_VIEW intent for it, and then asks the parent
 * MainTabbedActivity to select the results tab. The Back key is swallowed on press and closes the
 * activity on release. Analytics tracking runs only while AnalyticsTracker.trackit is set.
 */
package net.jalratia.eurojackpot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.jalranix.common.AnalyticsTracker;
import com.jalranix.containers.Settings;

/**
 * Opens the tab URL in an external browser, then switches the host back to the results tab, so
 * this activity shows no content of its own.
 */
public class GamesActivity extends Activity {
	
	public static final String TAG = GamesActivity.class.getSimpleName();
	public static final String MyGoogle = "http://www.google.com";
	private static String MyURL;
	
	private static final int MAIN_ACTIVITY = 1;
	
	private LinearLayout layoutContent;
	private WebView webView;
    private static Context statctx;
    
    boolean loadingFinished = true;
    boolean redirect = false;
    private boolean noerrors = true;
    private boolean firstrun = true;
    private int splash = R.drawable.casino_splash;
    
    ImageView imagea;
    
 
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.games);
        
        webStartApp();
    }

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

      	// Back is consumed on press so that the close happens only once, on release; other keys
      	// return false and keep their default handling.
      	boolean handled = false;
      	if (keyCode == KeyEvent.KEYCODE_BACK) {
      		handled = true;
      	}
      	
      	return handled;
	 }

	 @Override	
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		 	boolean handled = false;
		 	if (keyCode == KeyEvent.KEYCODE_BACK)
		     {
		    	this.finish();
		      	handled = true;
		     }
		    return handled;
	 } 
	 
	 @Override
	 public void onStart() {
		 super.onStart();
		 if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStart(this);}
	 }
	 
	 @Override
	 protected void onResume() {
		 super.onResume();
		 if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStart(this);}
	 }
	 
	 
	 @Override
	 protected void onPause() {
		 if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStop(this);}
		 super.onPause();
	 }
	 
	 @Override
	 public void onStop() {
		 super.onStop();
		 if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStop(this);}
	 }
	 /**
	  * MyURL must already be set, which webStartApp does just before this call.
	  */
	 private void gotosite() {
			Uri uriUrl = Uri.parse(MyURL);
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
			startActivity(launchBrowser);
	 }
	  
	 private void goBackToResults() {
		 // This cast only succeeds when the activity is embedded as a tab of MainTabbedActivity;
		 // otherwise getParent gives null or another type and this line throws.
		 MainTabbedActivity parent = (MainTabbedActivity) getParent();
		 parent.getTabHost().setCurrentTabByTag(MainTabbedActivity.RESULTS_ACTIVITY_TAG);
	 }

	private void webStartApp() {
		// The URL has to be stored before gotosite reads it, so these three steps must keep this
		// order.
		MyURL = Settings.tabURL;
        gotosite();
        goBackToResults();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the MAIN_ACTIVITY request code closes this activity; results for any other code are
		// ignored.
		switch (requestCode)
		{
			case MAIN_ACTIVITY:
			{
				finish();
				break;
			}
		}
	}
	
    /**
     * Makes links open inside the same WebView: each requested URL is loaded into the view, and
     * returning true stops the system from handling it.
     */
    private class OnFinishListener extends WebViewClient {
		@Override 
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
         }

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url)
		{
			view.loadUrl(url);
			return true;
		}
    }
}

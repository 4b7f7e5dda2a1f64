/*
 * Shows a splash image, sets up shared singletons (database, identifier, language, lottery data,
 * analytics), then checks connectivity. When online, a background thread fetches the app config
 * and, when it asks for one, a custom bitmap; afterwards a 500 ms timer launches
 * MainTabbedActivity. When offline, a dialog's continue button starts the same timer. The splash
 * finishes itself once the main activity returns, or at once if started with EXIT set to true.
 */
package net.jalratia.eurojackpot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.widget.ImageView;

import com.jalranix.common.AnalyticsTracker;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;
import com.jalranix.database.DatabaseFacade;
import com.jalranix.identification.Identifier;
import com.jalranix.json.AppConfig;
import com.jalranix.languages.MyLanguage;

public class SplashActivity extends Activity {

	private static final int MAIN_ACTIVITY = 1;
	private ImageView imageSplash;
	private String textToEncrypt = "block";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getBooleanExtra gives false when the extra is absent, so a normal launch takes the else
		// branch.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
		} else {
			// requestWindowFeature has to be called before setContentView, or Android throws an
			// exception.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(R.layout.splash);

			DatabaseFacade.instance(this);
			new Identifier(this);
			MyLanguage.initialise();
			Lottery.initialise();
			// doLoadSplash finds image_splash_screen, so it depends on setContentView above having
			// run.
			doLoadSplash();

			// configure and load tracker object
			AnalyticsTracker.initialise(this);

			if (isOnline()) {
				connectypoo();
			} else {
				// Offline, nothing is fetched and the app only moves on when the user presses
				// continue.
				AlertDialog updateAlert = new AlertDialog.Builder(this).create();
				updateAlert.setTitle(getString(R.string.msg_no_internet_head));
				updateAlert.setMessage(getString(R.string.box_no_internet));
				updateAlert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.msg_continue),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								doLaunchTimer();
							}
						});

				updateAlert.show();

			}

		}
	}

	private void connectypoo() {
		// Lifts StrictMode checks for the current thread, which here is the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// The config and the ad image come in off the main thread, so a slow network does not
		// hold the splash; the timer starts once they are in.
		new Thread(new Runnable() {
			public void run() {
				try {

					AppConfig.fetchconfig();
					// custom_state and custom_source are read after fetchconfig returns; a
					// custom_state of 1 loads the bitmap into Settings.custom_drawable.
					if (Settings.custom_state == 1) {
						Settings.custom_drawable = new BitmapDrawable(com.jalranix.common.Bitmapper.loadBitmap(Settings.custom_source));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						doLaunchTimer();
					}
				});
			}
		}).start();
	}

	private void doLaunchTimer() {
		// Both callers run on the UI thread, so this Handler posts to it and runOnUiThread then
		// calls doStartApp directly, 500 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						doStartApp();

					}
				});

			}
		}, 500);
	}

	boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// netInfo is null when no network is active; a link still connecting counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	private void doLoadSplash() {

		imageSplash = (ImageView) this.findViewById(R.id.image_splash_screen);

		Drawable header = this.getResources().getDrawable(R.drawable.splash_screen);

		imageSplash.setImageDrawable(header);

	}

	private void doStartApp() {
		Intent mainActivity = new Intent(this, MainTabbedActivity.class);
		// Started for a result so that onActivityResult can match MAIN_ACTIVITY and close the
		// splash.
		startActivityForResult(mainActivity, MAIN_ACTIVITY);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Close the splash screen once the main activity has returned
		if (requestCode == MAIN_ACTIVITY)
			finish();
	}

}

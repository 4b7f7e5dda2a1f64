/*
 * Draws random lottery numbers for the first configured lottery and shows them as a ball row, with
 * optional ticket and casino banners underneath. A draw starts from the generate button or a phone
 * shake. With audio on, a "being generated" message shows while a random sound plays, and the
 * SoundManager stop listener draws the numbers when it ends. With audio off, the numbers are drawn
 * at once. The page number and ball set are written to static SettingsHandler fields in onStop and
 * read back when the activity is built, so a recreated activity shows the same numbers. The shake
 * listener is started by initpage and stopped in onPause and onStop, and shakeron records whether
 * it is running.
 */
package net.jalratia.eurojackpot;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.jalranix.common.AnalyticsTracker;
import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.Ball;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;
import com.jalranix.controls.ShakeListener;
import com.jalranix.controls.SoundManager;
import com.jalranix.database.DB;
import com.jalranix.languages.MyLanguage;
import com.jalranix.views.BallRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class GeneratorActivity extends Activity {

	/**
	 * Copied from the static store when the activity is built and written back in onStop.
	 */
	private int CURRENT_PAGE = SettingsHandler.CURRENT_GENERATOR_PAGE;
	private TextView generateButton;
	/**
	 * Used only to pick the sound in selectsounds; generateBallRow creates its own Random.
	 */
	private final Random rand = new Random();
	/**
	 * True while MyShake is registered, so initpage and onResume do not start a second listener.
	 */
	private boolean shakeron;
	private ShakeListener MyShake;
	private SoundManager mSoundManager;
	
	private LinearLayout buttonMute;
	private LinearLayout generatedBalls;
	private LinearLayout casinoBanner;
	private LinearLayout buttonBack;
	
	private TextView generatorYRN;
	private TextView generatorShake;
	private TextView generatorTitle;
	private TextView theCasinoText;
	private TextView theTicketText;
	
	private boolean audioon = true;
	private int screenWidth;
	private float scale;
	private float messagefontsize;
	
	/**
	 * Null on the very first run; otherwise holds the set saved by the last onStop.
	 */
	private List <Ball> genbls = SettingsHandler.CURRENT_GENERATOR_BALLSET;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.generator);
        
        theCasinoText = new TextView(this);
        theTicketText = new TextView(this);
        
        // setupscreen must run first, because it sets screenWidth, scale and the view fields that
        // the later steps use. checkTickets runs before checkCasino, so the ticket banner sits
        // above the casino banner.
        setupscreen();
        setupbuttons();
        setupSoundandShake();
        initMuteButton();
        checkTickets();
        checkCasino();
        if (genbls == null) generateBallRow(); // called on a first start; later ones show the stored set
        initpage();
	}
	
	private void closeapp(){
	    // Brings up SplashActivity with CLEAR_TOP, which removes any activities above an existing
	    // SplashActivity in the task, and passes EXIT as true.
	    Intent in = new Intent(this, SplashActivity.class);
	    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    in.putExtra("EXIT", true);
	    startActivity(in);
	    
	}
	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

	     	boolean handled = false;
	     	if (keyCode == KeyEvent.KEYCODE_BACK) {
	     		handled = true;
	     	}
	    	 
	    
	     	return handled;
	 }

	 @Override	
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		    
		 	// Back only starts closeapp on release, and the method still returns false, so the key
		 	// is not reported as handled.
		 	if (keyCode == KeyEvent.KEYCODE_BACK)
		     {
		      	closeapp();
		      	
		     }
		    

		    return false;
	 }

	
	
	
	 private void initBackButton() {
		 // Hides the back button that MainTabbedActivity shares through a static field, since this
		 // page has nothing to go back to.
		 MainTabbedActivity.buttonBack.setVisibility(View.INVISIBLE);
	 }
	 private void initMuteButton() {
	        // The view with id res_button_reload serves as the mute toggle. Each tap flips
	        // audioon, saves it through DB and updates the icon.
	        buttonMute = (LinearLayout) findViewById(R.id.res_button_reload);
	        buttonMute.setOnClickListener(new View.OnClickListener() {
	            @Override
				public void onClick(View v) {
	            	audioon = !(audioon);
	            	DB.saveAudio(audioon);
	            	muteit();
	            }
	        });
	        // The stored setting is read after the listener is attached, so the icon matches the
	        // saved state from the start.
	        audioon = DB.fetchAudio();
	        muteit();
	    }
	    
	 private void setupbuttons() {    
			generateButton = (TextView) findViewById(R.id.gengenerate);
			// The button is 70% of the screen width wide and 15% high.
			generateButton.setLayoutParams(new  LinearLayout.LayoutParams((int) (screenWidth * .7f),(int) (screenWidth * .15f)));
			generateButton.setText(getString(R.string.btn_generate));
			
			// Converts 6% of the width from pixels to dp-sized text. For example, 1080 px at
			// density 3 gives 64.8 / 3 = 21.6, cut to 21.
			float buttonfontsize = (int) ( ((screenWidth * .06f) / scale));
			generateButton.setTextSize(buttonfontsize);
			
	        generateButton.setOnClickListener(new View.OnClickListener() {

	            @Override
				public void onClick(View view) {
					shakeit();
	            }

	        });
	        
	 }
	 
	 
	 private void resetLanguage() {
		   generateButton.setText(getString(R.string.btn_generate));
		   
		   String bannerText =  getString(R.string.button_play);
		   // Sizes the text to the screen width by its character count. screenWidth / length is
		   // integer division: 1080 / 13 = 83, and 83 / 3 = 27.67. The string must not be empty,
		   // or the integer division by zero throws.
		   float tickerFontSize = screenWidth/(bannerText.length())/scale;
		   theCasinoText.setTextSize(tickerFontSize);
		   theCasinoText.setText(bannerText);	
		
		   String TicText = getString(R.string.tck_buy_tickets);
		   float ticketFontSize = screenWidth/(TicText.length())/scale;
		   theTicketText.setTextSize(ticketFontSize);
		   theTicketText.setTextColor(Color.argb(255,0,0,0));
		   theTicketText.setText(TicText);	
		
		    generatorShake.setText(getString(R.string.msg_shake_for_generate));
		}
		
	    private void generateBallRow() {
	    	// The selectable counts are the value ranges (1..pbr and 1..sbr), while noofp and
	    	// noofs are how many balls to draw. Each draw loop repeats until it has enough
	    	// distinct values, so it only ends if noofp <= pbr and noofs <= sbr.
	    	int pbr = Lottery.MyLotto[0].getNumberofSelectablePrimaryBalls();
	    	int sbr = Lottery.MyLotto[0].getNumberofSelectableSecondaryBalls();
	    	int noofp = Lottery.MyLotto[0].getNumberofPrimaryBalls();
	    	int noofs = Lottery.MyLotto[0].getNumberofSecondaryBalls();
	    	boolean addit;
	    	
	    	
	    	genbls = new ArrayList <Ball>();
	    	 
	    			Random randomGenerator = new Random();
	    			while (genbls.size()< noofp) {
	    				// nextInt(pbr) + 1 gives 1..pbr. A repeated value is thrown away and drawn
	    				// again. For example, with pbr 50 and noofp 5 the loop runs until five
	    				// different values are held.
	    				Ball   tmp = (new Ball(1, 0,randomGenerator.nextInt(pbr)+1));

	    				addit = true;

	    				for(Ball chk : genbls){
	    					if (tmp.value==chk.value) {addit=false;}
	    				}
	    				if (addit) {
	    					genbls.add(tmp);
	    				}
	    			}	

	    			// Secondary balls are drawn only when sbr > 0, even if noofs is larger than
	    			// zero.
	    			if (sbr>0) {
	    			while (genbls.size()< (noofp + noofs)) {
	    				Ball   tmp = (new Ball(Lottery.MyLotto[0].getIDofSecondaryBalls(), 0, randomGenerator.nextInt(sbr)+1));

	    				addit = true;
	    				
	    				for(Ball chk : genbls){
	    					// A secondary ball is rejected only if a ball with the same id already
	    					// has that value, so it may share a value with a primary ball whose id
	    					// differs.
	    					if ((tmp.value==chk.value) && (tmp.id==chk.id)) {addit=false;}
	    				}
	    				if (addit) {
	    					genbls.add(tmp);
	    				}
	    			}	
	    			}
	    	 
	    	// genbls now holds noofp primaries followed by the secondaries, and the row is redrawn
	    	// from it.
	    	showballs();
	    	
	       }
	    
	    private void showballs() {
	    	// Clears the row first, so the new BallRow replaces the old one, or the "being
	    	// generated" message, instead of being added next to it.
	    	generatedBalls.removeAllViews();
	    	generatedBalls.addView(new BallRow(this, 0.95f, genbls));
	    }
	    
	    private void muteit() {
	    	if (audioon) {
	    		buttonMute.setBackgroundResource(R.drawable.mute_off);
	    	} else {
	    		buttonMute.setBackgroundResource(R.drawable.mute_on);
	    	}
	    }
	    
	    void initpage() {
	    	// initpage runs from onCreate and again from onResume. The flag stops a second shake
	    	// listener from being created.
	    	if (!shakeron) {
	    		startshaker();
	    	}
	    	resetLanguage();
	    	generate();
	    	showballs();
	    	// The banner area is hidden only when both the casino and ticket features are off.
	    	if (!Settings.casino_state && !Lottery.MyLotto[0].canTicket) {
	    		casinoBanner.setVisibility(View.GONE);
	    	} else {
	    		casinoBanner.setVisibility(View.VISIBLE);
	    	}
	    }
	    
	    private void checkCasino() {

	    	if (Settings.casino_state) {
	    		theCasinoText.setGravity(Gravity.CENTER);
	    		theCasinoText.setBackgroundResource(R.drawable.button_play);
	    		String bannerText =  getString(R.string.button_play);
	    		float tickerFontSize = screenWidth/(bannerText.length())/scale;
	    		theCasinoText.setTextSize(tickerFontSize);
	    		theCasinoText.setTextColor(Color.WHITE);
	    		theCasinoText.setText(bannerText);						
	    		theCasinoText.setOnClickListener(new View.OnClickListener(){          	

					@Override
					public void onClick(View v) {

							goToCasino();
					}
	    		});
	    		
		    	// The banner is width / 3.6 px high and 95% of the width wide; for 1080 px that is
		    	// 300 by 1026. A 15 dp empty spacer follows it.
		    	int tickheight = (int) (getResources().getDisplayMetrics().widthPixels/3.6f);
		    	casinoBanner.addView(theCasinoText, (int) (getResources().getDisplayMetrics().widthPixels*.95), tickheight);
		    	casinoBanner.addView(new LinearLayout(this),  LinearLayout.LayoutParams.MATCH_PARENT,  (int) (15 * this.getResources().getDisplayMetrics().density));

	    	}

	    }
	    
	    private void checkTickets() {
	    	
	    	if (Lottery.MyLotto[0].canTicket) {
	    		theTicketText.setGravity(Gravity.CENTER);
	    		String bannerText =  getString(R.string.tck_buy_tickets);
	    		float tickerFontSize = screenWidth/(bannerText.length())/scale;
	    		theTicketText.setTextSize(tickerFontSize);
	    		theTicketText.setTextColor(Color.argb(255, 0, 0, 255));
	    		theTicketText.setTypeface(null, Typeface.BOLD);
	    		theTicketText.setText(bannerText);	 

	    		LinearLayout theTicketThing = new LinearLayout(this);
	    		theTicketThing.setGravity(Gravity.CENTER);
	    		theTicketThing.setOrientation(LinearLayout.HORIZONTAL);
	    		theTicketThing.setBackgroundResource(R.drawable.yellowback);
	    		theTicketThing.addView(theTicketText);
	    		theTicketThing.setOnClickListener(new View.OnClickListener(){ 
					@Override
					public void onClick(View v) {
						buyTickets(0);
					}
	    		});
	    		// The ticket bar is 95% of the width divided by 6 high; for 1080 px that is 171
	    		// px. The layout is set to vertical so the bars stack.
	    		int tickheight = (int) (getResources().getDisplayMetrics().widthPixels*.95/6);
	    		casinoBanner.setOrientation(LinearLayout.VERTICAL);
	    		casinoBanner.addView(theTicketThing, (int) (getResources().getDisplayMetrics().widthPixels*.95), tickheight);
	    		casinoBanner.addView(new LinearLayout(this),  LinearLayout.LayoutParams.MATCH_PARENT,  (int) (10 * this.getResources().getDisplayMetrics().density));
	    	}

	    }

	 private void buyTickets(int thechosenlotto) {
		 AnalyticsTracker.buttonpush("Buy_Tickets");
		 // Opens the ticket link of the chosen lottery entry in the browser after logging the
		 // button push.
		 Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Lottery.MyLotto[thechosenlotto].ticketURL)); 
		 startActivity(viewIntent);
	 }
	 
	 private void goToCasino() {
		 Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.casino_url)); 
		 startActivity(viewIntent);
		 
	 }

	    private void generate() {
			generatorTitle.setText(getString(R.string.hdr_random_ticket_gen));
			generatorYRN.setText(getString(R.string.your_chosen_numbers));
	    }
	    
	    private void setupscreen() {
	        
	        screenWidth = getResources().getDisplayMetrics().widthPixels;
	        scale	= getResources().getDisplayMetrics().density;
	        // Title text is width / 15 converted to dp: 1080 / 15 = 72, divided by density 3 gives
	        // 24. Message text is width / 25: 43.2 / 3 = 14.4.
	        float titlefontsize = (screenWidth/15.0f)/scale;

	        
	        generatedBalls = (LinearLayout) this.findViewById(R.id.genballrow);	
	       
	        casinoBanner = (LinearLayout) this.findViewById(R.id.gencasinobanner);	
	       
			generatorTitle = (TextView) this.findViewById(R.id.generatortitle);
			
			messagefontsize = (screenWidth/25.0f)/scale;
			generatorYRN = (TextView) this.findViewById(R.id.genyourrandomnumbersare);
			
			generatorShake = (TextView) this.findViewById(R.id.genshaketogenerate);
			generatorShake.setText(getString(R.string.msg_shake_for_generate));
			
			generatorTitle.setTextSize(titlefontsize);
			generatorYRN.setTextSize(messagefontsize);
			generatorShake.setTextSize(messagefontsize);
	        
	        
	    }
	    
	    

	    
    void setupSoundandShake(){
        mSoundManager = new SoundManager();
        mSoundManager.initSounds(this);
        // Registers roll as sound 1. The stop listener draws new numbers when a sound finishes,
        // but only while SoundManager.playable is true.
        mSoundManager.addSound(1, R.raw.roll);
        mSoundManager.setOnStopListener(new SoundManager.OnStopListener() {
            
            @Override
            public void onStop() {
            	if (SoundManager.playable) {
            	    generateBallRow();
                }
            }
        });
    }
	    
    private void shakeit() {
  	    	if (audioon) {
  	    		AnalyticsTracker.buttonpush("Generator_Audio_ON");
  	    		// When audio is on and SoundManager.playable is false, the press does nothing, so
  	    		// no new draw starts.
  	    		if (SoundManager.playable) {
  	    			showBeingGenerated();
  	    			SoundManager.play(this, selectsounds());
  	    		}
  	    	} else {
  	    		AnalyticsTracker.buttonpush("Generator_Audio_OFF");
  	    		generateBallRow();
  	    	}
    }
    
	private void showBeingGenerated() {
		generatedBalls.removeAllViews();
		generatedBalls.addView(new BallRow(this, "", 0.95f, messagefontsize, getString(R.string.msg_being_generated)));
	}
	private int selectsounds(){
	// rc falls in 1..10, and each value has a case, so each of the ten sounds has a 1 in 10
	// chance.
	int rc = (rand.nextInt(10) + 1);
	int returnit = R.raw.roll;
	
	switch (rc) {
	case 1: returnit = R.raw.arrow;
			break;
	case 2: returnit = R.raw.boing;
			break;
	case 3: returnit = R.raw.bowling;
			break;
	case 4: returnit = R.raw.burp;
			break;
	case 5: returnit = R.raw.cash;
			break;
	case 6: returnit = R.raw.fart;
			break;
	case 7: returnit = R.raw.honk;
			break;
	case 8: returnit = R.raw.machine;
			break;
	case 9: returnit = R.raw.punch;
			break;
	case 10: returnit = R.raw.ray;
			break;
	}
	return returnit;
	}
	
	 private void startshaker() {
		  MyShake = new ShakeListener((SensorManager) getSystemService(SENSOR_SERVICE));
	      // Shakes weaker than this threshold are ignored. A shake only triggers a draw while
	      // SoundManager.playable is true.
	      MyShake.setForceThreshHold(1.9);
	      MyShake.setOnShakeListener(new ShakeListener.OnShakeListener() {
	          @Override
	          public void onShake() {
	          	if (SoundManager.playable) {
						shakeit();
	          	}
	          }
	      });
	      shakeron = true;
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// The chosen language's locale is applied to the resources before initpage, so the
		// getString calls that follow return texts in that language.
		Locale.setDefault(MyLanguage.currentLanguage.myLocale);
		Configuration config = new Configuration();
		config.locale = MyLanguage.currentLanguage.myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	 
		 
		 
		
		
		 SettingsHandler.Setit(0,1,0);
		
		 initBackButton();
		 
		 initpage();
		 if (CURRENT_PAGE==2) {
			 if (!shakeron) {
				 startshaker();
			 }
		 }
		 if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStart(this);}
		 
	}
	 
	@Override
	 public void onStart() {
		 super.onStart();
		 if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStart(this);}
	 }
	 
	@Override
	 protected void onPause() {
		// Stopping the listener and clearing the flag lets onResume register a new one.
		if (shakeron) {MyShake.stoplistener();}
		shakeron = false;
		if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStop(this);}
		 super.onPause();
	 }
  
	@Override
	protected void onStop(){
		
	   if (shakeron) {MyShake.stoplistener();}
	   shakeron = false;
	   // Saving the page and ball set here lets the next onCreate show these numbers instead of
	   // drawing new ones.
	   SettingsHandler.CURRENT_GENERATOR_PAGE = CURRENT_PAGE;
	   SettingsHandler.CURRENT_GENERATOR_BALLSET = genbls;
	   if (AnalyticsTracker.trackit) {EasyTracker.getInstance().activityStop(this);}
	   super.onStop();
	   
	}
    
    

	
	    

}

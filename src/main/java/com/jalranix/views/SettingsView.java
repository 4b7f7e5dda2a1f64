/*
 * Builds a language picker: a header, a vertical scroll of flag tiles laid out two per row, and an
 * OK button. The constructor creates the scroll containers and the confirm button once, then
 * OpenSettings fills the view. Tapping a tile calls SetLang, which changes the language and runs
 * OpenSettings again, so every label is rebuilt under the new locale. The confirm button is public
 * and gets no listener here, so its action comes from the code that holds this view.
 */
package com.jalranix.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalranix.languages.MyLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class SettingsView extends LinearLayout {

	public static final int MAIN_ACTIVITY = 1;	
	private final Context theCtx;
	private int screenWidth;
	private int boxsize;

	private ImageButton buttonBack;

	private ScrollView theunderscroll; 

	private LinearLayout themainscroll;
		
	public static MyLanguage selLang;

	private TextView myText;
	
	private Drawable theboxbg;

	private String currentLanguage = "English"; // Default Language

	private int numberOfLanguages = 2;

	private int lanSelectText;

	private boolean firstrun = false;

	private long lastclick = System.currentTimeMillis();  

	public Button confirm;
	
	private int currentlang = MyLanguage.currentLanguage.languageID;

	public SettingsView(Context c){
		super(c);
		theCtx = c;
		screenWidth = c.getResources().getDisplayMetrics().widthPixels;
		boxsize = screenWidth / 3;
		
		setGravity(Gravity.CENTER);		
		setOrientation(LinearLayout.VERTICAL);	
		setPadding(5,0,5,0);	
		
		theunderscroll = new ScrollView(theCtx);
		theunderscroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		themainscroll = new LinearLayout(theCtx);
		themainscroll.setOrientation(LinearLayout.VERTICAL);
		
		selLang = MyLanguage.currentLanguage;
		
		confirm = new Button(theCtx);

		OpenSettings();			
	}
	
	/**
	 * Lays the collected tiles side by side in one horizontal row and adds that row, at full
	 * screen width, to the scroll content. Each tile is half the screen width, and an extra empty
	 * layout goes in before the second tile.
	 */
	private void addLine(List<LinearLayout> theSelector){
		
		LinearLayout tmpline;
			
		tmpline = new LinearLayout(theCtx);
		tmpline.setOrientation(LinearLayout.HORIZONTAL);
		tmpline.setGravity(Gravity.CENTER);
		
		int swidth = theCtx.getResources().getDisplayMetrics().widthPixels;
		
		int cnt = 0;
		for(LinearLayout ll : theSelector){
			if(cnt == 1){
				LinearLayout tempcnt = new LinearLayout(theCtx);
				tmpline.addView(tempcnt,swidth-swidth*2,LayoutParams.WRAP_CONTENT);
			}
			tmpline.addView(ll,swidth/2,LayoutParams.WRAP_CONTENT);
			cnt++;
		}
		
		themainscroll.addView(tmpline,swidth,LayoutParams.WRAP_CONTENT);	
	}
	
	/**
	 * Adds an empty 20 dp gap below a row, which is 60 px at density 3.0.
	 */
	private void giveMeABreak(){
		float scale = theCtx.getResources().getDisplayMetrics().density;
		LinearLayout spaceline = new LinearLayout(theCtx);
		themainscroll.addView(spaceline,LayoutParams.MATCH_PARENT,(int)(scale * 20));
	}

	@SuppressWarnings("deprecation")
	private void OpenSettings(){
		
		this.removeAllViews();
		
		//set th locale according to saved language stamp
		Locale.setDefault(MyLanguage.currentLanguage.myLocale);
		// The chosen locale must be pushed into the resources before the getString calls below, so
		// the header and OK text come out in the selected language.
		Configuration config = new Configuration();
		config.locale = MyLanguage.currentLanguage.myLocale;
		theCtx.getResources().updateConfiguration(config, theCtx.getResources().getDisplayMetrics());

		//Screen dimensions
		final int swidth = theCtx.getResources().getDisplayMetrics().widthPixels;  
		int sheight = theCtx.getResources().getDisplayMetrics().heightPixels;
				
		// Sizes follow the screen. For 1080 x 1920 px at density 3.0, the header is 192 px high
		// and the scroll gets 1920 - 480 = 1440 px. Each flag is 360 x 399 px, and the font is 360
		// / 8 = 45, then 45 / 3.0 = 15 sp.
		int headheight = sheight/10;
		
		float scale = theCtx.getResources().getDisplayMetrics().density; // convert screen dimensions accroding to pixel density ratio

		int flagwidth = (int)(swidth/3.0f);

		float fontsize = flagwidth/8/scale;

		myText = new TextView(theCtx);
		myText.setPadding(20, 0, 20, 0);
		myText.setTextSize(fontsize );
		myText.setTextColor(Color.WHITE);
		myText.setGravity(Gravity.CENTER);
		myText.setText(theCtx.getString(R.string.select_language));
		addView(myText,LayoutParams.MATCH_PARENT,headheight);

		//global scroll for all the flag rows
		theunderscroll.removeAllViews();
		// Together with the line above, this empties both containers from the last build. The
		// ScrollView must lose its old child before themainscroll is added again, since a view
		// that still has a parent can't be added.
		themainscroll.removeAllViews();
			
		// the main layout
		addView(theunderscroll,LayoutParams.MATCH_PARENT,sheight-(int)(2.5f * headheight));
		theunderscroll.addView(themainscroll,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		//main flag buffer width
		int myBuffer = (int)(scale * 5);						
		
		//go through the languages to build the list of selectable buttons
		List<LinearLayout> theSelector = new ArrayList<LinearLayout>();
		
		for(final MyLanguage theLan : MyLanguage.theLanguages){

			LinearLayout tmpsel = new LinearLayout(theCtx);
			tmpsel.setOrientation(LinearLayout.VERTICAL);
			tmpsel.setGravity(Gravity.CENTER);
			tmpsel.addView(new Buffer(theCtx, myBuffer)); // add the small buffer to the top

			//flag image box
			LinearLayout tmpflag = new LinearLayout(theCtx);
			tmpflag.setOrientation(LinearLayout.VERTICAL);
			tmpflag.setGravity(Gravity.CENTER);

			tmpflag.setBackgroundResource(theLan.flagresourceID);

			// These are copied to final locals so the click listener can capture the ID and name
			// of this tile's language.
			final int lanint = theLan.languageID;			
			final String lanstring = theLan.languageName;
			
			//listener for the language changes
			tmpsel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					SetLang(lanint,lanstring);
				}
			});
			
			TextView tempnm = new TextView(theCtx); // name of the language
			tempnm.setTypeface(null, Typeface.BOLD);
			tempnm.setGravity(Gravity.CENTER_HORIZONTAL);

			tempnm.setTextSize(fontsize);
			tempnm.setText(lanstring);

			tmpsel.addView(tmpflag,flagwidth, (int)(flagwidth * 1.11f));

			tmpsel.addView(tempnm,flagwidth,LayoutParams.WRAP_CONTENT);
			tmpsel.addView(new Buffer(theCtx,myBuffer));			

			//add color to the current selection
			if(lanint == MyLanguage.currentLanguage.languageID){
				tmpsel.setBackgroundResource(R.drawable.yellowback);
			}

			theSelector.add(tmpsel);
			
			// Two tiles fill a row, so they are flushed as a row and the list is emptied for the
			// next one.
			if(theSelector.size() == 2){
				addLine(theSelector);
				giveMeABreak();
				theSelector.clear();
			}				

		}
		
		// With an odd number of languages the last tile is left over and gets a row of its own.
		if(theSelector.size() == 1){
			addLine(theSelector);
			giveMeABreak();
			theSelector.clear();
		}
		
		confirm.setText(theCtx.getString(R.string.button_ok));
		// A 10 dp spacer goes below the scroll, followed by the OK button at half the screen
		// width.
		addView(new LinearLayout(theCtx),LayoutParams.MATCH_PARENT,(int)(10*scale));
		addView(confirm,swidth/2,LayoutParams.WRAP_CONTENT);
		
	}

	/**
	 * Called from each tile's listener; OpenSettings then rebuilds everything, header included.
	 */
	public void SetLang(int ID,String lname){
		MyLanguage.changeLocale(ID);
		OpenSettings();
	}
}

/*
 * Builds the headline result row. It inflates the initialballrow layout and sizes the date box,
 * ball strip, ticker bar and button from the screen width. It then fills in the draw date and one
 * BallContainer per drawn ball, and prepares the ticker text. Each advanceticker call switches the
 * ticker between time left and next jackpot, and each flipticket call switches the ticket label
 * colour. Every per-lottery value comes from Lottery.MyLotto indexed by the result's lotto number.
 */
package com.jalranix.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalranix.common.DateFunctions;
import com.jalranix.common.Prizes;
import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.DateContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.ResultContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.jalratia.eurojackpot.R;

public class InitialBallRow extends LinearLayout {

	
	private final Context context;
	private final LayoutInflater myInflater;
	
	private final LinearLayout TheLayout; 
	public  List<BallContainer> ballList = new ArrayList<BallContainer>();
	private final TextView touch;
	private final TextView title;
	private final LinearLayout dateContainer;
	private final TextView dDay;
	private final TextView dDate;
	private final TextView dMonth;
	private final TextView  ticker;
	public final TextView tickets;
	private final DateContainer myDC;
	private final int myBallWidth; 
	private final LinearLayout ballRow;
	private final RelativeLayout fullBallRow;
	public final LinearLayout fullBallRowMask;
	public final LinearLayout moreResults;
	private final LinearLayout tickerBar; 
		
	private boolean iswhite = true;
	private boolean showtimeleft;
	/**
	 * Absolute draw time copied from the lottery entry. gettimeleft subtracts the current epoch
	 * time from it and treats zero or less as unknown.
	 */
	private final long timetilnext; // in millis
	
	private String jackpot;  

	
	public InitialBallRow(Context c, ResultContainer rC)
	{
		super(c);
		context = c;
		myInflater = LayoutInflater.from(c);
	   	TheLayout = (LinearLayout) myInflater.inflate(R.layout.initialballrow, null);
	   	title = (TextView) TheLayout.findViewById(R.id.lottoname);
	   	touch = (TextView) TheLayout.findViewById(R.id.touchforinfo);
	  	dateContainer = (LinearLayout) TheLayout.findViewById(R.id.datecontainer);
	   	dDay = (TextView) TheLayout.findViewById(R.id.dateday);
	   	dDate = (TextView) TheLayout.findViewById(R.id.datedate);
	   	dMonth = (TextView) TheLayout.findViewById(R.id.datemonth);
	   	ticker = (TextView) TheLayout.findViewById(R.id.mainticker);
	   	tickets = (TextView) TheLayout.findViewById(R.id.buytickets);
	   	ballRow = (LinearLayout) TheLayout.findViewById(R.id.ballrow);
	   	fullBallRow = (RelativeLayout) TheLayout.findViewById(R.id.fullballrow);
	   	fullBallRowMask = (LinearLayout) TheLayout.findViewById(R.id.fullballrowmask);
	   	moreResults = (LinearLayout) TheLayout.findViewById(R.id.moreButton);
	   	tickerBar = (LinearLayout) TheLayout.findViewById(R.id.tickerbar);
	   	
	   	float scale = c.getResources().getDisplayMetrics().density;
	   	
	   	int screenWidth = c.getResources().getDisplayMetrics().widthPixels;
	   	// All sizes derive from the screen width. On a 1080 px screen the row is 453 px tall and
	   	// the button is 378 × 105 px.
	   	int mainHeight = (int) (screenWidth * .42f);
	   	int morewidth = (int) (screenWidth * .35f);
	   	int moreheight = (int) (morewidth * .28f); 
	   	
	   	TheLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, mainHeight));
	   	tickerBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int)(mainHeight * .15f)));
	   	
	   	moreResults.setLayoutParams(new LinearLayout.LayoutParams(morewidth, moreheight));
	   	
	   	// Dividing pixels by density turns them into density units: half the button height, e.g.
	   	// 52.5 / 3 = 17.5 at density 3.
	   	float titlefont = ((moreheight / 2.0f) / scale);
	   	title.setTextSize(titlefont);
	   	
	   	int datewh = (int) (screenWidth * .20f);
	   	dateContainer.setLayoutParams(new LinearLayout.LayoutParams(datewh, datewh));
	   	
	   	// The date box is 20% of the width (216 px at 1080) and the ball strip is four date boxes
	   	// wide. Each ball gets 216 * 3.5 / 7 = 108 px.
	   	int ballrowwh = (int) (datewh * 4.0f);
	   	fullBallRow.setLayoutParams(new LinearLayout.LayoutParams(ballrowwh, datewh));
	   	
	   	myBallWidth = (int) (((datewh * 3.5f) / 7.0f));
	   		   
	   	// datewh / 8 is integer division before the float divide, so 216 gives 27 / 3 = 9 at
	   	// density 3. The date digits get 72 / 3 = 24.
	   	float dayfont = ((datewh / 8) / scale);
	   	float datefont = ((datewh / 3) / scale);
	   	dDay.setTextSize(dayfont);
	    dMonth.setTextSize(dayfont);
	   	dDate.setTypeface(null, Typeface.BOLD);
	   	dDate.setTextSize(datefont);
	   	
	   	touch.setTypeface(null, Typeface.BOLD);
	   	touch.setTextSize(dayfont);
	   	
	   	// The int cast truncates the size, e.g. 1080 * 0.6 / 20 / 3 = 10.8 becomes 10.
	   	float tickerfont = (int) (screenWidth * .60f / 20.0f / scale);
	   	// mightneed to limit this to something sensible
		ticker.setTextSize(tickerfont);
	   	tickets.setTextSize(tickerfont);
	   	
	   	myDC = DateFunctions.MyDateContainer(rC.date, c);
	   	
	   	dDay.setText(myDC.xday);
	   	dDate.setText(myDC.xdate);
	   	dMonth.setText(myDC.xmonth);
	   	
	   	// When the lottery can't sell tickets, the ticket label is removed and the ticker takes a
	   	// different background to fill its space.
	   	if (!Lottery.MyLotto[rC.lotto].canTicket) { tickets.setVisibility(View.GONE); ticker.setBackgroundResource(R.drawable.container_next_main_full); }
	   	
	   	for (Ball bl : rC.myBalls)
	   	{
	   		ballRow.addView(new BallContainer(c, bl.value, bl.id, myBallWidth, 0));
	   	}	 
	   	
	   	timetilnext = Lottery.MyLotto[rC.lotto].millstodraw;
	   	
	   	BigDecimal theJ = new BigDecimal(Lottery.MyLotto[rC.lotto].nextjackpot);
	   	// The font markup is rendered later by Html.fromHtml in advanceticker.
	   	jackpot = "<font color='yellow'>" + c.getString(R.string.tck_next_jackpot) + ": </font>" + Prizes.ConvertCurrency(theJ);
	   	
	   	// A next jackpot of zero shows the tbc string instead of a converted amount.
	   	if (Lottery.MyLotto[rC.lotto].nextjackpot == 0) { jackpot = "<font color='yellow'>" + c.getString(R.string.tck_next_jackpot) + ": </font> " + c.getString(R.string.tbc); }
	   	
	   	title.setText("LOTTO");
	   	
	   	// showtimeleft starts false, so this first call flips it and the ticker opens on the time
	   	// left.
	   	advanceticker();
	   	
	   	addView(TheLayout);
	}
	
	/**
	 * iswhite starts true, so the first call turns the ticket label yellow.
	 */
	public void flipticket()
	{	
		iswhite = !iswhite;
		
		if (iswhite) {
			
			tickets.setTextColor(Color.WHITE);
			
		} else {
			
			tickets.setTextColor(Color.YELLOW);
		}
		
	}
	
	public void advanceticker()
	{
		// Toggling before choosing the text makes successive calls alternate between time left and
		// jackpot.
		showtimeleft = !showtimeleft;
		
		String text = jackpot;
		
		if (showtimeleft) { text = "<font color='yellow'>Time Left: </font>" + gettimeleft(); }
		
		ticker.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
		
	}
	
	private String gettimeleft() {
		String theanswer = "";
		Date theDate = new Date();

		// Whole minutes from now until timetilnext.
		int thetimeleft = (int) (timetilnext - theDate.getTime()) / 60000;
	
		if (thetimeleft < 0) { theanswer = this.getResources().getString(R.string.tbc); }
		else
		{
			// Splits the minutes into days, hours and minutes by repeated remainders. For example,
			// 1565 minutes gives mymins 5, then 26 hours gives myhour 2, then mydays 1, producing
			// "1 day 2 hours 5 minutes" with the localised words.
			int mymins = (thetimeleft -
					(((thetimeleft / 60) * 60)));
	
			thetimeleft = (thetimeleft - mymins) / 60;
	
			int myhour = (thetimeleft -
					(((thetimeleft / 24) * 24)));
	
			thetimeleft = (thetimeleft - myhour) / 24;
	
			int mydays = thetimeleft;

			if (mydays > 0) {
				theanswer = theanswer + Integer.toString(mydays);
	
				if (mydays == 1) {
					theanswer = theanswer + " " + this.getResources().getString(R.string.tck_day) + " ";
				} else
					theanswer = theanswer + " " + this.getResources().getString(R.string.tck_days) + " ";				
			}
			
			// Hours are shown whenever any days remain, so exactly one day left reads "1 day 0
			// hours". Minutes are added only when nonzero, so with under one minute left the
			// result is an empty string.
			if (!(mydays == 0 && myhour == 0)) {
				theanswer = theanswer + myhour;
	
				if (myhour == 1) {
					theanswer = theanswer + " " + this.getResources().getString(R.string.tck_hour) + " ";
				} else
					theanswer = theanswer + " " + this.getResources().getString(R.string.tck_hours) + " ";
			}
	
			if (mymins > 0) {
				theanswer = theanswer + mymins;
	
				if (mymins == 1) {
					theanswer = theanswer + " " + this.getResources().getString(R.string.tck_minute);
				} else
					theanswer = theanswer + " " + this.getResources().getString(R.string.tck_minutes);
			}
			
		}

		// An unset draw time overrides any computed text with tbc.
		if (this.timetilnext <= 0) { theanswer = this.context.getString(R.string.tbc); }

		return theanswer;
	}
}

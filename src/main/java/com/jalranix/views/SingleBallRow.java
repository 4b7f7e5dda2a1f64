/*
 * Builds one result card by inflating the singleresult layout and filling its jackpot amount, its
 * draw label and a line about jackpot winners from a ResultContainer. BallRow and rafflelayout are
 * public, for the caller to fill. Text sizes scale with screen width.
 */
package com.jalranix.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.jalranix.common.Prizes;
import com.jalranix.containers.ResultContainer;

import java.math.BigDecimal;

import net.jalratia.eurojackpot.R;

public class SingleBallRow extends LinearLayout {

	public LinearLayout BallRow;

	public LinearLayout rafflelayout;

	public SingleBallRow(Context c, ResultContainer rC){

		super(c);

		LayoutInflater myInflater = LayoutInflater.from(c); 
		LinearLayout theLayout = (LinearLayout)myInflater.inflate(R.layout.singleresult,null);

		TextView jackpot = (TextView)theLayout.findViewById(R.id.jackpot);

		TextView jForDraw = (TextView)theLayout.findViewById(R.id.jackpotfordraw);
		TextView jWinners = (TextView)theLayout.findViewById(R.id.jackpotwinners);
		BallRow = (LinearLayout)theLayout.findViewById(R.id.resultbox);
		rafflelayout = (LinearLayout)theLayout.findViewById(R.id.rafflelayout);
		
		float scale = c.getResources().getDisplayMetrics().density; // convert screen dimensions accroding to pixel density ratio
		int screenWidth = c.getResources().getDisplayMetrics().widthPixels;

		// At 1080 px wide and density 3.0, the jackpot font is 108 / 3.0 = 36 sp. The two smaller
		// lines get 41 / 3.0, about 13.7 sp, because the widths divide as integers first.
		float jackpotfont = screenWidth / 10/ scale;
		jackpot.setTypeface(null, Typeface.BOLD);
		jackpot.setTextSize(jackpotfont);

		float tickerfont = screenWidth / 26/ scale;
		jForDraw.setTextSize(tickerfont);
		
		jWinners.setTextSize(tickerfont);

		//now do the settings on the data provided
		BigDecimal theJ = new BigDecimal(rC.getJackpot());
		String jackpotString;
		
		// A zero jackpot shows the tbc string instead of a formatted amount.
		if(theJ.equals(BigDecimal.ZERO)){
			jackpotString = c.getString(R.string.tbc);
		} else {
			jackpotString = Prizes.ConvertCurrency(theJ);
		}

		//set up the data for jackpot winners
		int theW = rC.getWinners();
		// Two or more winners read as the count followed by msg_jackpot, so 3 gives "3" plus that
		// text. Zero and one are replaced below.
		String JWString = theW + c.getString(R.string.msg_jackpot);
		
		if(theW == 0 ){
			//rollover situation here
			JWString = c.getString(R.string.msg_no_jackpot)+" <font color='red'>"+c.getString(R.string.msg_rollover)+" </font>";
		} else if (theW==1){
			JWString = c.getString(R.string.msg_1_jackpot);
		}

		// The text is parsed as HTML so that the font tag in the rollover text shows in red.
		jWinners.setText(Html.fromHtml(JWString), BufferType.SPANNABLE );

		//set up the data for the jackpot for this draw and the jackpot
		jForDraw.setText( c.getString(R.string.msg_this_jackpot));
		jackpot.setText(jackpotString);

		addView(theLayout,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	}



}

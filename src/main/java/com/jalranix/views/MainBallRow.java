/*
 * Builds a compact past-result row from the mainballrow layout. It shows the formatted draw date
 * as a bold title, one BallContainer per drawn ball, a draw-info caption and a jackpot-winners
 * line. The caption and winners fonts are fitted to 70% of the screen width. hidetouch later
 * removes the caption and the winners line together.
 */
package com.jalranix.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalranix.common.DateFunctions;
import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.ResultContainer;

import java.util.ArrayList;
import java.util.List;

import net.jalratia.eurojackpot.R;

public class MainBallRow extends LinearLayout {

	private final Context context;
	
	private final LayoutInflater myInflater;
	
	private final LinearLayout TheLayout; 
	public  List<BallContainer> ballList = new ArrayList<>();
	private final TextView touch;
	private final TextView jackpot;
	private final TextView title;
	private final int myBallWidth; 
	private final LinearLayout ballRow;
	private final RelativeLayout fullBallRow;
	public final LinearLayout fullBallRowMask;
	
	
	public MainBallRow(Context c, ResultContainer rC)
	{
		super(c);
		context = c;
		
		myInflater = LayoutInflater.from(c);
	   	TheLayout = (LinearLayout) myInflater.inflate(R.layout.mainballrow, null);
	   	title = (TextView) TheLayout.findViewById(R.id.lottoname);
	   	touch = (TextView) TheLayout.findViewById(R.id.touchforinfo);
	   	jackpot = (TextView) TheLayout.findViewById(R.id.jackpotwinners);
	   	ballRow = (LinearLayout) TheLayout.findViewById(R.id.ballrow);
	   	fullBallRow = (RelativeLayout) TheLayout.findViewById(R.id.fullballrow);
	   	fullBallRowMask = (LinearLayout) TheLayout.findViewById(R.id.fullballrowmask);
	   	
	   	float scale = c.getResources().getDisplayMetrics().density;
	   	
	   	int screenWidth = c.getResources().getDisplayMetrics().widthPixels;
	   	int datewh = (int) (screenWidth * .30f);
	   	// The title font is 30% of the width divided by 6, in density units: 1080 px at density 3
	   	// gives 324 / 6 / 3 = 18.
	   	float dayfont = ( (datewh / 6.0f) / scale);
	   	
	   	
	   	TheLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	   	
	   	int bottomwidth = (int) (screenWidth * .7f);
	   		   	
	  	
	   	title.setTextSize(dayfont);
	   	title.setTypeface(null, Typeface.BOLD);
	   	
	   	String theDate = DateFunctions.formatMyDate(rC.date, c);
	   	title.setText(theDate);
	   	int ballwh = (int) (screenWidth * .2f);
	   	// Each ball is 0.2 * 4.2 / 7 = 12% of the width, e.g. 129 px at 1080.
	   	myBallWidth = (int) (((ballwh * 4.2f) / 7.0f));
	   		   	
	   	
	   	String vdi = c.getString(R.string.msg_draw_info);
	   	int vdil = vdi.length();
	   	// Treating short captions as 10 characters caps how large the fitted font can get.
	   	if (vdil < 10) {vdil = 10; }
	   	
	   	// bottomwidth / vdil is integer division, and the result is then clamped to 10..12. A
	   	// 30-character caption on a 1080 px, density 3 screen gives 756 / 30 = 25, then 25 / 3 ≈
	   	// 8.3, which is raised to 10.
	   	float vdifont = ((bottomwidth / vdil) / scale);
	   	if (vdifont >= 12f) { vdifont = 12f; }
	   	if (vdifont < 10f) { vdifont = 10f; }
	   	
	   	touch.setText(vdi);
	   	touch.setTypeface(null, Typeface.BOLD);
	   	touch.setTextSize(vdifont);
	   	int touchwidth = (int)( screenWidth * .48f );
	   	touch.setLayoutParams(new LinearLayout.LayoutParams(touchwidth, (int)(scale * 25f) ));
	   	
	   	int theW = rC.getWinners();
	   	String JWString = theW + c.getString(R.string.msg_jackpot);
	   	// Zero and one winners use their own strings; any other count is prefixed to msg_jackpot.
	   	if (theW == 0) { JWString = c.getString(R.string.msg_no_jackpot); }
	   	else if (theW == 1) { JWString = c.getString(R.string.msg_1_jackpot); }
	   	
	   	// Unlike the caption, this size has no clamp, so a short string yields a large font.
	   	float jackfont = ((bottomwidth / JWString.length()) / scale);
	   	jackpot.setText(JWString);
	   	jackpot.setTextSize(jackfont);
	   	
	   	for (Ball bl : rC.myBalls)
	   	{
	   		ballRow.addView(new BallContainer(c, bl.value, bl.id, myBallWidth, 0));
	   	}	 
	   	
	  	addView(TheLayout);
	}
	
	public void hidetouch()
	{
		touch.setVisibility(View.GONE);
		jackpot.setVisibility(View.GONE);
	}
	
}

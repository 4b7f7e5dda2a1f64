/*
 * Shows the raffle numbers stored for one result, read through DB. With more than one number it
 * stacks a top cap, a heading, a box of three columns and a bottom cap. Otherwise it shows a
 * single bar with a label on the left and the number on the right. The row count set in the
 * constructor fixes both how the numbers split across columns and the height of the middle box.
 */
package com.jalranix.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalranix.database.DB;

import java.util.List;

import net.jalratia.eurojackpot.R;

class RaffleBox extends LinearLayout {

	private final Context thecontext;
	private final int rafflenumbers;
	private final int columnwidth;
	private final int columns = 3;
	private int rows = 1;
	private boolean multidraw = false;
	private int numbercounter = 0;
	
	public RaffleBox(Context context, int resultid)
	{
		super(context);
		thecontext = context;
		this.setOrientation(VERTICAL);
		rafflenumbers = DB.countRaffleNumbers(resultid);
		
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		
		// Each column gets width / 3.5, e.g. 308 px on a 1080 px screen.
		columnwidth = (int)(screenWidth / 3.5f );  
		
		this.setPadding(15,0,15,0);
		
		if (rafflenumbers > 1)
		{
			multidraw = true;
			// Ceiling division: 7 numbers give 7 / 3 = 2, and since 2 * 3 != 7, the result is 3
			// rows.
			rows = rafflenumbers / columns;
			if (rows * columns != rafflenumbers) { rows++; }			
		}
		
		if (multidraw)
		{
			LinearLayout theBox = new LinearLayout(context);
			theBox.setGravity(Gravity.CENTER);
			
			LinearLayout theTop = new LinearLayout(context);
			theTop.setBackgroundResource(R.drawable.millionaire_raffle_box_top);
			// The 18 px caps frame the middle box.
			addView(theTop,LayoutParams.MATCH_PARENT, 18);

			LinearLayout theHed = new LinearLayout(context);
			theHed.setBackgroundResource(R.drawable.millionaire_raffle_box_middle);
			theHed.setPadding(40, 0, 0, 0);
			theHed.addView(AddRaffle("MILLIONAIRE RAFFLE NUMBERS:",12,false),LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			addView(theHed,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

			theBox.setBackgroundResource(R.drawable.millionaire_raffle_box_middle);
			
			LinearLayout[] column = new LinearLayout[columns];
			
			for (int thec = 0; thec < columns; thec++) 
			{ column[thec] = new LinearLayout(context);
			  column[thec].setOrientation(LinearLayout.VERTICAL);
			  column[thec].setGravity(Gravity.CENTER_HORIZONTAL);
			}

			column[0].setPadding(10,0,0,0);
			
			int thecol = 0;
			
			List<String> theRaffles = DB.loadRafflesForResult(resultid);
			
			// Columns fill top to bottom, and a new column starts after rows entries, so 7 numbers
			// split 3, 3, 1. The list must hold no more than rows * 3 entries or thecol would pass
			// the last column.
			for (String raff : theRaffles)
			{
				column[thecol].addView(AddRaffle(raff, 14,true),LayoutParams.MATCH_PARENT,25);
				
				numbercounter++;
				
				if (numbercounter >= rows) 
				{ numbercounter = 0; thecol++; }
			}
			
			for (int thec = 0; thec < columns; thec++)
			{
				theBox.addView(new Buffer(context, 10, true));	
				theBox.addView(column[thec], columnwidth, LayoutParams.MATCH_PARENT);
			}
			
			// The height matches the 25 px each entry was given, e.g. 3 rows = 75 px.
			addView(theBox, LayoutParams.MATCH_PARENT, getmyheight());

			LinearLayout theBot = new LinearLayout(context);
			theBot.setBackgroundResource(R.drawable.millionaire_raffle_box_bottom);
			addView(theBot,LayoutParams.MATCH_PARENT, 18);
		}
		else
		{ 
			RelativeLayout theBox = new RelativeLayout(context);
			theBox.setGravity(Gravity.CENTER_VERTICAL);
			
			RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			
			rp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rp1.addRule(RelativeLayout.CENTER_VERTICAL);

			rp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			theBox.setBackgroundResource(R.drawable.millionaire_raffle_box_single);
			
			TextView tv1 = AddRaffle("MILLIONAIRE RAFFLE NUMBER:  ",10,true);
			tv1.setPadding(20, 0, 0, 0);
			theBox.addView(tv1,rp1);

			List<String> theRaffles = DB.loadRafflesForResult(resultid);
			
			
			// This branch reads the first entry, so the list needs at least one item. Values
			// shorter than 5 characters are shown as TBC.
			String raff = theRaffles.get(0);
			
			if (raff.length() < 5) raff = "TBC";
			
			TextView tv2 = AddRaffle(raff,16,true);
			tv2.setPadding(0, 0, 20, 0);
			theBox.addView(tv2,rp2);

			addView(theBox, LayoutParams.MATCH_PARENT, 40);
		}
	
	}
	
	
	/**
	 * Builds one centred black label at the given sp size, bold when isbold is set.
	 */
	private TextView AddRaffle(String theRaff, int thesize, boolean isbold)
	{
		TextView rf = new TextView(this.thecontext);
		rf.setText(theRaff);
		rf.setGravity(Gravity.CENTER);
		if (isbold) rf.setTypeface(null,Typeface.BOLD);
		rf.setTextColor(Color.BLACK);
		rf.setTextSize(thesize);
		
		return rf;
	}

	private int getmyheight() { return rows * 25; }
	
	
}

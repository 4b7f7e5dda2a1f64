package com.jalranix.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.jalratia.eurojackpot.R;

/**
 * A single row of up to three text columns (prize, winners, value), drawn 90% of the screen wide
 * and 8% of it high. Each constructor chooses which columns show and how the background looks.
 */
public class BreakdownRow extends LinearLayout
{

	// The Context of the Breakdown Row
	private final Context theContext;
	// The Layout for the (View)
	private final LinearLayout TheLayout;
	// The three text columns
	private final TextView[] theText = new TextView[3];
	// The  LayoutInflater
	private final LayoutInflater myInflater;
	// The divider for the width of the text
	private int divider = 18;

	public BreakdownRow(Context theCtx, String thePrize)
	{
		super(theCtx);
		// Set the Context
		theContext = theCtx;
		// Set the Gravity to be in the Centre
		setGravity(Gravity.CENTER);
		// The LayoutInflater that causes the Layout to be used
		myInflater = LayoutInflater.from(theCtx);
		// The Layout to be added
		TheLayout = (LinearLayout) myInflater.inflate(R.layout.breakdownrow,null);
		// Get the Screen Width in Pixels
		int screenWidth = theCtx.getResources().getDisplayMetrics().widthPixels;
		// Set the Font Scale for correcting the Text Size
		float scale = theCtx.getResources().getDisplayMetrics().density;
		// The cast truncates the size to a whole number of sp. Example: a 1080 px screen at
		// density 3 gives 1080*0.6/18 = 36 px, which is 12 sp. Every constructor uses the same
		// formula.
		float textfontsize = (int) ((((screenWidth*0.6f)/divider)/scale));
		
		theText[0] = (TextView) TheLayout.findViewById(R.id.breakdownrowprize);
		theText[1] = (TextView) TheLayout.findViewById(R.id.breakdownrowwinners);
		theText[2] = (TextView) TheLayout.findViewById(R.id.breakdownrowvalue);
		
		// Only the winners column stays visible, and here it carries the prize text.
		theText[0].setVisibility(GONE);
		theText[2].setVisibility(GONE);
		
		for(int i=0;i<3;i++)
		{
			theText[i].setTextSize(textfontsize);
		}
		// The text is parsed as HTML, so markup in thePrize is rendered rather than shown
		// literally.
		theText[1].setText(Html.fromHtml(thePrize),TextView.BufferType.SPANNABLE);
		// Set the BackGround Colour
		TheLayout.setBackgroundColor(Color.TRANSPARENT);
		// Finally add the layout
		addView(TheLayout,(int)(screenWidth*0.9f),(int)(screenWidth*0.08f));
	}


	public BreakdownRow(Context theCtx, String thePrize,String theValue)
	{
		super(theCtx);
		// Set the Context
		theContext = theCtx;
		// Set the Gravity to be in the Centre
		setGravity(Gravity.CENTER);
		// The LayoutInflater that causes the Layout to be used
		myInflater = LayoutInflater.from(theCtx);
		// The Layout to be added
		TheLayout = (LinearLayout) myInflater.inflate(R.layout.breakdownrow,null);
		// Get the Screen Width in Pixels
		int screenWidth = theCtx.getResources().getDisplayMetrics().widthPixels;
		// Set the Font Scale for correcting the Text Size
		float scale = theCtx.getResources().getDisplayMetrics().density;
		float textfontsize = (int) ((((screenWidth*0.6f)/divider)/scale));
		
		theText[0] = (TextView) TheLayout.findViewById(R.id.breakdownrowprize);
		theText[1] = (TextView) TheLayout.findViewById(R.id.breakdownrowwinners);
		theText[2] = (TextView) TheLayout.findViewById(R.id.breakdownrowvalue);
		
		// Prize and value columns only, with black text on a white background.
		theText[1].setVisibility(GONE);
		
		for(int i=0;i<3;i++)
		{
			theText[i].setTextSize(textfontsize);
			theText[i].setTextColor(Color.BLACK);
		}
		theText[0].setText(Html.fromHtml(thePrize),TextView.BufferType.SPANNABLE);
		theText[2].setText(Html.fromHtml(theValue),TextView.BufferType.SPANNABLE);
		// Set the BackGround Colour
		TheLayout.setBackgroundColor(Color.WHITE);
		// Finally add the layout
		addView(TheLayout,(int)(screenWidth*0.9f),(int)(screenWidth*0.08f));
	}
	

	public BreakdownRow(Context theCtx, String thePrize,String theValue,int thecolor)
	{
		super(theCtx);
		// Set the Context
		theContext = theCtx;
		// Set the Gravity to be in the Centre
		setGravity(Gravity.CENTER);
		// The LayoutInflater that causes the Layout to be used
		myInflater = LayoutInflater.from(theCtx);
		// The Layout to be added
		TheLayout = (LinearLayout) myInflater.inflate(R.layout.breakdownrow,null);
		// Get the Screen Width in Pixels
		int screenWidth = theCtx.getResources().getDisplayMetrics().widthPixels;
		// Set the Font Scale for correcting the Text Size
		float scale = theCtx.getResources().getDisplayMetrics().density;
		float textfontsize = (int) ((((screenWidth*0.6f)/divider)/scale));
		
		theText[0] = (TextView) TheLayout.findViewById(R.id.breakdownrowprize);
		theText[1] = (TextView) TheLayout.findViewById(R.id.breakdownrowwinners);
		theText[2] = (TextView) TheLayout.findViewById(R.id.breakdownrowvalue);
		
		theText[1].setVisibility(GONE);
		
		for(int i=0;i<3;i++)
		{
			theText[i].setTextSize(textfontsize);
		}
		theText[0].setText(Html.fromHtml(thePrize),TextView.BufferType.SPANNABLE);
		theText[2].setText(Html.fromHtml(theValue),TextView.BufferType.SPANNABLE);
		// Set the BackGround Colour
		setthebackground(thecolor);
		// Finally add the layout
		addView(TheLayout,(int)(screenWidth*0.9f),(int)(screenWidth*0.08f));
	}
	public BreakdownRow(Context theCtx,String[] thestrings,int thecolor)
	{
		super(theCtx);
		// Set the Context
		theContext = theCtx;
		// Set the Gravity to be in the Centre
		setGravity(Gravity.CENTER);
		// The LayoutInflater that causes the Layout to be used
		myInflater = LayoutInflater.from(theCtx);
		// The Layout to be added
		TheLayout = (LinearLayout) myInflater.inflate(R.layout.breakdownrow,null);
		// Get the Screen Width in Pixels
		int screenWidth = theCtx.getResources().getDisplayMetrics().widthPixels;
		// Set the Font Scale for correcting the Text Size
		float scale = theCtx.getResources().getDisplayMetrics().density;
		float textfontsize = (int) ((((screenWidth*0.6f)/divider)/scale));
		
		theText[0] = (TextView) TheLayout.findViewById(R.id.breakdownrowprize);
		theText[1] = (TextView) TheLayout.findViewById(R.id.breakdownrowwinners);
		theText[2] = (TextView) TheLayout.findViewById(R.id.breakdownrowvalue);
		
		for(int i=0;i<3;i++)
		{
			theText[i].setTextSize(textfontsize);
		}
		theText[0].setText(Html.fromHtml(thestrings[0]),TextView.BufferType.SPANNABLE);
		theText[1].setText(Html.fromHtml(thestrings[1]),TextView.BufferType.SPANNABLE);
		// The value column is set as plain text, unlike the first two columns, which are parsed as
		// HTML.
		theText[2].setText(thestrings[2]);
		// Set the BackGround Colour
		setthebackground(thecolor);
		// Finally add the layout
		addView(TheLayout,(int)(screenWidth*0.9f),(int)(screenWidth*0.08f));
	}	
	
	/**
	 * Styles 0 to 4 pick the row background; any other value leaves a rectangle with no colour
	 * set. Corner radii are pairs in pixels for top-left, top-right, bottom-right and bottom-left.
	 * So style 0 rounds the top corners, and styles 3 and 4 round the bottom ones. Strokes are 2
	 * pixels wide.
	 */
	private void setthebackground(int thecolour)
	{
		GradientDrawable gr = new GradientDrawable();
		gr.mutate();
		gr.setShape(GradientDrawable.RECTANGLE);
		switch(thecolour)
		{
			case 0:
				gr.setColor(Color.BLACK);
				// Style 0 is the only one that changes the text colour, to white over black.
				gr.setCornerRadii(new float[] { 20, 20, 20, 20, 0, 0, 0, 0 });
				for(int i=0;i<3;i++)
				{
					theText[i].setTextColor(Color.WHITE);
				}
			break;
			case 1:
				gr.setColor(-3811349);
			break;
			case 2:
				gr.setColor(Color.WHITE);
				gr.setStroke(2,-3811349);
			break;
			case 3:
				gr.setColor(-3811349);
				gr.setCornerRadii(new float[] { 0, 0, 0, 0, 20, 20, 20, 20 });
			break;
			case 4:
				gr.setColor(Color.WHITE);
				gr.setCornerRadii(new float[] { 0, 0, 0, 0,  20, 20, 20, 20 });
				gr.setStroke(2,-3811349);
			break;
			default:
			break;
		}
		TheLayout.setBackgroundDrawable(gr);		
	}
}

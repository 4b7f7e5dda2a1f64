package com.jalranix.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.ResultContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.jalratia.eurojackpot.R;

/**
 * A horizontal row of lottery balls under an optional header, sized as a fraction of the screen
 * width. It can instead show a single centred message.
 */
public class BallRow extends LinearLayout
{
	// Final Variables
	private final float thePercentage;
	private final String theHeader;
	private final Context theCtx;
	
	// The Layout Inflation
	private LayoutInflater myInflater;
	private LinearLayout TheLayout;
	
	// The Width of the Row
	private int theWidth;
	
	// The Ball Width
	private int myBallWidth;
	// The Buffer Width
	private int myBufferWidth;
	
	// The LinearLayout that has all the Balls in it
	private LinearLayout theBallRow;
	// The Ball Header
	private TextView headerView;
	// The body text of the row
	private String bodyText;
	
	// The variable that holds all the balls
	private List<BallContainer> theBalls = new ArrayList<BallContainer>();

	/**
	 * When true, containMyBalls keeps the balls in the order they were given. Only the first
	 * constructor sets it, and it must be set before containMyBalls runs.
	 */
	private boolean dontsort = false;

	public BallRow(Context Ctx,float percentage,List<Ball> displayBalls)
	{
		super(Ctx);
		theCtx = Ctx;
		thePercentage = percentage;
		theHeader = "";
		// setupRow must run before the balls are built, because it computes the myBallWidth that
		// every BallContainer receives. theHeader must already be set, since setupRow reads its
		// length; a null header would throw there.
		setupRow();
		dontsort = true;
		theBalls = containMyBalls(displayBalls);
		addBallsToRow();	
	}
	
	// A constructor that just stores a String
	public BallRow(Context Ctx,String header,float percentage,float fontsize,String theText)
	{
		super(Ctx);
		// The Context for passing to methods
		theCtx = Ctx;
		// The percentage of the Page the row should take up
		thePercentage = percentage;
		// The Header Text for the Row
		theHeader = header;
		setupRow();
		bodyText = theText;
		addStringToRow(fontsize);
	}

	// A constructor to put the result into the balls
	public BallRow(Context Ctx,String header,float percentage,ResultContainer theResult,int theLotto)
	{
		super(Ctx);
		// The Context for passing to methods
		theCtx = Ctx;
		// The percentage of the Page the row should take up
		thePercentage = percentage;
		// The Header Text for the Row
		theHeader = header;
		setupRow();
		theBalls = containMyBalls(theResult.myBalls);
		addBallsToRow();
	}

	// A constructor to put the result into the balls
	public BallRow(Context Ctx,String header,float percentage,List<Ball> displayBalls)
	{
		super(Ctx);
		// The Context for passing to methods
		theCtx = Ctx;
		// The percentage of the Page the row should take up
		thePercentage = percentage;
		// The Header Text for the Row
		theHeader = header;
		setupRow();
		theBalls = containMyBalls(displayBalls);
		addBallsToRow();
	}

	// A constructor to put the result into the balls
	public BallRow(Context Ctx,String header,List<BallContainer> displayBalls,float percentage,int theLotto)
	{
		super(Ctx);
		// The Context for passing to methods
		theCtx = Ctx;
		// The percentage of the Page the row should take up
		thePercentage = percentage;
		// The Header Text for the Row
		theHeader = header;
		setupRow();
		List<BallContainer> tempstar = new ArrayList<BallContainer>();
		for(BallContainer bl:displayBalls)
		{
			// Type 1 balls form the main group. Every other type is collected separately and
			// placed after all main balls.
			if(bl.balltype==1)
			{
				theBalls.add(new BallContainer(theCtx,bl.ballvalue,bl.balltype,myBallWidth,3,false));
			}
			else
			{
				tempstar.add(new BallContainer(theCtx,bl.ballvalue,bl.balltype,myBallWidth,3,false));
			}
		}
		// Each group is sorted ascending by value on its own, so the main balls always come before
		// the others whatever their values.
		Collections.sort(theBalls, new Comparator<BallContainer>()
		{
			public int compare(BallContainer first,BallContainer Second)
			{
				return (first.ballvalue-Second.ballvalue);
			}
		});
		if(tempstar != null)
		{
			Collections.sort(tempstar, new Comparator<BallContainer>()
			{
				public int compare(BallContainer first,BallContainer Second)
				{
					return (first.ballvalue-Second.ballvalue);
				}
			});
			for(BallContainer bC:tempstar)
			{
				theBalls.add(bC);
			}
		}
		addBallsToRow();
	}
	
	
	// A method to add a String to the TheRow
	private void addStringToRow(float fontsize)
	{	    
		TextView ballRowText = new TextView(theCtx);
		// Set the String
		ballRowText.setText(bodyText);
		// Set the Text Colour
		ballRowText.setTextColor(Color.BLACK);
		// Set the Text size
		ballRowText.setTextSize(fontsize);
	    // Set the Ball Row Gravity so the text appears in the centre of ball row
		theBallRow.setGravity(Gravity.CENTER);
		// Now the Text is Added
		theBallRow.addView(ballRowText,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	// A method that returns a Linear Layout
	private LinearLayout Padder()
	{
		// An empty LinearLayout used only as a spacer. Its size comes from the addView call, and
		// its height is always 1 pixel.
		LinearLayout myPadder = new LinearLayout(theCtx);
		return(myPadder);		
	}
	
	// A method to add the balls to the layout
	private void addBallsToRow()
	{
		// The Method for adding a Padder - so width can be modified in one place where required.
		// The First Padder is added
	    theBallRow.addView(Padder(), myBufferWidth , 1);
	    // Layout: one leading spacer, then each ball followed by one spacer. After the fifth ball
	    // an extra spacer three buffers wide separates the first five from the rest. With no
	    // balls, only the leading spacer is added.
	    int ballsplaced = 0;
		for(BallContainer ballContainer:theBalls)
		{
		    theBallRow.addView(ballContainer, myBallWidth, myBallWidth);
		    theBallRow.addView(Padder(), myBufferWidth , 1);
		    ballsplaced+=1;
		    if(ballsplaced==5)
		    {
		    	theBallRow.addView(Padder(), myBufferWidth * 3 , 1);
		    }
		}
	}

	// A method that creates the ballrow
	void setupRow()
	{
		// Set Gravity to be centre
		setGravity(Gravity.CENTER);
		// Inflate the Ballrow
		myInflater = LayoutInflater.from(theCtx);
		// Inflated without a parent, so the root's own layout_ size attributes are not applied.
		// Its size is set when it is added at the end of this method.
		TheLayout = (LinearLayout) myInflater.inflate(R.layout.ballrow, null);
	    theBallRow = (LinearLayout)TheLayout.findViewById(R.id.ballrowrow);
		final float scale = getResources().getDisplayMetrics().density;
	    int screenwidth = getResources().getDisplayMetrics().widthPixels;
	    theWidth = (int) (screenwidth*thePercentage);
		// Now inflate the headerview
	    headerView = (TextView)TheLayout.findViewById(R.id.ballrowheader);
		// The header is hidden when there is no header text
		if(theHeader.length() == 0)
		{
			headerView.setVisibility(View.GONE);
		}
		// The header font scales with the row width and is converted to sp. Example: a 1080 px
		// screen at 0.9 gives theWidth 972; 972/20 = 48 after integer division, and over density 3
		// that is 16.
		float datefontsize = ((float)(theWidth/20)/ scale);
		// Set the Header Text
	    headerView.setTextSize(datefontsize);
	    headerView.setText(theHeader);
		// The Width of a Ball will be 1/8th of theWidth
		myBallWidth = (int)(theWidth/8f);
	    // The width of a Buffer is an 11th of that
	    myBufferWidth = (int)(myBallWidth/11);
	    // Calculate the Width of the balls to be inserted
	    int thewidthoftheballs = (myBallWidth*7)+(myBufferWidth*10);
	    // The ball row is sized for seven balls and ten buffers, with a height of a fifth of that
	    // width. Example: theWidth 972 gives balls of 121 and buffers of 11, so 7*121 + 10*11 =
	    // 957 px wide and 191 px high.
	    LinearLayout.LayoutParams therowparams = new LinearLayout.LayoutParams(thewidthoftheballs,(int)(thewidthoftheballs*0.2f));
	    // Change the Width of the Ball Row so it centres to a proper size
	    theBallRow.setLayoutParams(therowparams);
	    addView(TheLayout,theWidth, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Wraps each Ball in a BallContainer of the current ball width. Main balls (id 1) come first
	 * and the rest follow, each group sorted ascending unless dontsort is set. A null list throws;
	 * an empty list yields an empty result.
	 */
	List<BallContainer> containMyBalls(List<Ball> theBallList)
	{
		List<BallContainer> thereturn = new ArrayList<BallContainer>();
		List<BallContainer> tempstar = new ArrayList<BallContainer>();
		for(Ball bl:theBallList)
		{
			if(bl.id==1)
			{
				thereturn.add(new BallContainer(theCtx,bl.value,bl.id,myBallWidth,3,false));
			}
			else
			{
				tempstar.add(new BallContainer(theCtx,bl.value,bl.id,myBallWidth,3,false));
			}
		}
		if(!dontsort)
		{
			Collections.sort(thereturn, new Comparator<BallContainer>()
			{
				public int compare(BallContainer first,BallContainer Second)
				{
					return (first.ballvalue-Second.ballvalue);
				}
			});
			if(tempstar != null)
			{
				Collections.sort(tempstar, new Comparator<BallContainer>()
				{
					public int compare(BallContainer first,BallContainer Second)
					{
						return (first.ballvalue-Second.ballvalue);
					}
				});
			}
		}
		for(BallContainer bC:tempstar)
		{
			thereturn.add(bC);
		}
		return(thereturn);
	}
}

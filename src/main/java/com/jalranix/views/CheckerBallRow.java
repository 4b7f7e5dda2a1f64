package com.jalranix.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.jalratia.eurojackpot.CheckerActivity;
import net.jalratia.eurojackpot.R;

/**
 * A ball row for checking a draw against the balls selected in CheckerActivity. Unmatched balls
 * are marked, and a line under the header counts the matches.
 */
public class CheckerBallRow extends LinearLayout
{
	// Final Variables
	private final float thePercentage;
	private final String theHeader;
	private final Context theCtx;
	private final int currentLotto;
	
	// The Layout Inflation
	private LayoutInflater myInflater;
	private LinearLayout TheLayout;
	private LinearLayout theBackground;
	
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
	private TextView matchView;
	// The String Used
	private String matchString = "";
	// The Main Matches
	private int matchedmain = 0;
	// The Star Matches
	private int matchedstar = 0;
	// The TextView that has the matches
	private TextView matchedText;
	// The Font Size to use
	private float datefontsize;
	
	// The variable that holds all the balls
	private List<BallContainer> theBalls = new ArrayList<BallContainer>();

	// A constructor to put the result into the balls
	public CheckerBallRow(Context Ctx,String header,float percentage,List<Ball> displayBalls,int therownum,int theLotto)
	{
		super(Ctx);
		// The Context for passing to methods
		theCtx = Ctx;
		// The percentage of the Page the row should take up
		thePercentage = percentage;
		// The Header Text for the Row
		theHeader = header;
		currentLotto = theLotto;
		// Order matters. setupRow creates matchedText and sets myBallWidth, containMyBalls counts
		// the matches, and only then can setupMatchedText describe them.
		setupRow(therownum);
		theBalls = containMyBalls(displayBalls);
		setupMatchedText();
		addBallsToRow();
	}

	
	// A method that builds the text describing the matches
	private void setupMatchedText()
	{
		// With no matches the message keeps its default colour. Any match turns it yellow and
		// builds a count text instead. Example: 2 main and 1 other match give "2 " + msg_numbers +
		// " " + msg_and + " 1 " + msg_secondary_ball.
		if(matchedstar==0&&matchedmain==0)
		{
			matchString = theCtx.getString(R.string.msg_no_matches);
		}
		else
		{
			matchedText.setTextColor(Color.YELLOW);
			matchString="";
		}
		if(matchedmain > 0)
		{
			if(matchedmain == 1)
			{
				matchString += "1 "+theCtx.getString(R.string.msg_number)+" ";
			}
			else
			{
				matchString += matchedmain+" "+theCtx.getString(R.string.msg_numbers)+" ";
			}
			if(matchedstar ==1)
			{
				matchString += theCtx.getString(R.string.msg_and)+" "+matchedstar+" "+theCtx.getString(R.string.msg_secondary_ball);
			}
			else if(matchedstar >1)
			{
				matchString += theCtx.getString(R.string.msg_and)+" "+matchedstar+" "+theCtx.getString(R.string.msg_secondary_balls);
			}
		}
		else
		{
			if(matchedstar ==1)
			{
				matchString += "1 "+theCtx.getString(R.string.msg_secondary_ball);
			}
			else if(matchedstar >1)
			{
				matchString += "2 "+theCtx.getString(R.string.msg_secondary_balls);
			}
		}
		matchedText.setText(matchString);
	}
	// A method that returns a Linear Layout
	private LinearLayout Padder()
	{
		LinearLayout myPadder = new LinearLayout(theCtx);
		return(myPadder);		
	}
	
	// A method to add the balls to the layout
	private void addBallsToRow()
	{
		// The Method for adding a Padder - so width can be modified in one place where required.
		// The First Padder is added
	    theBallRow.addView(Padder(), myBufferWidth , 1);
	    // Same layout as BallRow: a leading spacer, one spacer after each ball, and a spacer three
	    // buffers wide after the fifth ball.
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
	void setupRow(int therownum)
	{
		// Set Gravity to be centre
		setGravity(Gravity.CENTER);
		// Inflate the Ballrow
		myInflater = LayoutInflater.from(theCtx);
		TheLayout = (LinearLayout) myInflater.inflate(R.layout.checkerballrow, null);
	    theBallRow = (LinearLayout)TheLayout.findViewById(R.id.checkerballrowrow);
		final float scale = getResources().getDisplayMetrics().density;
	    int screenwidth = getResources().getDisplayMetrics().widthPixels;
	    theWidth = (int) (screenwidth*thePercentage);
		// Now inflate the headerview
		headerView = (TextView)TheLayout.findViewById(R.id.checkerresultrowdate);
		// Both texts below get the same size. Example: theWidth 972 gives a date width of 379, and
		// 379/10 over density 3 is about 12.6 sp.
		matchedText = (TextView) TheLayout.findViewById(R.id.checkerresultrowmatch);
		// We have the Width Percentage
		int theDateWidth = (int) (theWidth*0.39f);
		// The font size is a tenth of the date width, corrected by the scale density
		datefontsize = theDateWidth/10.0f/scale;
		// Set the Header Text
		matchedText.setTextSize(datefontsize);
		headerView.setTextSize(datefontsize);
		headerView.setText(theHeader);
		// The Width of a Ball will be 1/8th of theWidth
		myBallWidth = (int)(theWidth/8f);
		// The width of a Buffer is an 11th of that
		myBufferWidth = (int)(myBallWidth/11);
		// Insert the Background Linear Layout
		theBackground = (LinearLayout)TheLayout.findViewById(R.id.checkerballrowbackground);
		// The background spans the full row width, while the ball row inside it is sized for seven
		// balls as in BallRow.
		theBackground.setLayoutParams(new LayoutParams(theWidth, LayoutParams.WRAP_CONTENT));
		// Calculate the Width of the balls to be inserted
		int thewidthoftheballs = (myBallWidth*7)+(myBufferWidth*10);
		LinearLayout.LayoutParams therowparams = new LinearLayout.LayoutParams(thewidthoftheballs,(int)(thewidthoftheballs*0.2f));
		// Change the Width of the Ball Row so it centres to a proper size
		theBallRow.setLayoutParams(therowparams);
		addView(TheLayout);
	}
	
	/**
	 * Matches against the selected type 1 balls and returns on the first hit, so each call adds at
	 * most one to matchedmain. Calling it twice for the same ball counts that ball twice.
	 */
	boolean checkmyball(BallContainer myBc)
	{
		for(BallContainer tbc:CheckerActivity.selectedBallArray)
		{
			if(myBc.ballvalue == tbc.ballvalue&&tbc.balltype==1)
			{
					matchedmain+=1;
					return(true);
			}
		}
		return(false);
	}
	
	/**
	 * Works like checkmyball for the other balls. It matches selected entries whose type equals
	 * getCompareID(2) of the current lottery and adds to matchedstar.
	 */
	boolean checkmystarball(BallContainer myBc)
	{
		for(BallContainer tbc:CheckerActivity.selectedBallArray)
		{
			if(myBc.ballvalue == tbc.ballvalue&&tbc.balltype==Lottery.MyLotto[currentLotto].getCompareID(2))
			{
				matchedstar+=1;
				return(true);
			}
		}
		return(false);
	}
	
	/**
	 * Builds the containers, counting matches as a side effect and marking unmatched balls. Main
	 * balls come first, and each group is always sorted ascending, unlike BallRow, which can keep
	 * the input order.
	 */
	List<BallContainer> containMyBalls(List<Ball> theBallList)
	{
		List<BallContainer> thereturn = new ArrayList<BallContainer>();
		List<BallContainer> tempstar = new ArrayList<BallContainer>();
		BallContainer newBc;
		for(Ball bl:theBallList)
		{
			if(bl.id==1)
			{
				newBc = new BallContainer(theCtx,bl.value,1,myBallWidth,3,false);
				if(!checkmyball(newBc))
				{
					newBc.settounmatched();
				}
				thereturn.add(newBc);
			}
			else
			{
				newBc = new BallContainer(theCtx,bl.value,bl.id,myBallWidth,3,false);
				if(!checkmystarball(newBc))
				{
					newBc.settounmatched();
				}
				tempstar.add(newBc);
			}
		}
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
		for(BallContainer bC:tempstar)
		{
			thereturn.add(bC);
		}
		return(thereturn);
	}
}

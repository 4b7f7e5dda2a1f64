/*
 * Builds a vertical prize table whose rows each hold three bold white cells: the tier label, the
 * amount and the winner count. addDetailHeader adds the column titles and addDetail adds one tier.
 * Both share the counter that alternates row backgrounds, so the order of calls sets the striping.
 * getPreferedHeight estimates the table height from one measured sample cell times the row count.
 */
package com.jalranix.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.common.Prizes;

import java.math.BigDecimal;

import net.jalratia.eurojackpot.R;

class PrizeDetailsView extends LinearLayout {
    //These values are in DIPs.
    private static final int TEXT_PADDING_X = 8;
    private static final int TEXT_PADDING_Y = 5;

    /**
     * The weights sum to 1, and each cell is given width 1 so the weights alone divide the row:
     * 35% label, 38% amount, 27% winners.
     */
    private static final float PRIZE_WEIGHT = 0.27f;
    private static final float ROLLOVER_WEIGHT = 0.38f;
    private static final float CONDITION_WEIGHT = 0.35f;
    private static final float TEXT_SIZE = 12;
    /**
     * This field is static, so the row count passed to the second constructor is shared by every
     * instance and read by getPreferedHeight.
     */
    private static int NUMBER_OF_ROWS = 5;
    
    
    /**
     * Row stripe state: 0 means the next detail row is grey, 1 means black.
     */
    private int counter = 0;
    
    private final BigDecimal BDZero = new BigDecimal(0);

    /**
     * Screen density used to turn the dip paddings into pixels.
     */
    private final float dipFactor;

    public PrizeDetailsView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        Display display =   ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metr = new DisplayMetrics();
        display.getMetrics(metr);
        dipFactor = metr.density;
    }
    
    public PrizeDetailsView(Context context, int TheRows) {
        super(context);
        this.setOrientation(VERTICAL);
        NUMBER_OF_ROWS = TheRows;
        Display display =   ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metr = new DisplayMetrics();
        display.getMetrics(metr);
        dipFactor = metr.density;
    }

    public void addDetail(int thePrizeId, BigDecimal thePrize, int Winners, int thelotto) {
    	
    	// Tier id 15 adds no row at all.
    	if (thePrizeId != 15) {
    
	        Context context = getContext();
	        LinearLayout detail = new LinearLayout(context);
	        detail.setOrientation(HORIZONTAL);
	
	        TextView condition  = initTextView(context, Prizes.GimmieThePrize(thePrizeId, context));
	        
	        condition.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	        
	        detail.addView(condition, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, CONDITION_WEIGHT));
	
	        // BigDecimal.equals also compares scale, so only a zero of scale 0 takes the fixed
	        // text. A zero with decimals goes through ConvertCurrency.
	        if (thePrize.equals(BDZero)) {
	        	
	        	TextView prize = initTextView(context, "No UK Winners");
	        	prize.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	            detail.addView(prize, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, ROLLOVER_WEIGHT));
	        	
	        } else {
	        
	        	TextView prize  = initTextView(context, Prizes.ConvertCurrency(thePrize));
	        	prize.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	        	detail.addView(prize, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, ROLLOVER_WEIGHT));
	        }
	         
	        TextView wins  = initTextView(context, Prizes.FormatThousands(Winners));
	        wins.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	        detail.addView(wins, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, PRIZE_WEIGHT));
	      
	   
	        // Flipping counter on each row stripes the table black, grey, black and so on.
	        if (counter == 1) { counter = 0; detail.setBackgroundColor(Color.BLACK);  }
	        else
	        {
	        	counter = 1;
	        	detail.setBackgroundColor(Color.GRAY);
	        }
	
	        addView(detail, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	
    	}
    }
    
    public void addDetailHeader() {
        
        Context context = getContext();
        LinearLayout detail = new LinearLayout(context);
        detail.setOrientation(HORIZONTAL);

        TextView condition  = initTextView(context, getResources().getString(R.string.msg_prizes));
        
        condition.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        
        detail.addView(condition, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, CONDITION_WEIGHT));

        TextView prize  = initTextView(context, getResources().getString(R.string.msg_amount));
        prize.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        detail.addView(prize, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, ROLLOVER_WEIGHT));
         
        TextView wins  = initTextView(context, getResources().getString(R.string.msg_winners));
        wins.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        detail.addView(wins, new LinearLayout.LayoutParams(1, LayoutParams.WRAP_CONTENT, PRIZE_WEIGHT));
      
   
        // The header never sets grey. Called first with counter 0, it keeps the default background
        // and sets counter to 1, so the first detail row after it is black.
        if (counter == 1) { counter = 0; detail.setBackgroundColor(Color.BLACK);  }
        else
        {
        	counter = 1;
        }

        addView(detail, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	
    
    }

    /**
     * Shared cell factory: 12 sp bold white text with 8 × 5 dip padding, e.g. 16 × 10 px at
     * density 2.
     */
    TextView initTextView(Context theContext, String theData) {
        TextView condition = new TextView(theContext);
        
        condition.setTextSize(TEXT_SIZE);
        int paddingX = (int) (TEXT_PADDING_X * dipFactor);
        int paddingY = (int) (TEXT_PADDING_Y * dipFactor);
        condition.setPadding(paddingX, paddingY, paddingX, paddingY);
        condition.setTextColor(Color.WHITE);
        condition.setText(theData);
                
        condition.setTypeface(null, Typeface.BOLD);

        return condition;
    	
    }
    
    public int getPreferedHeight() {
    	int answer = 0;
    	
    	 Display display =   ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	 
    	 TextView testTV = initTextView(getContext(),"Test");
    	 
    	 // The display size is passed straight in as measure specs. As plain pixel counts their
    	 // mode bits are zero, which MeasureSpec reads as UNSPECIFIED, so the sample takes its
    	 // natural one-line height.
    	 testTV.measure(display.getWidth(), display.getHeight());
    	 
    	 // Every row uses the same cell style, so one height times NUMBER_OF_ROWS estimates the
    	 // table, e.g. 5 × 40 px = 200 px.
    	 answer = answer + (testTV.getMeasuredHeight() * NUMBER_OF_ROWS);
    	 
    	return answer;
    }
    
}

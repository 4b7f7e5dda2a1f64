/*
 * Decides whether an advert is due from the Settings first-run values: mode 0 turns adverts off, 1
 * checks the time since nextDate, 2 counts visits and 3 runs both; the results stay in the public
 * fields.
 */
package com.jalranix.ads;

import com.jalranix.containers.Settings;

import java.util.Date;

public class AdvertContainer {
		public boolean showads=false;
		public String nextDate;
		public int adlessleft;
		private final Date timenow = new Date();
		public int adtrigger;
		public final long nextDateGap;
		public final int adlessleftgap;
		
		public AdvertContainer(String nd, int al)
		{
			nextDate=nd;
			adlessleft=al;
		    adtrigger = Settings.firstrun_state;
			nextDateGap = Settings.firstrun_time * 1000;
			adlessleftgap=Settings.firstrun_visits;	    
		    
		    switch(adtrigger)
		    {
		    case 0: showads=false;
		            adlessleft=-1;
		            nextDate="0";
		    		break;
		    case 1: adbydate();
		            break;
		    case 2: adbyadlesscount();
		            break;
		    // The count runs first, and if it fires nextDate becomes now, so with a non-negative
		    // gap the date check cannot fire as well.
		    case 3: adbyadlesscount();
		            adbydate();
		            break;
		    }
		  
		}
		
		void adbydate()
		{
			// nextDate must hold a millisecond count as text, or Long.valueOf throws.
			if((Long.valueOf(nextDate) + nextDateGap)< timenow.getTime())
			{
				showads=true;
				nextDate = "" + timenow.getTime();
				adlessleft=0;
			}
		}
		
		void adbyadlesscount()
		{
			adlessleft=adlessleft+1;
			// A stored 4 with a gap of 5 becomes 5 and triggers; a stored -1, as mode 0 writes,
			// becomes 0 and triggers too.
			if((adlessleft>= adlessleftgap)||(adlessleft==0))
			{
				showads=true;
				nextDate = "" + timenow.getTime();
				adlessleft=0;
			}
		}

}

/*
 * Configures a Lottery with two ball sets, a primary and a secondary ball group, the results
 * archive address and the euro currency code from Prizes.
 */
package com.jalranix.common;

import com.jalranix.containers.Lottery;

public class Setup {
	
	public static void SetupLotto(Lottery thelotto, int ID)
	  {
		  // 2 ball sets
		   thelotto.addNumberofBallsets(2);

		   // 5 main balls, numbered 1 to 50
		   thelotto.addPrimary(5, "Main ball", 1, 50, 8);	

		   // 2 extra balls
		   thelotto.addSecondary(2, "Euro number", 66, 10, 8);
		   
		   thelotto.SetArchiveURL("http://www.lottery.co.uk/apps/v5/euromillions-results-archive.asp");
		   thelotto.SetCurrency(Prizes.CURRENCY_EUR);
		   

		   
	  }

}

/*
 * Turns numeric codes into display text. GimmieThePrize maps a prize tier code to a localized
 * "match" prefix plus the balls matched. The currency methods format amounts as euros, and
 * FormatThousands only groups digits. All formatting uses MyLanguage.currentLanguage.myLocale, so
 * that must be set before any call.
 */
package com.jalranix.common;

import android.content.Context;

import com.jalranix.languages.MyLanguage;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

import net.jalratia.eurojackpot.R;

public class Prizes 
{

	// prizes	
	
	public static final int CURRENCY_GBP = 1;
	/**
	 * Currency codes; Setup passes CURRENCY_EUR to a Lottery, but both ConvertCurrency methods
	 * format in euros without reading these codes.
	 */
	public static int CURRENCY_USD = 2;
	public static int CURRENCY_DKK = 3;
	public static int CURRENCY_EUR = 4;
	
	
	/**
	 * Most cases read R.string.msg_match from the given context's resources and append the balls
	 * matched. The fixed literal cases are 15 and 28 to 32, which stay the same in every language.
	 * Codes with no case, such as 0, 16 or 39 to 44, return an empty string.
	 */
	public static String GimmieThePrize (int theValue, Context context)
	{
		String thereturn="";
		
		// Several codes share one text: 11, 13, 84 and 93 all give " 5 + 1", and 83 to 91 repeat
		// texts of codes 1 to 12, so a text cannot be turned back into a code.
		switch(theValue)
		{
		// In codes 1 to 14 the first count never falls as the code rises; code 8, for example,
		// gives the match text followed by " 4 + 1".
		case 1 :  thereturn=context.getResources().getString(R.string.msg_match) + " 1 + 2";
		          break;
		case 2 :  thereturn=context.getResources().getString(R.string.msg_match) + " 2 + 1";
		          break;
		case 3 :  thereturn=context.getResources().getString(R.string.msg_match) + " 2 + 2";
		          break;
		case 4 :  thereturn=context.getResources().getString(R.string.msg_match) + " 3";
		          break;
		case 5 :  thereturn=context.getResources().getString(R.string.msg_match) + " 3 + 1";
		          break;
		case 6 :  thereturn=context.getResources().getString(R.string.msg_match) + " 3 + 2";
		          break;
		case 7 :  thereturn=context.getResources().getString(R.string.msg_match) + " 4";
		          break;
		case 8 :  thereturn=context.getResources().getString(R.string.msg_match) + " 4 + 1";
		          break;
		case 9 :  thereturn=context.getResources().getString(R.string.msg_match) + " 4 + 2";
		          break;
		case 10 : thereturn=context.getResources().getString(R.string.msg_match) + " 5";
		          break;
		case 11 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + 1";
		          break;
		case 12 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + 2";
		          break;
		case 13 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + 1";
		          break;
		case 14 : thereturn=context.getResources().getString(R.string.msg_match) + " 6";
		          break;
		// Code 15 is a fixed English label with no match prefix, so the string resources never
		// translate it.
		case 15 : thereturn="Next Jackpot";
		          break;
		// Codes 17 to 19 pair a count with a named extra ball.
		case 17 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + Jolly";
		          break;
		case 18 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + Bonus";
		          break;
		case 19 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + Bonus";
		          break;
		// Codes 20 to 25 give the code minus 20 plus "TB", so code 23 gives " 3 + TB".
		case 20 : thereturn=context.getResources().getString(R.string.msg_match) + " 0 + TB";
                  break;
		case 21 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 + TB";
        		  break;
		case 22 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + TB";
		 		  break;
		case 23 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + TB";
	 		      break;
		case 24 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + TB";
                  break;
		case 25 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + TB";
		 	      break;
		// Codes 26 and 27 give a bare count of 7 and of 2.
		case 26 : thereturn=context.getResources().getString(R.string.msg_match) + " 7";
		              break;
		case 27 : thereturn=context.getResources().getString(R.string.msg_match) + " 2";
		      break;
		// Codes 28 to 32 return literal Spanish prize names with no match prefix.
		case 28 : thereturn="El Gordo Primer Premio";
		      break;
		case 29 : thereturn="Segundo Premio";
		      break;
		case 30 : thereturn="Tercer Premio";
		      break;	
		case 31 : thereturn="Cuarto Premio";
		      break;
		case 32 : thereturn="Quinto Premio";
		      break;
		// Codes 33 to 38 count down: the number matched is 38 minus the code, so 35 gives " 3 + "
		// followed by the ball name.
		case 33 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + Mega Ball";
	          break;	
		case 34 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + Mega Ball";
	          break;
		case 35 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + Mega Ball";
	          break;
		case 36 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + Mega Ball";
		      break;
		case 37 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 + Mega Ball";
		      break;
		case 38 : thereturn=context.getResources().getString(R.string.msg_match) + " 0 + Mega Ball";
              break;
		// Codes 45 to 50 follow the same countdown from 50, so 47 gives 3 matched plus the named
		// ball.
		case 45 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + Powerball";
		      break;
		case 46 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + Powerball";
	          break;
		case 47 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + Powerball";
	          break;
		case 48 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + Powerball";
	          break;
		case 49 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 + Powerball";
	          break;
		case 50 : thereturn=context.getResources().getString(R.string.msg_match) + " 0 + Powerball";
	          break;
		// Codes 51 to 58 mix bonus and supplementary tiers, and 58 covers two counts in one text.
		case 51 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + Bonus";
		          break;
		case 52 : thereturn=context.getResources().getString(R.string.msg_match) + " 1";
		          break;
		case 53 : thereturn=context.getResources().getString(R.string.msg_match) + " 6 + Bonus";
		          break;
		case 54 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + Supplementary";
		          break;
		case 55 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + Supplementary";
		          break;
		case 56 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + Supplementary";
		          break;
		case 57 : thereturn=context.getResources().getString(R.string.msg_match) + " 6 + Supplementary";
			      break;
		case 58 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 or 2 + 2 Supplementary";
		      	  break;
		// Codes 59 to 62 add a named ball, and 60 and 61 add a bonus as well.
		case 59 : thereturn=context.getResources().getString(R.string.msg_match) + " 6 + Super Ball";
	      		  break;
		case 60 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + Bonus + Powerball";
	      		  break;
		case 61 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + Bonus + Powerball";
	      		  break;
		case 62 : thereturn=context.getResources().getString(R.string.msg_match) + " 6 + Powerball";
	      		  break;
		// Codes 63 to 66 give 67 minus the code in exact order, so 64 gives " 3 in Exact Order".
		case 63 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 in Exact Order";
      		      break;	
		case 64 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 in Exact Order";
    			  break;
		case 65 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 in Exact Order";
  			      break;
		case 66 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 in Exact Order";
			      break;
		// Codes 67 to 69 are single tiers, and 69 widens 68 to allow ± 1.
		case 67 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + Bonus + Powerball";
      		      break;
	    case 68 : thereturn=context.getResources().getString(R.string.msg_match) + " 7 in Exact Order";
        		  break;
		case 69 : thereturn=context.getResources().getString(R.string.msg_match) + " 7 in Exact Order with ± 1";
	    		  break;
		// Codes 70 to 81 cover first-or-last runs in exact order: 72 to 76 give 77 minus the code,
		// so 74 is 3, and 77 to 81 give 82 minus the code with ± 1, so 79 is 3 with ± 1.
		case 70 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 6 in Exact Order";
				  break;
		case 71 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 6 in Exact Order with ± 1";
				  break;
		case 72 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 5 in Exact Order";
				  break;
		case 73 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 4 in Exact Order";
				  break;
		case 74 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 3 in Exact Order";
				  break;
		case 75 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 2 in Exact Order";
				  break;
		case 76 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 1 in Exact Order";
				  break;
		case 77 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 5 in Exact Order with ± 1";
				  break;
		case 78 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 4 in Exact Order with ± 1";
				  break;
		case 79 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 3 in Exact Order with ± 1";
				  break;
		case 80 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 2 in Exact Order with ± 1";
				  break;
		case 81 : thereturn=context.getResources().getString(R.string.msg_match) + " First/Last 1 in Exact Order with ± 1";
				  break;
		case 82 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 + 2 Supplementary";
			      break;
		// Codes 83 to 91 step down through the pairs from 5 + 2 to 1 + 2, with two codes for each
		// main count except 91.
		case 83 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + 2";
			      break;
		case 84 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + 1";
		      	  break;
 		case 85 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + 2";
			  	  break;
		case 86 : thereturn=context.getResources().getString(R.string.msg_match) + " 4 + 1";
				  break;
		case 87 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + 2";
				  break;
		case 88 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + 1";
				  break;
		case 89 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + 2";
				  break;
		case 90 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + 1";
				  break;
		case 91 : thereturn=context.getResources().getString(R.string.msg_match) + " 1 + 2";
				  break;
		// Codes 92 to 96 are the last tiers; any code above 96 keeps the empty starting text.
		case 92 : thereturn=context.getResources().getString(R.string.msg_match) + " 6 + 1";
				  break;
		case 93 : thereturn=context.getResources().getString(R.string.msg_match) + " 5 + 1";
				  break;
		case 94 : thereturn=context.getResources().getString(R.string.msg_match) + " 2 + 1 Tillægstal";
				  break;
		case 95 : thereturn=context.getResources().getString(R.string.msg_match) + " 7 + T";
				  break;
		case 96 : thereturn=context.getResources().getString(R.string.msg_match) + " 3 + 1 Tillægstal";
				  break;
		
		}
		return thereturn;
	}
	
	
	public static String ConvertCurrency (BigDecimal oldvalue)
	{
		// longValue drops any fraction, so 1500.75 is formatted as 1500; up to 1000 the cents stay.
		long myLong = oldvalue.longValue();
		// The currency instance keeps the locale's symbol position and separators, and setCurrency
		// below only swaps the currency to euros.
		NumberFormat nF = NumberFormat.getCurrencyInstance(MyLanguage.currentLanguage.myLocale);
		Currency currency = Currency.getInstance("EUR");
		// Above 1000 no decimals are shown, e.g. 1500 gives "€1,500" in an English locale. Exactly
		// 1000 and below keep two places, e.g. "€7.50".
		if (myLong > 1000)
		{
		    nF.setMaximumFractionDigits( 0 );
		}
		else
		{
			nF.setMaximumFractionDigits( 2 );
		}
		
		nF.setCurrency( currency );
		// The truncated long is printed only when it passed the same > 1000 test, so 1000.99
		// truncates to 1000, fails the test and prints from the BigDecimal with its cents.
		return nF.format( myLong > 1000 ? myLong : oldvalue);
	}
	
	/**
	 * Always shows exactly two decimals whatever the size, so 7.5 gives "€7.50" in an English
	 * locale.
	 */
	public static String ConvertCurrency (float oldvalue)
	{
		NumberFormat nF = NumberFormat.getCurrencyInstance(MyLanguage.currentLanguage.myLocale);
		Currency currency = Currency.getInstance("EUR");
	    nF.setMaximumFractionDigits( 2 );
	    nF.setMinimumFractionDigits( 2 );
		nF.setCurrency( currency );
		return nF.format( oldvalue);
	}
	
	/**
	 * Groups digits with the locale's separator, so 1234567 gives "1,234,567" in an English locale
	 * and "1.234.567" in a German one.
	 */
	public static String FormatThousands (int thevalue)
	{
		NumberFormat nF = NumberFormat.getInstance(MyLanguage.currentLanguage.myLocale);
		return  nF.format(thevalue);
	}
	


}

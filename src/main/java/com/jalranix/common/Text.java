/*
 * Maps a machine ID to a fixed display name through one switch; IDs 1 to 29 each have a name, and
 * any other ID, such as 0, a negative or 30, returns an empty string.
 */
package com.jalranix.common;

/**
 * Package-private, so only classes in com.jalranix.common can call getMachine; the method is
 * static, so no instance is needed.
 */
class Text
{
	    
    public static String getMachine(int theID)
    {
    	String thereturn="";
    	switch(theID)
    	{
    	  case 1 : thereturn = "Amethyst";
    		       break;	
    	  case 2 : thereturn = "Machine 1";
	               break;
    	  case 3 : thereturn = "Sapphire";
	               break;
    	  case 4 : thereturn = "Topaz";
	               break;
    	  case 5 : thereturn = "Opal";
	               break;
    	  case 6 : thereturn = "Moonstone";
	               break;
    	  case 7 : thereturn = "Pearl";
	               break;
    	  case 8 : thereturn = "Garnet";
	               break;
    	  case 9 : thereturn = "Lancelot";
	               break;
    	  case 10 :thereturn = "Arthur";
	               break;
    	  case 11 :thereturn = "Galahad";
	               break;
    	  case 12 :thereturn = "Guinevere";
	               break;
    	  case 13 :thereturn = "Merlin";
	               break;
    	  case 14 :thereturn = "Vyvyan";
	               break;
    	  // IDs 15 to 17 return single letters rather than names.
    	  case 15 :thereturn = "A";
	               break;
    	  case 16 :thereturn = "B";
	               break;
    	  case 17 :thereturn = "C";
	               break;
    	  case 18 :thereturn = "Dimakatso";
	               break;
    	  case 19 :thereturn = "Khensani";
	               break;
    	  case 20 :thereturn = "Mandlakazi";
	               break;
    	  case 21 :thereturn = "Mapula";
	              break;
    	  case 22 : thereturn = "Mooinooi";
	               break;
    	  case 23 : thereturn = "Ndyebokazi";
	               break;
    	  case 24 : thereturn = "Suikerbossie";
	               break;
    	  case 25 : thereturn = "Tsakani";
	               break;
    	  case 26 : thereturn = "Suriya";
	               break;
    	  // IDs 27 to 29 join two names with an ampersand. 27 and 28 repeat the texts of IDs 19,
    	  // 21, 23 and 24, so renaming one of those cases leaves the joined label unchanged.
    	  case 27 : thereturn = "Ndyebokazi & Khensani";
    	               break;
    	  case 28 : thereturn = "Mapula & Suikerbossie";
        	           break;
    	  case 29 : thereturn = "Nalakazi & Suriya";
    	               break;


    	}
    	
    	return thereturn;	
    }
	
}

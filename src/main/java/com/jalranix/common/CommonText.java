/*
 * Shared string constants; only NEWLINE is not final and can be reassigned.
 */
package com.jalranix.common;

public class CommonText {
	public final static String SPACE = " ";
	public final static String EQUALS = "=";
	
	public final static String ZERO_WIDTH_SPACE = "\u200B";
	public static String NEWLINE = "\n";
	

}

package com.jalranix.common;

public class CommonText {
	public final static String SPACE = " ";
	public final static String EQUALS = "=";
	
	public final static String ZERO_WIDTH_SPACE = "\u200B";
	/**
	 * Despite the name, this holds a line feed alone, with no carriage return.
	 */
	public static String CRLF = "\n";
	

}

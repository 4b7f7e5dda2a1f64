/*
 * Downloads an image from a URL and decodes it into a Bitmap. Read failures are caught and give
 * null, as does data that cannot be decoded, while a malformed URL is thrown to the caller.
 */
package com.jalranix.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class Bitmapper
{
	Bitmap theheader = null;
	Bitmap theicon = null;
	Bitmap thegal = null;

	
	public static Bitmap loadBitmap(String url) throws MalformedURLException
		{
		   URL newurl = new URL(url); 
		   Bitmap thereturn=null;
		   try {
		     InputStream in = newurl.openConnection().getInputStream();
		     thereturn = BitmapFactory.decodeStream(in);
		     in.close();
		   } catch (IOException e) {
		   }

		   return thereturn; 
		}
	
}

/*
 * Invisible spacer views. Each constructor builds a TextView whose size matters, not its content.
 * The first three size it by the height of transparent text; the last two set an explicit dp size
 * converted to pixels, along one axis. A background colour can be added where a constructor takes
 * one.
 */
package com.jalranix.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class Buffer extends TextView
{
	public Buffer(Context thecontext)
	{
		super(thecontext);
		setText("BUFFER");
		setTextSize(14f);
		// Alpha zero hides the placeholder text, while its line height still sets the view's
		// height under WRAP_CONTENT.
		setTextColor(0x00000000);
		// Set the layoutParams for the Padder
		ViewGroup.LayoutParams params = new
		ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
	}

	public Buffer(Context thecontext,int thebuff)
	{
		super(thecontext);
		setText("BUFFER");
		// thebuff is a text size in the default scaled-pixel unit, so a larger value gives a
		// taller gap.
		setTextSize(thebuff);
		setTextColor(0x00000000);
		// Set the layoutParams for the Padder
		ViewGroup.LayoutParams params = new
		ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
	}
	
	public Buffer(Context thecontext,int thebuff,int thecolour)
	{
		super(thecontext);
		setText("BUFFER");
		setTextSize(thebuff);
		setTextColor(0x00000000);
		setBackgroundColor(thecolour);
		// Set the layoutParams for the Padder
		ViewGroup.LayoutParams params = new
		ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
	}

	public Buffer(Context thecontext,int thebuff,boolean ishorizontal)
	{
		super(thecontext);
		// Converts dp to pixels: for example, thebuff 10 at density 2.0 gives 20 pixels. No text
		// is set, so only the layout params give this view its size.
		float scale = (thecontext.getResources().getDisplayMetrics()).density;
		if(ishorizontal)
		{
			ViewGroup.LayoutParams params = new
			ViewGroup.LayoutParams((int)(thebuff*scale),
			ViewGroup.LayoutParams.MATCH_PARENT);
			// Set the layoutParams for the Padder
			setLayoutParams(params);		
		}
		else
		{
			// A vertical gap here is one pixel wide, unlike the colour-taking form, which spans
			// the parent's width.
			ViewGroup.LayoutParams params = new
			ViewGroup.LayoutParams(1,(int)(thebuff*scale));
			// Set the layoutParams for the Padder
			setLayoutParams(params);
		}
	}

	public Buffer(Context thecontext,int thebuff,boolean ishorizontal,int thecolour)
	{
		super(thecontext);
		float scale = (thecontext.getResources().getDisplayMetrics()).density;
		if(ishorizontal)
		{
			ViewGroup.LayoutParams params = new
			ViewGroup.LayoutParams((int)(thebuff*scale),
			ViewGroup.LayoutParams.MATCH_PARENT);
			// Set the layoutParams for the Padder
			setLayoutParams(params);
			// The colour is set in both branches, so either orientation can act as a coloured
			// rule.
			setBackgroundColor(thecolour);
		}
		else
		{
			ViewGroup.LayoutParams params = new
			ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int)(thebuff*scale));
			// Set the layoutParams for the Padder
			setLayoutParams(params);
			setBackgroundColor(thecolour);
		}
	}
}

/*
 * Builds a banner view by inflating the customad layout, painting its inner sizer with the
 * drawable held in Settings, and sizing both the outer banner and the inner box from the screen
 * width so the proportions stay fixed on every display.
 */
package com.jalranix.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalranix.containers.Settings;

import java.net.MalformedURLException;

import net.jalratia.eurojackpot.R;

public class CustomAd extends LinearLayout {

	private final Context context;

	private final LayoutInflater myInflater;
	private final RelativeLayout adView;
	private final LinearLayout adWebViewSizer; 
	public final LinearLayout adClickSpace;

	/**
	 * Inner box height as a fraction of its width.
	 */
	private final float aspect = .15625f;
	private final float mainaspect = .242f;
	private final String MyadURL;

	
	private boolean loadingFinished = true;
	private boolean redirect = false;

	
	public CustomAd(Context c) throws MalformedURLException 
	{
		super(c);
		context = c;
		this.setGravity(Gravity.CENTER);
		
		myInflater = LayoutInflater.from(c);
	   	adView = (RelativeLayout) myInflater.inflate(R.layout.customad, null);
	   	adWebViewSizer = (LinearLayout) adView.findViewById(R.id.adwebviewsizer);
	   	
	   	adClickSpace = (LinearLayout) adView.findViewById(R.id.adclickspace);
	   	
	   	MyadURL = Settings.custom_source;
	   	
	   	adWebViewSizer.setBackgroundDrawable(Settings.custom_drawable);
	   
	   	int mainscreenWidth = c.getResources().getDisplayMetrics().widthPixels;
	   	
	   	// The inner box spans 85% of the screen. On a 1080 px screen it is 918 px wide and
	   	// (int)(918 * 0.15625) = 143 px tall, centred in the banner.
	   	int screenWidth = (int) (c.getResources().getDisplayMetrics().widthPixels * .85f);
	   	
	   	RelativeLayout.LayoutParams lpr = new RelativeLayout.LayoutParams(screenWidth, (int)(screenWidth * aspect));
	   	lpr.addRule(RelativeLayout.CENTER_IN_PARENT);
	   	adWebViewSizer.setLayoutParams(lpr);

	   	// The outer banner fills the full width, with a height of 0.242 of it, e.g. 1080 × 261 px.
	   	addView(adView, mainscreenWidth, (int)(mainscreenWidth * mainaspect));
	}
}

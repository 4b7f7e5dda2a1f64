/*
 * Relabels the tabs of a TabWidget. mytabstuff keeps the widget in a static field, then walks each
 * LinearLayout child, its nested LinearLayouts and their TextViews. Every such TextView gets the
 * Settings.tabNames entry at the outer child index. The other public methods have empty bodies and
 * do nothing.
 */
package com.jalranix.common;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalranix.containers.Settings;

public class TabUtilities {
	
	public static TabWidget tabWidget;
	
	
	public static void changeback()
	{
	}
	
	public static void changetosplash ( Drawable theresource)
	{
	}
	
	
	public static void changetosplash ( int thesplash)
	{
	}

	
	 public static void changetosplash()
	  { 
	  }
	 
	 
	 public static void colourback(int lotto)
	 {
	 }
	 
	 public static void mytabstuff(TabWidget tabwidget)
	 {
		LinearLayout tabLayout;
		LinearLayout MyLl;
		tabWidget=tabwidget;
		  
		 for( int i = 0; i < tabWidget.getChildCount(); i++)
		 {
		  // are we on the lower level?
		  if( tabWidget.getChildAt(i) instanceof LinearLayout)
		  {
		     tabLayout = (LinearLayout) tabWidget.getChildAt(i);
		     for( int j = 0; j < tabLayout.getChildCount(); j++)
			 {
		    	 if( tabLayout.getChildAt(j) instanceof LinearLayout)
		    	 {
				    MyLl = (LinearLayout) tabLayout.getChildAt(j);

					 for( int k = 0; k < MyLl.getChildCount(); k++)
					 {
	
					   if( MyLl.getChildAt(k) instanceof TextView)
					   {
					       TextView tV = (TextView)MyLl.getChildAt(k);
					       // Index i counts every child of the widget, not just LinearLayouts, so
					       // tabNames needs an entry for the highest tab index reached or this
					       // throws.
					       tV.setText(Settings.tabNames[i]);
					   
					   }
					  }
		    	   }
				 }
					 
				  }
			   }
          }
	 

}

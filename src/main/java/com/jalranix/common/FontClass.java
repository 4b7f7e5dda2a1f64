/*
 * Keeps one process-wide instance, created under a class lock by the first getInstance call and
 * holding that call's Context; later Contexts are ignored. getTypeFace builds a new Typeface from
 * the bundled font asset on every call.
 */
package com.jalranix.common;

import android.content.Context;
import android.graphics.Typeface;

public class FontClass {

    private final Context context;

    private FontClass(Context context){
         this.context = context;
    }

    private static FontClass instance;

    public static FontClass getInstance(Context context){
        synchronized(FontClass.class) {
        if (instance == null) {
               instance = new FontClass(context);
         }           
        }
        return instance;
    }

    public Typeface getTypeFace(){
        return  Typeface.createFromAsset(context.getResources().getAssets(),"fonts/futuraxb.ttf");     
    }

}

/*
 * Static helpers for touch geometry, asset fonts and network checks. The angle helpers form a
 * chain: getAngle gives the direction from one point to another in radians, toDegree maps that
 * into the range 0 to 360, and getAppAngle shifts the result by a fixed offset.
 */
package com.quarevik.flashmonster.util;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Util {

	private static final float ANGLE_DEVIATION = 160f;

	public static float getAngle(float x1, float y1, float x2, float y2) {
		return getAngle(x2 - x1, y2 - y1);
	}

	public static float getAngle(float x, float y) {
    	// atan2 returns radians from -pi to pi. With screen coordinates, where y grows downward,
    	// positive angles run clockwise.
    	return (float) Math.atan2(y,x);        
	}

	public static float toDegree(float radian) {
		double degree = Math.toDegrees(radian);
		if(degree < 0) {
			// Negative angles wrap by adding 360, so -90 becomes 270 and every result lies in [0,
			// 360).
			degree = 180+(180+degree);
		}
		return (float) degree;
	}

	public static float getAppAngle(float angle) {
		// The result is not wrapped, so it ranges from -160 to 200; for example, 30 becomes -130.
		angle -= ANGLE_DEVIATION; 
		return angle;
	}
	
	public static Typeface getTypeface(Context context){
		// Loads a new Typeface from the assets on every call.
		return Typeface.createFromAsset(context.getAssets(), "flashlight.ttf");
	}
	
	public static Typeface getHelpTypeface(Context context){
		return Typeface.createFromAsset(context.getAssets(), "help.ttf"); 
	}	
	
	public static boolean isConnectionAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks only Wi-Fi and mobile networks and requires them to be fully connected; a network
	 * that is only connecting, or of another type, does not count.
	 */
	public static boolean isNetworkAvailable(Context context) {
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;

	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if (netInfo != null && netInfo.isConnected()) {
	        haveConnectedWifi = true;
	    }
	    netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    if (netInfo != null && netInfo.isConnected()) {
	        haveConnectedMobile = true;
	    }
	    return haveConnectedWifi || haveConnectedMobile;
	}
}

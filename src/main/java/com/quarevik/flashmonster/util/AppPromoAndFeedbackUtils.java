/*
 * Static helpers for asking users to rate the app, share it and send feedback. Review prompting
 * keeps a done flag and a launch counter in its own preferences file. canAskReview combines these
 * with a network check, and setReviewDone stops all further prompts. The other helpers build send
 * or view intents: e-mail feedback with device details, share text with a store link, and store
 * pages for rating or for a publisher's apps. The rating and publisher helpers try the installed
 * store app first and fall back to the web store.
 */
package com.quarevik.flashmonster.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import java.util.List;

public class AppPromoAndFeedbackUtils {

	private static final String REVIEW_PREFS = "Review_pref_data";
	private static final String KEY_REVIEW_DONE = "ReviewDone";
	private static final String KEY_COUNT = "count";

	/**
	 * Ignores the launch counter. The result is true whenever no review has been recorded and a
	 * network is connected or connecting.
	 */
	public static boolean canAskReview(Context ctx) {
		return (!isReviewDone(ctx) && isConnectionAvailable(ctx));
	}

	/**
	 * The counter rises only on forReview calls, and only while it is at most numberOfLaunches
	 * plus one, so it stops at numberOfLaunches plus two. The result is true only when the counter
	 * equals numberOfLaunches exactly. With numberOfLaunches 3 and a starting count of 0,
	 * successive forReview calls leave the counter at 1, 2, 3, 4, 5, 5, and only the third call
	 * can return true. Without forReview the counter is only read.
	 */
	public static boolean canAskReview(Context ctx, int numberOfLaunches, boolean forReview) {
		if (forReview && (getCount(ctx) <= (numberOfLaunches + 1))) {
			incrementCount(ctx);
		}
		return (!isReviewDone(ctx)
				&& isConnectionAvailable(ctx) && getCount(ctx) == numberOfLaunches);
	}

	public static void setReviewDone(Context context) {
		SharedPreferences sp = context.getSharedPreferences(REVIEW_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean(KEY_REVIEW_DONE, true);
		e.commit();
	}

	public static boolean isReviewDone(Context context) {
		SharedPreferences sp = context.getSharedPreferences(REVIEW_PREFS, Context.MODE_PRIVATE);
		return sp.getBoolean(KEY_REVIEW_DONE, false);
	}

	public static void incrementCount(Context context) {
		SharedPreferences sp = context.getSharedPreferences(REVIEW_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		// An absent key reads as 0, so the first call stores 1.
		int value = sp.getInt(KEY_COUNT, 0);
		e.putInt(KEY_COUNT, ++value);
		e.commit();
	}

	public static int getCount(Context context) {
		SharedPreferences sp = context.getSharedPreferences(REVIEW_PREFS, Context.MODE_PRIVATE);
		return sp.getInt(KEY_COUNT, 0);
	}

	public static void sendFeedback(Context context, String feedBackEmailId, String emailSubject) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {feedBackEmailId});
		// The version stays "Unknown" when the package lookup throws.
		String version = "Unknown";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (Exception e) { }
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject + "  " + version);
		// The body carries the SDK level, manufacturer and model so that each report identifies
		// the device it came from.
		String body = "SDK : " + android.os.Build.VERSION.SDK + "\nMANUFACTURER : " + android.os.Build.MANUFACTURER + "\nMODEL : " + android.os.Build.MODEL;
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		emailIntent.setType("message/rfc822");
		// NEW_TASK lets this start from a context that is not an activity.
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// startActivity throws when no app can handle the intent, so this checks first and shows a
		// toast instead.
		if (isIntentAvailable(context, emailIntent)) {
			context.startActivity(emailIntent);
		} else {
			Toast.makeText(context, "No Email Application Found", Toast.LENGTH_LONG).show();
		}
	}

	public static void feedback(Context context, String feedBackEmailId, String emailSubject) {
		try {
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {feedBackEmailId});
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
			// Unlike sendFeedback, this leaves the app version out of the subject and catches a
			// failed start instead of checking beforehand.
			sendIntent.putExtra(Intent.EXTRA_TEXT, getDeviceInfo());
			sendIntent.setType("message/rfc822");
			// NO_HISTORY keeps the mail activity out of the back stack once the user leaves it.
			sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(sendIntent);

		} catch (Exception e) {
			Toast.makeText(context, "Mailing Service Unavailable.", Toast.LENGTH_SHORT).show();
		}
	}

	private static String getDeviceInfo() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		int sdkVersion = Build.VERSION.SDK_INT;
		String osVersion = Build.VERSION.RELEASE;
		// When the model already begins with the manufacturer, only the model is capitalised.
		// Otherwise the capitalised manufacturer is put in front, so manufacturer "abc" with model
		// "Z5" gives "Abc Z5".
		if (model.startsWith(manufacturer)) {
			model = AppPromoAndFeedbackUtils.capitalize(model);
		} else {
			model = AppPromoAndFeedbackUtils.capitalize(manufacturer) + " " + model;

		}
		return "Manufacturer-" + manufacturer + "\n" + "Model-" + model + "\n" + "SDK version-" + sdkVersion + "\n"
				+ "OS Version-" + osVersion + "\n";
	}

	private static String capitalize(String s) {
		// A null or empty input gives an empty string instead of throwing.
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		// Only the first character changes, so "abc" becomes "Abc" and "Abc" is returned as it is.
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	private static boolean isIntentAvailable(Context ctx, Intent in) {
		final PackageManager packageManager = ctx.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(in, 0);
		// A null or empty list means no installed activity can handle the intent.
		if (list != null && list.size() > 0) {
			return true;
		}
		return false;
	}

	public static void shareApp(Context context, String message, String messageSubject) {
		// The link is built from this app's package name, so it points to the app's own store
		// listing.
		String marketUri = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
		String shareBody = message + " " + marketUri;
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, messageSubject);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		Intent chooser = Intent.createChooser(sharingIntent, "Share File");
		// NEW_TASK on the chooser lets this start from a context that is not an activity.
		chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
	public static void shareApp(Context context,String title, String message, String messageSubject) {
		String shareBody = message;
		// Joining fromHtml's styled result to a String keeps only its characters, so the link goes
		// into the body as plain text. The app id here is written out instead of taken from the
		// context.
		shareBody += "Download it today from: " + Html.fromHtml("<a href=\"http://play.google.com/store/apps/details?id=com.quarevik.flashmonster\"> http://play.google.com/store/apps/details?id=com.quarevik.flashmonster");
		Intent mainIntent = new Intent();
		mainIntent.setAction(android.content.Intent.ACTION_SEND);
		mainIntent.setType("text/plain");
		mainIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mainIntent.putExtra(Intent.EXTRA_SUBJECT, messageSubject);
		Intent openInchooser = Intent.createChooser(mainIntent, title);
		// No NEW_TASK flag is set here, so the context passed in needs to be an activity.
		context.startActivity(openInchooser);
	}

	public static void getReview(Context context) {
		try {
			// A market address opens the installed store app. If nothing handles it, startActivity
			// throws and the catch retries with the web address.
			Intent reviewIntent = new Intent(Intent.ACTION_VIEW, getReviewMarketUri(context));
			reviewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(reviewIntent);
		} catch (Exception e) {
			// The fallback itself is not guarded, so if nothing handles the web address either,
			// that exception reaches the caller.
			Intent reviewIntent = new Intent(Intent.ACTION_VIEW, getReviewWebUri(context));
			reviewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(reviewIntent);
		}
	}

	private static Uri getReviewWebUri(Context context) {
		return Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
	}

	private static Uri getReviewMarketUri(Context context) {
		return Uri.parse("market://details?id=" + context.getPackageName());
	}

	/**
	 * Searches the store app by publisher through the "pub:" prefix; without a store app the web
	 * store searches the same.
	 */
	public static void getMoreApps(Context context, String publisherName) {
		try {
			Intent moreAppsIntent = new Intent(
					Intent.ACTION_VIEW, getGetMoreAppsMarketUri(publisherName));
			moreAppsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(moreAppsIntent);
		} catch (Exception e) {
			Intent moreAppsIntent = new Intent(
					Intent.ACTION_VIEW, getGetMoreAppsWebUri(publisherName));
			// Unlike the first attempt, the web fallback does not add NO_HISTORY.
			context.startActivity(moreAppsIntent);
		}
	}

	private static Uri getGetMoreAppsMarketUri(String publisherName) {
		return Uri.parse("market://search?q=pub:" + publisherName);
	}

	private static Uri getGetMoreAppsWebUri(String publisherName) {
		return Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName);
	}

	private static boolean isConnectionAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as available.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
    /**
     * Callback interface with two events; nothing in this class calls it.
     */
    public interface ReviewDialogFinishListener {
        void onReviewDialogFinish();
        void onFirstDialog();
    }
}

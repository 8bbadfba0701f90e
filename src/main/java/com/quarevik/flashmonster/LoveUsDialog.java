/*
 * Asks the user to rate the app. Tapping textViewLoveIt opens the app's store page, records in
 * SettingStore that a review was done, notifies the ReviewDialogFinishListener and closes;
 * textViewLater only notifies the listener. The back key is ignored, and views are themed from the
 * saved theme, with black and white sharing one style and every other value using blue.
 */
package com.quarevik.flashmonster;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.Constant;
import com.quarevik.flashmonster.util.Util;

import java.util.HashMap;

public class LoveUsDialog extends Dialog implements android.view.View.OnClickListener {

	private static final String KEY_REVIEW_DONE = "ReviewDone";
	private static final String REVIEW_PREFS = "Review_pref_data";

	private TextView textViewLater, textViewLoveUsHeading, textViewLoveIt,
			textViewThanks, textViewLoveUSContent;
	private Context context;
	private HashMap<String, String> flurryloveUsMap;
	/**
	 * May be null; onClick checks it before each call.
	 */
	private ReviewDialogFinishListener listener;

	public LoveUsDialog(Context context,
			ReviewDialogFinishListener reviewDialogFinishListener) {
		super(context);
		this.context = context;
		listener = reviewDialogFinishListener;
		getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Set before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.love_us_dialog, null, false);

		flurryloveUsMap = new HashMap<String, String>();
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		textViewLater = (TextView) view.findViewById(R.id.textViewLater);
		textViewLater.setTypeface(Util.getTypeface(context));
		textViewLoveUsHeading = (TextView) view
				.findViewById(R.id.textViewLoveUsHeading);
		textViewLoveUsHeading.setTypeface(Util.getTypeface(context));
		textViewLoveIt = (TextView) view.findViewById(R.id.textViewLoveIt);
		textViewLoveIt.setTypeface(Util.getTypeface(context));
		textViewThanks = (TextView) view.findViewById(R.id.textViewThanks);
		textViewThanks.setTypeface(Util.getTypeface(context));
		textViewLoveUSContent = (TextView) view
				.findViewById(R.id.textViewLoveUSContent);
		textViewLoveUSContent.setTypeface(Util.getTypeface(context));
		// Runs after all five views are found, since it styles four of them and rewrites one
		// label.
		setTextHeading();
		view.findViewById(R.id.textViewLoveIt).setOnClickListener(this);
		view.findViewById(R.id.textViewLater).setOnClickListener(this);
		setContentView(view, param);

	}

	/**
	 * Here the fallback branch is blue: green gets green drawables, black or white get black ones,
	 * and any other value, blue included, gets blue.
	 */
	private void setTextHeading() {
		if (SettingStore.getinstance(getContext()).getThemeSelect() == Constant.GREEN_THEME_SELECT) {
			textViewLoveUsHeading
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
			textViewLater
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
			textViewLoveIt
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
			textViewThanks.setTextColor(getContext().getResources().getColor(
					R.color.green));

		} else if (SettingStore.getinstance(getContext()).getThemeSelect() == Constant.BLACK_THEME_SELECT
				|| SettingStore.getinstance(getContext()).getThemeSelect() == Constant.WHITE_THEME_SELECT) {
			textViewLoveUsHeading
					.setBackgroundResource(R.drawable.round_corner_heading_black);
			textViewLater
					.setBackgroundResource(R.drawable.round_corner_heading_black);
			textViewLoveIt
					.setBackgroundResource(R.drawable.round_corner_heading_black);
			textViewThanks.setTextColor(getContext().getResources().getColor(
					R.color.black_foc));

		} else {
			textViewLoveUsHeading
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
			textViewLater
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
			textViewLoveIt
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
			textViewThanks.setTextColor(getContext().getResources().getColor(
					R.color.blue_foc));

		}
		// Replaces the layout's label for every theme; the spaces pad the button text on both
		// sides.
		textViewLoveIt.setText("   Loved It!   ");
	}

	@Override
	public void onBackPressed() {
		// back key is ignored; the dialog closes only through its buttons
	}

	@Override
	public void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.textViewLater:
			// This branch does not call dismiss; it only clears the map and notifies the listener
			// when one is set.
			if (listener != null) {
				flurryloveUsMap.clear();
				listener.onReviewDialogFinish();
			}
			break;
		case R.id.textViewLoveIt:
			// The store page opens before the flag is saved; without a store app the page opens on
			// the web.
			getReview(context);
			setReviewDone(context);
			if (listener != null) {
				flurryloveUsMap.clear();
				listener.onReviewDialogFinish();
			}
			dismiss();

			break;

		default:
			break;
		}
	}

	/**
	 * Static, so it needs only a context; the flag is kept by SettingStore as review status true.
	 */
	public static void setReviewDone(Context context) {
		SettingStore.getinstance(context).setReviewStatus(true);
	}

	/**
	 * Tries the market scheme first; if no activity handles it, the catch opens the same details
	 * page over HTTP. An ActivityNotFoundException from that second call propagates to the caller.
	 */
	private static void getReview(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, getReviewUri(context));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					"http://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}

	/**
	 * Uses the market scheme with this app's package name as the id parameter.
	 */
	private static Uri getReviewUri(Context context) {
		return Uri.parse("market://details?id=" + context.getPackageName());
	}

	/**
	 * Implemented by the caller to learn that the dialog finished, whichever button was pressed.
	 */
	public interface ReviewDialogFinishListener {
		public void onReviewDialogFinish();
	}
}

/*
 * Shows a feedback prompt whose OK image closes the dialog and, when a network is available, hands
 * the app name and a fixed feedback address to AppPromoAndFeedbackUtils; offline it shows a toast
 * instead. The layout is built in onCreate rather than the constructor, so the views exist only
 * once the dialog is first shown. Heading and address colours follow the saved theme.
 */
package com.quarevik.flashmonster;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.AppPromoAndFeedbackUtils;
import com.quarevik.flashmonster.util.Constant;
import com.quarevik.flashmonster.util.Util;

public class FeedbackDialog extends Dialog {

	private TextView textViewFeedbackId, textViewFeedbackHeading,
			textViewFeedbackContent;
	private Context mContext;

	/**
	 * Keeps the context for the click handler; all view setup waits for onCreate.
	 */
	public FeedbackDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.argb(0, 0, 0, 0)));

		// Must come before setContentView below, or Android rejects the window feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With attachToRoot true, inflate returns linearLayout itself, so view is the wrapper and
		// the lookups below search its children.
		View view = inflater.inflate(R.layout.feedback_dialog, linearLayout,
				true);

		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		textViewFeedbackContent = (TextView) view
				.findViewById(R.id.textViewFeedbackContent);
		textViewFeedbackContent.setTypeface(Util.getTypeface(getContext()));
		textViewFeedbackId = (TextView) view
				.findViewById(R.id.textViewFeedbackId);
		textViewFeedbackHeading = (TextView) view
				.findViewById(R.id.textViewFeedbackHeading);
		textViewFeedbackHeading.setTypeface(Util.getTypeface(getContext()));
		setHeading();
		// Content has to be set before the dialog-level findViewById below, which searches this
		// content.
		setContentView(linearLayout, param);
		findViewById(R.id.imageViewFeedbackOk).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog closes before the network check, so it is gone in both
						// outcomes.
						dismiss();
						if (Util.isNetworkAvailable(mContext)) {
							AppPromoAndFeedbackUtils
									.feedback(
											mContext,
											"feedback@studio.example",
											mContext.getString(R.string.app_name));
						} else {
							Toast.makeText(mContext, "No Internet Connetion",
									Toast.LENGTH_SHORT).show();
						}

					}
				});
	}

	/**
	 * Green and blue have their own heading drawable and address colour; every other theme value
	 * takes the black pair.
	 */
	private void setHeading() {
		if (SettingStore.getinstance(getContext()).getThemeSelect() == Constant.GREEN_THEME_SELECT) {
			textViewFeedbackHeading
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
			textViewFeedbackId.setTextColor(getContext().getResources()
					.getColor(R.color.green));
		} else if (SettingStore.getinstance(getContext()).getThemeSelect() == Constant.BLUE_THEME_SELECT) {
			textViewFeedbackHeading
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
			textViewFeedbackId.setTextColor(getContext().getResources()
					.getColor(R.color.blue_foc));
		} else {
			textViewFeedbackHeading
					.setBackgroundResource(R.drawable.round_corner_heading_black);
			textViewFeedbackId.setTextColor(getContext().getResources()
					.getColor(R.color.black_foc));
		}

	}
}

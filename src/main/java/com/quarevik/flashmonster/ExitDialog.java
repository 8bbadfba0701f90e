/*
 * Asks the user to confirm leaving, with buttons styled after the saved theme. Each button stores
 * its choice in isExit and dismisses the dialog, and the back key does nothing, so the dialog ends
 * only through a button. isExit exposes the choice once the dialog is dismissed.
 */
package com.quarevik.flashmonster;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.Constant;
import com.quarevik.flashmonster.util.Util;

public class ExitDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView textViewLaterPro, textViewProHeading, textViewGetPro,
			textViewProContent;
	/**
	 * False until textViewLaterPro sets it; textViewGetPro, and a dialog never clicked, both leave
	 * it false.
	 */
	private boolean isExit;

	public ExitDialog(Context context) {
		super(context);
		getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Requested before setContentView, the only order Android accepts for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.exit_dialog, null, false);

		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);


		textViewLaterPro = (TextView) view.findViewById(R.id.textViewLaterPro);
		textViewLaterPro.setTypeface(Util.getTypeface(context));
		textViewProHeading = (TextView) view.findViewById(R.id.textViewProHeading);
		textViewProHeading.setTypeface(Util.getTypeface(context));
		textViewGetPro = (TextView) view.findViewById(R.id.textViewGetPro);
		textViewGetPro.setTypeface(Util.getTypeface(context));
		textViewProContent = (TextView) view.findViewById(R.id.textViewProContent);
		textViewProContent.setTypeface(Util.getTypeface(context));
		setTextHeading();
		// Both buttons share this dialog as listener; onClick tells them apart by view id.
		view.findViewById(R.id.textViewGetPro).setOnClickListener(this);
		view.findViewById(R.id.textViewLaterPro).setOnClickListener(this);
		setContentView(view, param);

	}

	/**
	 * Green and blue get matching drawables; any other theme value uses the black drawable for all
	 * three views.
	 */
	private void setTextHeading() {
		if (SettingStore.getinstance(getContext()).getThemeSelect() == Constant.GREEN_THEME_SELECT) {
			textViewProHeading
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
			textViewLaterPro
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
			textViewGetPro
					.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
		} else if (SettingStore.getinstance(getContext()).getThemeSelect() == Constant.BLUE_THEME_SELECT) {
			textViewProHeading
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
			textViewLaterPro
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
			textViewGetPro
					.setBackgroundResource(R.drawable.round_corner_heading_blue);
		} else {
			textViewProHeading
					.setBackgroundResource(R.drawable.round_corner_heading_black);
			textViewLaterPro
					.setBackgroundResource(R.drawable.round_corner_heading_black);
			textViewGetPro
					.setBackgroundResource(R.drawable.round_corner_heading_black);
		}

	}

	@Override
	public void onBackPressed() {
		// back key is ignored; the dialog closes only through its buttons
	}

	@Override
	public void onClick(View clickedView) {
		// Clicks from views other than the two buttons fall to default and change nothing.
		switch (clickedView.getId()) {
		case R.id.textViewGetPro:
			isExit = false;
			dismiss();
			break;
		case R.id.textViewLaterPro:
			isExit=true;
			dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Read after dismissal to learn which button closed the dialog.
	 */
	public boolean isExit() {
		return isExit;
	}

}

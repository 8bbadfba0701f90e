/*
 * Shows a popup for choosing the auto-stop delay: 30 seconds, 1 minute, 5 minutes or never.
 * onCreate inflates the layout, caches the four indicator images and the heading, then paints them
 * from SettingStore. setHeading picks a heading background for the current theme. setColorButton
 * resets all four indicators to the theme's unselected image, then one of the Set…TrueButton
 * helpers highlights the stored choice. Tapping a row writes that row's value to SettingStore,
 * repaints the indicators and closes the dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.Constant;

/**
 * Acts as its own click listener, so the single switch in onClick handles all four option rows.
 */
public class SetAutoTimeDialog extends Dialog implements View.OnClickListener{

	/**
	 * Indicator images, one per option row; after setColorButton exactly one of them shows the
	 * theme's selected image.
	 */
	private ImageView imageView30Sec;
	private ImageView imageView1Min;
	private ImageView imageView5Min;
	private ImageView imageViewFalse;
	private TextView textViewAutoTimeHeading;
	
	public SetAutoTimeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A fully transparent window background removes the default dialog background, so only the
		// inflated layout's own drawables show.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0,0,0,0)));
		// This must come before setContentView at the end of onCreate, because Android rejects
		// window feature requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout layout = new LinearLayout(getContext());
		layout.setBackgroundColor(Color.argb(0,0,0,0));
		LayoutInflater factory = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With attachToRoot true, inflate returns the root, so view is the LinearLayout itself and
		// the lookups below search its inflated children.
		View view = factory.inflate(R.layout.dialog_set_auto_time, layout, true);
		// These params apply when setContentView installs layout as the dialog's content.
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		
		imageView30Sec  = (ImageView) view.findViewById(R.id.imageViewDialog30Sec);
		imageView1Min  = (ImageView) view.findViewById(R.id.imageViewDialog1Min);
		imageView5Min  = (ImageView) view.findViewById(R.id.imageViewDialog5Min);
		imageViewFalse  = (ImageView) view.findViewById(R.id.imageViewDialogFalse);
		textViewAutoTimeHeading  = (TextView) view.findViewById(R.id.textViewAutoTimeHeading);
		
		// Both calls use the views cached above, so they must run after the findViewById lookups.
		setHeading();
		setColorButton();
		// Listeners go on the whole row layouts rather than the images, so a tap anywhere on a row
		// counts; onClick switches on these row IDs.
		view.findViewById(R.id.layoutDialog30Sec).setOnClickListener(this);
		view.findViewById(R.id.layoutDialog1Min).setOnClickListener(this);
		view.findViewById(R.id.layoutDialog5Min).setOnClickListener(this);
		view.findViewById(R.id.layoutDialogNever).setOnClickListener(this);
		setContentView(layout, param);
	}

	/**
	 * Any theme other than green or blue, white included, gets the black heading.
	 */
	private void setHeading() {
		if(SettingStore.getinstance(getContext()).getThemeSelect() == Constant.GREEN_THEME_SELECT){
			textViewAutoTimeHeading.setBackgroundResource(R.drawable.round_corner_heading_loveus_green);
		}else if(SettingStore.getinstance(getContext()).getThemeSelect() == Constant.BLUE_THEME_SELECT){
			textViewAutoTimeHeading.setBackgroundResource(R.drawable.round_corner_heading_blue);
		}else{
			textViewAutoTimeHeading.setBackgroundResource(R.drawable.round_corner_heading_black);
		}
	}

	/**
	 * Resetting all four images to the unselected look first means only the stored option ends up
	 * highlighted, even when this runs again after a click. Themes other than green and blue use
	 * the black image set.
	 */
	private void setColorButton() {
		if(SettingStore.getinstance(getContext()).getThemeSelect() == Constant.GREEN_THEME_SELECT){
			imageView30Sec.setImageResource(R.drawable.r_g_f);
			imageView1Min.setImageResource(R.drawable.r_g_f);
			imageView5Min.setImageResource(R.drawable.r_g_f);
			imageViewFalse.setImageResource(R.drawable.r_g_f);
			SetGreenTrueButton();
		}else if(SettingStore.getinstance(getContext()).getThemeSelect() == Constant.BLUE_THEME_SELECT){
			imageView30Sec.setImageResource(R.drawable.r_blue_f);
			imageView1Min.setImageResource(R.drawable.r_blue_f);
			imageView5Min.setImageResource(R.drawable.r_blue_f);
			imageViewFalse.setImageResource(R.drawable.r_blue_f);
			SetBlueTrueButton();
		}else{
			imageView30Sec.setImageResource(R.drawable.r_black_f);
			imageView1Min.setImageResource(R.drawable.r_black_f);
			imageView5Min.setImageResource(R.drawable.r_black_f);
			imageViewFalse.setImageResource(R.drawable.r_black_f);
			SetBlackTrueButton();
		}
		
	}

	/**
	 * Any stored value other than the three timed constants highlights the Never row, so an
	 * unknown value still shows exactly one selection.
	 */
	private void SetGreenTrueButton() {
		if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_30_SEC){
			imageView30Sec.setImageResource(R.drawable.r_g_t);
		}else if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_1_MIN){
			imageView1Min.setImageResource(R.drawable.r_g_t);
		}else if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_5_MIN){
			imageView5Min.setImageResource(R.drawable.r_g_t);
		}else{
			imageViewFalse.setImageResource(R.drawable.r_g_t);
		}
	}

	private void SetBlueTrueButton() {
		if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_30_SEC){
			imageView30Sec.setImageResource(R.drawable.r_blue_t);
		}else if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_1_MIN){
			imageView1Min.setImageResource(R.drawable.r_blue_t);
		}else if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_5_MIN){
			imageView5Min.setImageResource(R.drawable.r_blue_t);
		}else{
			imageViewFalse.setImageResource(R.drawable.r_blue_t);
		}
	}
	
	private void SetBlackTrueButton() {
		if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_30_SEC){
			imageView30Sec.setImageResource(R.drawable.r_black_t);
		}else if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_1_MIN){
			imageView1Min.setImageResource(R.drawable.r_black_t);
		}else if(SettingStore.getinstance(getContext()).getAutoStop() == Constant.AUTO_5_MIN){
			imageView5Min.setImageResource(R.drawable.r_black_t);
		}else{
			imageViewFalse.setImageResource(R.drawable.r_black_t);
		}
	}

	/**
	 * Each case stores the row's constant, repaints the indicators, then closes the dialog; clicks
	 * from views with none of these IDs do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutDialog30Sec:
			SettingStore.getinstance(getContext()).setAutoStop(Constant.AUTO_30_SEC);
			setColorButton();
			dismiss();
			break;
		case R.id.layoutDialog1Min:
			SettingStore.getinstance(getContext()).setAutoStop(Constant.AUTO_1_MIN);
			setColorButton();
			dismiss();
			break;
		case R.id.layoutDialog5Min:
			SettingStore.getinstance(getContext()).setAutoStop(Constant.AUTO_5_MIN);
			setColorButton();
			dismiss();
			break;	
		case R.id.layoutDialogNever:
			SettingStore.getinstance(getContext()).setAutoStop(Constant.AUTO_STOP_FALSE);
			setColorButton();
			dismiss();
			break;	
		}
	}
}

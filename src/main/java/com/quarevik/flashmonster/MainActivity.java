/*
 * Routes the launch to one of four theme activities chosen by the theme saved in SettingStore,
 * forwarding the THEME_SWITCH flag and finishing itself after each start.
 */
package com.quarevik.flashmonster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.Constant;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Defaults to false when the launching intent carries no such extra.
		final boolean isSwitch = this.getIntent().getBooleanExtra(Constant.THEME_SWITCH, false);
		if (SettingStore.getinstance(MainActivity.this).getThemeSelect() == Constant.GREEN_THEME_SELECT) {
			Intent intent = new Intent(MainActivity.this, GreenThemeActivity.class);
			
			intent.putExtra(Constant.THEME_SWITCH, isSwitch);
			
			startActivity(intent);
			// Finishing right after the start keeps this routing screen out of the back stack, so
			// Back from the theme screen does not return here.
			finish();

		} else if (SettingStore.getinstance(MainActivity.this).getThemeSelect() == Constant.BLACK_THEME_SELECT) {
			Intent intent = new Intent(MainActivity.this, BlackThemeActivity.class);
			intent.putExtra(Constant.THEME_SWITCH, isSwitch);
			startActivity(intent);
			finish();

		} 	else if(SettingStore.getinstance(MainActivity.this).getThemeSelect() == Constant.BLUE_THEME_SELECT){
			Intent intent = new Intent(MainActivity.this, BlueThemeActivity.class);
			intent.putExtra(Constant.THEME_SWITCH, isSwitch);
			startActivity(intent);
			finish();

		} else {
			Intent intent = new Intent(MainActivity.this, WhiteThemeActivity.class);
			intent.putExtra(Constant.THEME_SWITCH, isSwitch);
			startActivity(intent);
			finish();

		}
	}

}

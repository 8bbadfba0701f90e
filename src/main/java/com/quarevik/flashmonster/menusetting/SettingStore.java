/*
 * Keeps the app's user settings in one private preferences file through a single shared instance.
 * The settings are the theme, a shake toggle, an auto-stop value, a review flag, a launch counter
 * and whether each help screen has been shown. Getters read the preferences directly, and setters
 * write through one editor kept for the instance's lifetime, committing synchronously on each
 * call. The instance is built from the first context passed to getinstance, and later contexts are
 * ignored.
 */
package com.quarevik.flashmonster.menusetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quarevik.flashmonster.util.Constant;

public class SettingStore {

	private static SettingStore settingStore;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public static SettingStore getinstance(Context context) {
		if (settingStore == null) {
			settingStore = new SettingStore(context);
		}
		return settingStore;
	}

	private SettingStore(Context context) {
		this.preferences = context.getSharedPreferences("category.bin",
				Context.MODE_PRIVATE);
		this.editor = preferences.edit();
	}

	public int getThemeSelect() {
		return preferences.getInt(Constant.THEME,
				Constant.GREEN_THEME_SELECT);
	}

	public void setThemeSelect(int theme) {
		editor.putInt(Constant.THEME, theme);
		editor.commit();
	}

	public boolean getShakeStaus() {
		return preferences.getBoolean(Constant.SHAKE_STATUS,
				Constant.OFF);
	}

	/**
	 * Toggles instead of setting: each call stores the opposite of the current value, and the
	 * value starts from off.
	 */
	public void setShakeStaus() {
		editor.putBoolean(Constant.SHAKE_STATUS,
				!getShakeStaus());
		editor.commit();
	}

	public int getAutoStop() {
		return preferences.getInt(Constant.AUTO_STOP,
				Constant.AUTO_STOP_FALSE);
	}

	public void setAutoStop(int autoStop) {
		editor.putInt(Constant.AUTO_STOP, autoStop);
		editor.commit();
	}

	/**
	 * This uses the same key string as the done flag in AppPromoAndFeedbackUtils, but that class
	 * reads its own preferences file, so the two flags stay separate.
	 */
	public void setReviewStatus(boolean reviewDone) {
		editor.putBoolean(Constant.REVIEV_STATUS, reviewDone);
		editor.commit();
	}

	public boolean getreviewStatus() {
		return preferences.getBoolean(Constant.REVIEV_STATUS,
				Constant.OFF);
	}

	public void setWithoutReviewAppOpen() {
		int appOpenCount = getWithoutReviewAppOpen();
		appOpenCount+=1;
		// Counts in a cycle of four. Stored values go 0, 1, 2, 3 and return to 0 on the fourth
		// call after that.
		appOpenCount%=4;
		Log.i("par", appOpenCount+"");
		editor.putInt(Constant.APP_OPEN_COUNT, appOpenCount);
		editor.commit();
	}

	public int getWithoutReviewAppOpen() {
		return preferences.getInt(Constant.APP_OPEN_COUNT,
				0);
	}

	public boolean getBlueHelpWindowStatus() {
		Log.e("Hello","Get Blue"+preferences.getBoolean(Constant.BLUE_HELP_SCREEN,
				Constant.OFF));
		return preferences.getBoolean(Constant.BLUE_HELP_SCREEN,
				Constant.OFF);
	}

	/**
	 * Only ever stores on; nothing in this class clears the flag again.
	 */
	public void setBlueHelpWindowStatus() {
		Log.e("Hello","Set Blue");
		editor.putBoolean(Constant.BLUE_HELP_SCREEN, Constant.ON);
		editor.commit();
	}

	public boolean getGreenHelpWindowStatus() {
		Log.e("Hello","Set Green:"+preferences.getBoolean(Constant.GREEN_HELP_SCREEN,
				Constant.OFF));
		return preferences.getBoolean(Constant.GREEN_HELP_SCREEN,
				Constant.OFF);
	}

	public void setGreenHelpWindowStaus() {
		Log.e("Hello","Set Green");
		editor.putBoolean(Constant.GREEN_HELP_SCREEN, Constant.ON);
		editor.commit();
	}
}

/*
 * Shared constants: preference keys, theme and timer values, and the on and off flags the settings
 * code stores.
 */
package com.quarevik.flashmonster.util;

public interface Constant {

	String WIDGET = "widget";
	String THEME = "Theme_Select";
	String THEME_SWITCH = "ThemeSwitch";
	int ACTIVATE = 10;
	int INSTALLED=9;
	int UNINSTALLED=11;
	

	String SHAKE_STATUS = "Shake Status";

	String AUTO_STOP = "Auto Stop";
	String BLUE_HELP_SCREEN = "Blue Help Screen";
	String GREEN_HELP_SCREEN = "Help Screen";
	String REVIEV_STATUS = "ReviewDone";
	String APP_OPEN_COUNT="AppOpenCount";
	boolean OFF = false;
	boolean ON = true;
	/**
	 * Read as milliseconds, these three values equal 30 seconds, one minute and five minutes.
	 */
	int AUTO_30_SEC = 30000;
	int AUTO_1_MIN = 60000;
	int AUTO_5_MIN = 300000;

	int GREEN_THEME_SELECT = 1;
	int BLUE_THEME_SELECT = 2;
	int BLACK_THEME_SELECT = 3;
	int WHITE_THEME_SELECT = 4;

	/**
	 * SettingStore returns this as the auto-stop value when none has been stored.
	 */
	int AUTO_STOP_FALSE = -1;

}

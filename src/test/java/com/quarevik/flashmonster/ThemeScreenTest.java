/*
 * Runs the jobs common to all four theme screens, once per theme. Each parameter row gives the
 * theme number, six screen-control ids, eleven menu ids, three battery drawables (low, middle,
 * charging) and the privacy address. Every test opens its screen through MainActivity. It then
 * drives it with clicks, accelerometer events, sticky battery broadcasts, looper time and
 * lifecycle calls. Results are read from CameraUtil's torch state, view visibility, drawables,
 * stored settings, the latest dialog and started intents.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collection;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The jobs that every theme screen offers, run on each of the four. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ThemeScreenTest extends ScreenTestBase {

	@ParameterizedRobolectricTestRunner.Parameters(name = "theme {0}")
	public static Collection<Object[]> screens() {
		// The black and white screens use the same menu ids, so rows 3 and 4 share this array.
		int[] blackMenu = { R.id.LayoutShakeBlack, R.id.textViewMenublackShake,
				R.id.imageViewMenublackshake, R.id.layoutBlackAutoTurnOff,
				R.id.textViewBlackAutoTurnOffStatus, R.id.layoutMenublacktheme, R.id.LayoutShareBlack,
				R.id.layoutMenuBlackFeedback, R.id.layoutBlackLoveUs, R.id.layoutMenublackMoreApps,
				R.id.layoutBlackPrivacy };
		// The battery drawables used by both the black and white rows.
		int[] whiteBattery = { R.drawable.white_20_battery, R.drawable.white_60_battery,
				R.drawable.white_charging };
		// Each row: theme, screen ids {control, camera, surface, character, menu button, battery},
		// menu ids, battery drawables, privacy URL.
		return Arrays.asList(new Object[][] {
				{ 1, new int[] { R.id.imageViewGreenEye, R.id.imageViewCameraGreen,
						R.id.surfaceViewGreen, R.id.layoutCharacterGreen, R.id.imageViewGreenMenu,
						R.id.imageViewGreenBattery },
						new int[] { R.id.layoutGreenShake, R.id.textViewMenugreenShake,
								R.id.imageViewMenugreenshake, R.id.layoutGreenAutoTurnOff,
								R.id.textViewGreenAutoTurnOffStatus, R.id.layoutMenuGreenThemeSelector,
								R.id.layoutGreenShare, R.id.layoutMenugreenFeedback, R.id.layoutGreenLoveUs,
								R.id.layoutMenuGreenMoreApps, R.id.layoutGreenPrivacy },
						new int[] { R.drawable.battery_20_green, R.drawable.battery_60_green,
								R.drawable.green_charging },
						"https://privacy.example/policy" },
				{ 2, new int[] { R.id.imageViewBlueNose, R.id.imageViewBlueCamera, R.id.surfaceViewBlue,
						R.id.layoutCharacterBlue, R.id.imageView_blue_menu, R.id.imageView_blue_battery },
						new int[] { R.id.layoutBlueShake, R.id.textViewBlueShake, R.id.imageViewBlueshake,
								R.id.layoutBlueAutoTurnOff, R.id.textViewBlueAutoTurnOffStatus,
								R.id.layoutBluetheme, R.id.layoutBlueShare, R.id.layoutBlueFeedback,
								R.id.layoutBlueLoveUs, R.id.layoutBlueMoreApps, R.id.layoutBluePrivacy },
						new int[] { R.drawable.battery_20_blue, R.drawable.battery_60_blue,
								R.drawable.blue_charging },
						"https://privacy.example/policy" },
				{ 3, new int[] { R.id.imageViewFlashBlack, R.id.imageViewBlackCamera,
						R.id.customSurfaceViewBlack, R.id.layoutBlackControllArea, R.id.imageViewBlackMenu,
						R.id.imageViewBlackBattery }, blackMenu, whiteBattery,
						"https://policies.example/privacy-policy" },
				{ 4, new int[] { R.id.imageViewFlashOn, R.id.imageViewWhiteCamera,
						R.id.customSurfaceViewWhite, R.id.layoutWhiteControllArea, R.id.imageViewWhiteMenu,
						R.id.imageViewWhiteBattery }, blackMenu, whiteBattery,
						"https://privacy.example/flashlight-privacy-policy" } });
	}

	private final int theme;
	private final int control, camera, surface, character, menuButton, battery;
	private final int shake, shakeText, shakeIcon, auto, autoStatus;
	private final int themes, share, feedback, loveUs, moreApps, privacy;
	private final int[] batteryIcons;
	private final String privacyUrl;

	/**
	 * Unpacks by position. The menu order is shake layout, shake text, shake icon, auto layout,
	 * auto status, theme, share, feedback, love us, more apps, privacy.
	 */
	public ThemeScreenTest(int theme, int[] screen, int[] menu, int[] batteryIcons, String privacyUrl) {
		this.theme = theme;
		control = screen[0];
		camera = screen[1];
		surface = screen[2];
		character = screen[3];
		menuButton = screen[4];
		battery = screen[5];
		shake = menu[0];
		shakeText = menu[1];
		shakeIcon = menu[2];
		auto = menu[3];
		autoStatus = menu[4];
		themes = menu[5];
		share = menu[6];
		feedback = menu[7];
		loveUs = menu[8];
		moreApps = menu[9];
		privacy = menu[10];
		this.batteryIcons = batteryIcons;
		this.privacyUrl = privacyUrl;
	}

	/**
	 * Chooses by theme. Themes 3 and 4 both take the black value; for example theme 4 returns
	 * black.
	 */
	private int themed(int green, int blue, int black) {
		return theme == 1 ? green : theme == 2 ? blue : black;
	}

	/** The heading background of the dialogs in this screen's theme. */
	private int heading() {
		return themed(R.drawable.round_corner_heading_loveus_green, R.drawable.round_corner_heading_blue,
				R.drawable.round_corner_heading_black);
	}

	/**
	 * Fails the test if no dialog has been shown yet.
	 */
	private static Dialog latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		return dialog;
	}

	private static View dialogView(int id) {
		return latestDialog().findViewById(id);
	}

	/**
	 * Fails the test if the screen started nothing.
	 */
	private Intent started(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	@Test
	public void cameraIconSwapsPreview() throws Exception {
		Activity screen = open(theme);
		// Opening the preview swaps the character view for the surface, and a second tap swaps
		// them back.
		click(screen, camera);
		assertVisibility(View.VISIBLE, screen, surface);
		assertVisibility(View.GONE, screen, character);
		click(screen, camera);
		assertVisibility(View.GONE, screen, surface);
		assertVisibility(View.VISIBLE, screen, character);
		// Closing the preview leaves the light on.
		assertTrue(torchOn());
		// The control turns the light off. Opening and closing the preview afterwards does not
		// turn it back on.
		click(screen, control);
		click(screen, camera);
		click(screen, camera);
		assertFalse(torchOn());
		click(screen, camera);
		// The menu button also closes an open preview.
		click(screen, menuButton);
		assertVisibility(View.GONE, screen, surface);
		assertVisibility(View.VISIBLE, screen, character);
	}

	@Test
	public void autoTurnOffChoiceIsStoredAndShown() throws Exception {
		Activity screen = open(theme);
		assertEquals("Never", text(screen, autoStatus));
		click(screen, auto);
		// The marked and unmarked radio drawables differ by theme.
		int marked = themed(R.drawable.r_g_t, R.drawable.r_blue_t, R.drawable.r_black_t);
		int unmarked = themed(R.drawable.r_g_f, R.drawable.r_blue_f, R.drawable.r_black_f);
		Dialog dialog = latestDialog();
		// Before any choice, the "Never" row is the marked one.
		assertEquals(marked, image(dialog, R.id.imageViewDialogFalse));
		assertEquals(unmarked, image(dialog, R.id.imageViewDialog30Sec));
		assertEquals(heading(), background(dialog.findViewById(R.id.textViewAutoTimeHeading)));
		// Picking 30 sec closes the dialog, stores 30000 ms and updates the status text.
		dialog.findViewById(R.id.layoutDialog30Sec).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(30000, settings().getAutoStop());
		assertEquals("30 sec", text(screen, autoStatus));
		// the timer takes the new length: the light stays on when turned on again, until it runs
		click(screen, control);
		// Two taps turn the light off and then on again, which starts a fresh timer.
		click(screen, control);
		assertTrue(torchOn());
		// Still on at 29000 ms and off by 31000 ms, so the 30000 ms length applies.
		pass(29000);
		assertTrue(torchOn());
		pass(2000);
		assertFalse(torchOn());
		click(screen, auto);
		// The reopened dialog marks the 30 sec row.
		assertEquals(marked, image(latestDialog(), R.id.imageViewDialog30Sec));
	}

	/**
	 * Reads the drawable shown by an image inside a dialog, not inside the screen.
	 */
	private static int image(Dialog dialog, int id) {
		return resId(((ImageView) dialog.findViewById(id)).getDrawable());
	}

	@Test
	public void autoTurnOffTimerTurnsTorchOff() throws Exception {
		// Storing 60000 ms before open means the screen reads it at start.
		settings().setAutoStop(60000);
		Activity screen = open(theme);
		click(screen, camera);
		assertTrue(torchOn());
		// Still on at 50000 ms and off by 61000 ms, so the 60000 ms length applies.
		pass(50000);
		assertTrue(torchOn());
		pass(11000);
		assertFalse(torchOn());
		// the timer closed the preview, so the camera icon opens it again
		assertVisibility(View.VISIBLE, screen, character);
		// The camera icon opens the preview again after the timer closed it.
		click(screen, camera);
		assertVisibility(View.VISIBLE, screen, surface);
	}

	@Test
	public void shakeTogglesTorchWhileOn() throws Exception {
		// The accelerometer is registered before the screen opens, so the screen can find it.
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Activity screen = open(theme);
		assertEquals("Shake Off", text(screen, shakeText));
		// With shake off, a shake changes nothing, and the light stays on from opening.
		shake(sensors, accelerometer);
		assertTrue(torchOn());
		click(screen, shake);
		assertTrue(settings().getShakeStaus());
		assertEquals("Shake On", text(screen, shakeText));
		assertEquals(R.drawable.shake_on, image(screen, shakeIcon));
		// With shake on, the same shake toggles the light off.
		shake(sensors, accelerometer);
		assertFalse(torchOn());
		click(screen, shake);
		assertEquals("Shake Off", text(screen, shakeText));
		assertEquals(R.drawable.shake_off, image(screen, shakeIcon));
	}

	/** The screens time a shake by the wall clock: five strong readings, over 100 ms apart. */
	private static void shake(SensorManager sensors, Sensor accelerometer) throws InterruptedException {
		// Six readings, 120 ms of real time apart, alternate between +10 and -10 on all three
		// axes.
		for (int i = 0; i < 6; i++) {
			Thread.sleep(120);
			float v = i % 2 == 0 ? 10f : -10f;
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] { v, v, v }).build());
		}
	}

	@Test
	public void batteryIconFollowsLevelAndCharging() throws Exception {
		Activity screen = open(theme);
		// A discharging status. The level extra is added on the same intent before each sticky
		// send.
		Intent status = new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
		// Level 20 gives the low drawable.
		app.sendStickyBroadcast(status.putExtra("level", 20));
		idle();
		assertEquals(batteryIcons[0], image(screen, battery));
		// Level 69 gives the middle drawable.
		app.sendStickyBroadcast(status.putExtra("level", 69));
		idle();
		assertEquals(batteryIcons[1], image(screen, battery));
		// Replaces only the status. The level stays 69, yet the charging drawable wins.
		app.sendStickyBroadcast(status.putExtra(BatteryManager.EXTRA_STATUS,
				BatteryManager.BATTERY_STATUS_CHARGING));
		idle();
		assertEquals(batteryIcons[2], image(screen, battery));
	}

	@Test
	public void wakeLockHeldWhileAttachedAndAdsLoaded() throws Exception {
		Activity screen = open(theme);
		// After open, the wake lock is held, the interstitial is loaded and the banner has been
		// given a request.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(((InterstitialAd) field(screen, "mInterstitialAd")).isLoaded());
		assertNotNull(field(view(screen, R.id.adView), "request"));
		// hidden behind another app, the screen may go dark; shown again, it stays on
		controller.pause().stop();
		// The lock is released on stop, taken again on resume, and released on destroy.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.restart().resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void menuButtonOpensDrawerAndBackClosesIt() throws Exception {
		Activity screen = open(theme);
		// Reads the drawer by reflection to check its state.
		MenuDrawer drawer = (MenuDrawer) field(screen, "mMenuDrawer");
		click(screen, menuButton);
		// One second of looper time lets the drawer's animation finish.
		pass(1000);
		assertEquals(MenuDrawer.STATE_OPEN, drawer.getDrawerState());
		// Back closes an open drawer instead of finishing the screen.
		screen.onBackPressed();
		pass(1000);
		assertEquals(MenuDrawer.STATE_CLOSED, drawer.getDrawerState());
		assertFalse(screen.isFinishing());
		// The menu button toggles the drawer, so a second tap closes it.
		click(screen, menuButton);
		pass(1000);
		click(screen, menuButton);
		pass(1000);
		assertEquals(MenuDrawer.STATE_CLOSED, drawer.getDrawerState());
	}

	@Test
	public void themeChangeReopensThroughMainActivity() throws Exception {
		Activity screen = open(theme);
		click(screen, themes);
		Dialog dialog = latestDialog();
		int[] labels = { R.id.textViewGreenSetting, R.id.textViewBlueSetting, R.id.textViewBlackSetting,
				R.id.textViewWhiteSetting };
		int[] pictures = { R.id.imageViewGreenThemeSetting, R.id.imageViewBlueThemeSetting,
				R.id.imageViewBlackThemeSetting, R.id.imageViewWhiteThemeSetting };
		// Labels are in theme order. theme - 1 is this screen's own index, and theme % 4 is the
		// next theme round the cycle; for theme 4 it is 0, green.
		assertEquals("Active", ((TextView) dialog.findViewById(labels[theme - 1])).getText());
		assertEquals("Apply", ((TextView) dialog.findViewById(labels[theme % 4])).getText());
		// Tapping the active theme does nothing.
		dialog.findViewById(pictures[theme - 1]).performClick();
		assertFalse(screen.isFinishing());
		click(screen, themes);
		// Tapping the next theme stores theme % 4 + 1 and finishes the screen; for example theme 2
		// stores 3.
		latestDialog().findViewById(pictures[theme % 4]).performClick();
		idle();
		assertTrue(screen.isFinishing());
		assertEquals(theme % 4 + 1, settings().getThemeSelect());
		// The old screen is destroyed first. The intent it started is then run into MainActivity
		// and followed to the new screen.
		controller.pause().stop().destroy();
		Activity main = Robolectric.buildActivity(MainActivity.class, started(screen)).setup().get();
		Activity next = follow(main);
		Class<?>[] screens = { GreenThemeActivity.class, BlueThemeActivity.class, BlackThemeActivity.class,
				WhiteThemeActivity.class };
		assertEquals(screens[theme % 4], next.getClass());
		// The light is off after the switch.
		assertFalse(torchOn());
	}

	@Test
	public void feedbackDialogMailsWhenConnected() throws Exception {
		Activity screen = open(theme);
		click(screen, feedback);
		// The heading drawable and address colour follow the theme, with black_foc used for themes
		// 3 and 4.
		assertEquals(heading(), background(dialogView(R.id.textViewFeedbackHeading)));
		assertEquals(app.getResources().getColor(themed(R.color.green, R.color.blue_foc, R.color.black_foc)),
				((TextView) dialogView(R.id.textViewFeedbackId)).getCurrentTextColor());
		// OK starts an ACTION_SEND to the fixed feedback address.
		dialogView(R.id.imageViewFeedbackOk).performClick();
		Intent mail = started(screen);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void shareSendsTextToPickedApp() throws Exception {
		// The handler is registered before open, so the share grid lists exactly this one app.
		handles(new Intent(Intent.ACTION_SEND).setType("text/plain"), "org.example.chat");
		Activity screen = open(theme);
		click(screen, share);
		GridView grid = (GridView) dialogView(R.id.gridView1);
		assertEquals(1, grid.getAdapter().getCount());
		// The dialog's root background takes the theme colour.
		assertEquals(app.getResources().getColor(themed(R.color.green, R.color.blue, R.color.black)),
				((ColorDrawable) dialogView(R.id.LayoutRoot).getBackground()).getColor());
		// Tapping the only item starts that app's activity (package + ".Main") with the store link
		// and closes the dialog.
		grid.performItemClick(null, 0, 0);
		Intent sent = started(screen);
		assertEquals("org.example.chat.Main", sent.getComponent().getClassName());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quarevik.flashmonster"));
		assertFalse(latestDialog().isShowing());
	}

	@Test
	public void ratingOpensStoreAndRecordsReview() throws Exception {
		Activity screen = open(theme);
		click(screen, loveUs);
		assertEquals(heading(), background(dialogView(R.id.textViewLoveUsHeading)));
		// "Loved It" opens the market page, records the review and closes the dialog.
		dialogView(R.id.textViewLoveIt).performClick();
		assertEquals("market://details?id=com.quarevik.flashmonster", started(screen).getDataString());
		assertTrue(settings().getreviewStatus());
		assertFalse(latestDialog().isShowing());
	}

	@Test
	public void moreAppsNeedsNetwork() throws Exception {
		Activity screen = open(theme);
		click(screen, moreApps);
		// The publisher "Sample Apps" is placed into the search with its space.
		assertEquals("market://search?q=pub:Sample Apps", started(screen).getDataString());
		// Once offline, the same tap toasts and starts nothing.
		offline();
		click(screen, moreApps);
		assertEquals("No Internet Connetion", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void privacyOpensPolicy() throws Exception {
		Activity screen = open(theme);
		// Opens the row's own privacy address with ACTION_VIEW.
		click(screen, privacy);
		Intent policy = started(screen);
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertEquals(privacyUrl, policy.getDataString());
	}

	@Test
	public void backClosesPreviewThenExits() throws Exception {
		Activity screen = open(theme);
		// With the preview open, the first back closes the preview and turns the light off without
		// finishing. The second back finishes and counts one open without a review.
		click(screen, camera);
		screen.onBackPressed();
		assertVisibility(View.GONE, screen, surface);
		assertFalse(torchOn());
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertEquals(1, settings().getWithoutReviewAppOpen());
	}

	@Test
	public void thirdExitWithoutReviewAsksForRating() throws Exception {
		// Two opens are counted beforehand, so this exit is the third. Back shows the rating
		// dialog instead of finishing, and "Later" then finishes the screen.
		settings().setWithoutReviewAppOpen();
		settings().setWithoutReviewAppOpen();
		Activity screen = open(theme);
		screen.onBackPressed();
		Dialog rating = latestDialog();
		assertTrue(rating.isShowing());
		assertFalse(screen.isFinishing());
		rating.findViewById(R.id.textViewLater).performClick();
		idle();
		assertFalse(rating.isShowing());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void exitAfterReviewShowsInterstitial() throws Exception {
		// With the review already recorded, back finishes the screen, and the interstitial no
		// longer reads as loaded.
		settings().setReviewStatus(true);
		Activity screen = open(theme);
		InterstitialAd ad = (InterstitialAd) field(screen, "mInterstitialAd");
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertFalse(ad.isLoaded());
	}
}

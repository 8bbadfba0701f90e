/*
 * Tests that MainActivity reads the stored theme, starts the matching screen with the ThemeSwitch
 * extra, and finishes. It also checks that each theme screen started directly, without
 * MainActivity, still opens and toggles shake.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: MainActivity opens the stored theme's screen and steps aside. */
public class MainActivityTest extends ScreenTestBase {

	/**
	 * Stores the theme, launches MainActivity with the given ThemeSwitch value, and requires it to
	 * finish at once. It returns the intent MainActivity started.
	 */
	private Intent startFor(int theme, boolean themeSwitch) {
		settings().setThemeSelect(theme);
		Intent launch = new Intent(app, MainActivity.class).putExtra("ThemeSwitch", themeSwitch);
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(main.isFinishing());
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void storedThemePicksScreen() {
		assertEquals(GreenThemeActivity.class.getName(), startFor(1, false).getComponent().getClassName());
		assertEquals(BlueThemeActivity.class.getName(), startFor(2, false).getComponent().getClassName());
		assertEquals(BlackThemeActivity.class.getName(), startFor(3, false).getComponent().getClassName());
		assertEquals(WhiteThemeActivity.class.getName(), startFor(4, false).getComponent().getClassName());
		// A stored value past 4, here 7, still lands on the white screen.
		assertEquals(WhiteThemeActivity.class.getName(), startFor(7, false).getComponent().getClassName());
	}

	@Test
	public void greenIsTheDefaultAndThemeSwitchIsHandedOn() {
		// With no stored theme and no extras, the green screen opens. The default of true in the
		// check below returns false, so the extra is passed on as false.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent green = shadowOf(main).getNextStartedActivity();
		assertEquals(GreenThemeActivity.class.getName(), green.getComponent().getClassName());
		assertFalse(green.getBooleanExtra("ThemeSwitch", true));
		// A true ThemeSwitch reaches the started screen unchanged.
		assertTrue(startFor(3, true).getBooleanExtra("ThemeSwitch", false));
	}

	@Test
	public void themeScreenStartedDirectlyOpensAndShakeSwitchWorks() throws Exception {
		// as when Android brings a screen back after the app's process ended
		for (Class<? extends Activity> screen : new Class[] { GreenThemeActivity.class,
				BlueThemeActivity.class, BlackThemeActivity.class, WhiteThemeActivity.class }) {
			// Clears the cached settings instance before each screen, so each screen must build
			// its own instead of relying on MainActivity.
			setStatic(com.quarevik.flashmonster.menusetting.SettingStore.class, "settingStore", null);
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// Reads shake as 0 or 1 before the tap. After the tap it must read 1 - before,
			// whatever its starting value.
			int before = settings().getShakeStaus() ? 1 : 0;
			// The black and white screens share the LayoutShakeBlack id.
			int shake = screen == GreenThemeActivity.class ? R.id.layoutGreenShake
					: screen == BlueThemeActivity.class ? R.id.layoutBlueShake : R.id.LayoutShakeBlack;
			click(activity, shake);
			assertEquals(1 - before, settings().getShakeStaus() ? 1 : 0);
		}
	}
}

/*
 * Runs three checks on the black (3) and white (4) screens, which share controls but differ in
 * view ids. The checks cover the lock that blocks the other controls, the knob that opens the
 * disco screen, and the candle button. The parameter rows supply the ids in a fixed order that the
 * tests index into. Disco colours are sampled by reading the view's fields while looper time is
 * advanced.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17, 18 and 19 on the black and white screens: lock, disco and candle. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LockDiscoCandleTest extends ScreenTestBase {

	@ParameterizedRobolectricTestRunner.Parameters(name = "theme {0}")
	public static Collection<Object[]> screens() {
		// Each id array keeps the same order: 0 lock, 1 camera, 2 flash, 3 knob, 4 candle, 5 menu,
		// 6 move layout, 7 preview surface.
		return Arrays.asList(new Object[][] {
				{ 3, new int[] { R.id.imageViewBlackLock, R.id.imageViewBlackCamera, R.id.imageViewFlashBlack,
						R.id.imageViewBlackNobe, R.id.imageViewCandleBlack, R.id.imageViewBlackMenu,
						R.id.layoutMoveBlack, R.id.customSurfaceViewBlack } },
				{ 4, new int[] { R.id.imageViewWhiteLock, R.id.imageViewWhiteCamera, R.id.imageViewFlashOn,
						R.id.imageViewWhiteNobe, R.id.imageViewCandleWhite, R.id.imageViewWhiteMenu,
						R.id.layoutMoveWhite, R.id.customSurfaceViewWhite } } });
	}

	private final int theme;
	private final int[] ids;

	/**
	 * The parameterised runner builds one instance per row and passes that row's theme and ids.
	 */
	public LockDiscoCandleTest(int theme, int[] ids) {
		this.theme = theme;
		this.ids = ids;
	}

	@Test
	public void lockBlocksTheOtherControls() throws Exception {
		Activity screen = open(theme);
		// The first tap engages the lock, and its icon becomes white_lock_off.
		click(screen, ids[0]);
		assertEquals(R.drawable.white_lock_off, image(screen, ids[0]));
		// Taps indices 1 through 5. The toast shadow is reset before each tap, so each assertion
		// sees only that tap's toast.
		for (int i = 1; i < 6; i++) {
			ShadowToast.reset();
			click(screen, ids[i]);
			assertEquals("First Unlock the Lock Button", ShadowToast.getTextOfLatestToast());
		}
		ShadowToast.reset();
		// A press on the move area at (1, 1) is blocked as well.
		touch(view(screen, ids[6]), MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals("First Unlock the Lock Button", ShadowToast.getTextOfLatestToast());
		// The blocked taps left the light on, kept the preview hidden and started no screen.
		assertTrue(torchOn());
		assertVisibility(View.GONE, screen, ids[7]);
		assertNull(shadowOf(screen).getNextStartedActivity());
		// A second tap releases the lock, and the camera icon then opens the preview.
		click(screen, ids[0]);
		assertEquals(R.drawable.white_lock_on, image(screen, ids[0]));
		click(screen, ids[1]);
		assertVisibility(View.VISIBLE, screen, ids[7]);
	}

	@Test
	public void discoColourChangesAsItsAnimationRepeats() throws Exception {
		click(open(theme), ids[3]);
		// follow must return well inside the three seconds before the animation starts, here under
		// two.
		long start = System.nanoTime();
		Activity disco = follow(controller.get());
		// the screen opens at once; its animation starts three seconds later
		assertTrue(System.nanoTime() - start < 2_000_000_000L);
		assertEquals(DialogDiscView.class, disco.getClass());
		View view = disco.findViewById(R.id.DiscoView);
		// No animation is attached until 3000 ms have passed on the main looper.
		assertNull(view.getAnimation());
		pass(3000);
		assertNotNull(view.getAnimation());
		Animation animation = view.getAnimation();
		Transformation frame = new Transformation();
		Set<String> colours = new HashSet<String>();
		// Twelve steps of 400 ms cover 4.8 s. The r, g and b fields are read by reflection each
		// step, and more than one distinct triple must appear.
		for (int i = 0; i < 12; i++) {
			// each frame the host draws steps the view's animation
			animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), frame);
			pass(400);
			colours.add(field(view, "r") + "," + field(view, "g") + "," + field(view, "b"));
		}
		assertTrue(colours.toString(), colours.size() > 1);
	}

	@Test
	public void candleButtonOpensBurningCandle() throws Exception {
		click(open(theme), ids[4]);
		Activity candle = follow(controller.get());
		assertEquals(CandelActivity.class, candle.getClass());
		// The candle's flame animation is running, and the screen stays open.
		assertTrue(((AnimationDrawable) candle.findViewById(R.id.imageViewLight).getBackground()).isRunning());
		assertFalse(candle.isFinishing());
	}
}

package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import com.quarevik.flashmonster.util.CameraUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Jobs 2 and 3: the torch and its strobe on each theme screen. */
public class TorchTest extends ScreenTestBase {

	@Test
	public void greenEyeTogglesTorch() throws Exception {
		Activity green = open(1);
		assertTrue(torchOn());
		assertEquals(R.drawable.green_eye_anim, background(view(green, R.id.imageViewGreenEye)));
		assertVisibility(View.VISIBLE, green, R.id.imageViewGreenTounge);
		click(green, R.id.imageViewGreenEye);
		assertFalse(torchOn());
		assertEquals(R.drawable.greeneye_frame1, background(view(green, R.id.imageViewGreenEye)));
		assertVisibility(View.GONE, green, R.id.imageViewGreenTounge);
		click(green, R.id.imageViewGreenEye);
		assertTrue(torchOn());
		controller.pause().stop().destroy();
		assertFalse(torchOn());
	}

	@Test
	public void blueNoseTogglesTorch() throws Exception {
		Activity blue = open(2);
		assertTrue(torchOn());
		assertEquals(R.drawable.nose_animation, background(view(blue, R.id.imageViewBlueNose)));
		assertEquals(R.drawable.eye_animation, background(view(blue, R.id.imageViewBlueEye)));
		click(blue, R.id.imageViewBlueNose);
		assertFalse(torchOn());
		assertEquals(R.drawable.blue_nose_normal, background(view(blue, R.id.imageViewBlueNose)));
		assertEquals(R.drawable.blue_eyes_1, background(view(blue, R.id.imageViewBlueEye)));
		assertVisibility(View.GONE, blue, R.id.imageViewBlueTounge);
		touch(view(blue, R.id.imageViewBlueNose), MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(R.drawable.blue_nose_press, background(view(blue, R.id.imageViewBlueNose)));
		controller.pause().stop().destroy();
		assertFalse(torchOn());
	}

	@Test
	public void blackButtonTogglesTorch() throws Exception {
		Activity black = open(3);
		assertTrue(torchOn());
		assertEquals(R.drawable.flash_on_black, image(black, R.id.imageViewFlashBlack));
		click(black, R.id.imageViewFlashBlack);
		assertFalse(torchOn());
		assertEquals(R.drawable.flash_off_black, image(black, R.id.imageViewFlashBlack));
		controller.pause().stop().destroy();
		assertFalse(torchOn());
	}

	@Test
	public void whiteButtonTogglesTorch() throws Exception {
		Activity white = open(4);
		assertTrue(torchOn());
		assertEquals(R.drawable.flash_white_off, image(white, R.id.imageViewFlashOn));
		click(white, R.id.imageViewFlashOn);
		assertFalse(torchOn());
		assertEquals(R.drawable.flash_white_on, image(white, R.id.imageViewFlashOn));
		controller.pause().stop().destroy();
		assertFalse(torchOn());
	}

	@Test
	public void greenTongueStrobesUntilTap() throws Exception {
		Activity green = open(1);
		drag(view(green, R.id.layout_Touch), 130, 0);
		assertEquals(-130f, view(green, R.id.imageViewGreenTounge).getRotation(), 0f);
		assertStrobes(green, 5, R.id.imageViewGreenEye);
	}

	@Test
	public void greenTongueBandsPickInterval() throws Exception {
		Activity green = open(1);
		View knob = view(green, R.id.layout_Touch);
		drag(knob, 10, 0);
		assertEquals(1017, field(green, "strobeTiming"));
		drag(knob, 30, 0);
		assertEquals(809, field(green, "strobeTiming"));
		drag(knob, 5, 0);
		assertEquals(-45f, knob.findViewById(R.id.imageViewGreenTounge).getRotation(), 0f);
		drag(knob, -200, 0);
		// back under five degrees: the steady torch again, no strobe
		assertTrue((Boolean) field(green, "strobeStopped"));
		assertTrue(torchOn());
		// a band edge belongs to the band above it
		drag(knob, 27, 0);
		assertEquals(822, field(green, "strobeTiming"));
		click(green, R.id.imageViewGreenEye);
	}

	@Test
	public void blueTongueStrobesUntilTap() throws Exception {
		Activity blue = open(2);
		drag(view(blue, R.id.layout_move), 130, 0);
		assertStrobes(blue, 25, R.id.imageViewBlueNose);
	}

	@Test
	public void blackDialStrobesUntilTap() throws Exception {
		Activity black = open(3);
		View dial = view(black, R.id.layoutMoveBlack);
		// up and right of the centre is 155 degrees, the edge of the band above it
		drag(dial, dial.getWidth() / 2f + 50, dial.getHeight() / 2f - 50);
		assertEquals(235, ((Number) field(black, "strobeTiming")).intValue());
		Thread first = (Thread) field(black, "threadStrobe");
		// straight right of the centre is 200 degrees along the dial
		drag(dial, dial.getWidth() / 2f + 50, dial.getHeight() / 2f);
		assertEquals(200, field(view(black, R.id.imageViewButtonBg), "angle"));
		// a second release within the first strobe's interval leaves one strobe running
		assertEnded(first);
		assertStrobes(black, 27, R.id.imageViewFlashBlack);
		click(black, R.id.imageViewFlashBlack);
		drag(dial, dial.getWidth() / 2f + 50, dial.getHeight() / 2f);
		Thread strobe = (Thread) field(black, "threadStrobe");
		// the next touch of the dial ends the strobe too
		touch(dial, MotionEvent.ACTION_DOWN, 1, 1);
		assertEnded(strobe);
	}

	@Test
	public void whiteDialStrobesUntilTap() throws Exception {
		Activity white = open(4);
		View dial = view(white, R.id.layoutMoveWhite);
		// straight above the centre is 110 degrees along the dial
		drag(dial, dial.getWidth() / 2f, dial.getHeight() / 2f - 50);
		assertEquals(110, field(view(white, R.id.imageViewWhiteButtonRotate), "angle"));
		assertEquals(610, ((Number) field(white, "strobeTiming")).intValue());
		Thread first = (Thread) field(white, "threadStrobe");
		// up and right of the centre is 155 degrees, the edge of the band above it
		drag(dial, dial.getWidth() / 2f + 50, dial.getHeight() / 2f - 50);
		assertEquals(235, ((Number) field(white, "strobeTiming")).intValue());
		drag(dial, dial.getWidth() / 2f + 50, dial.getHeight() / 2f);
		// a release within an earlier strobe's interval leaves one strobe running
		assertEnded(first);
		assertStrobes(white, 27, R.id.imageViewFlashOn);
	}

	/** Tongue knobs move by x; dials take the point the finger is lifted at. */
	private static void drag(View knob, float x, float y) {
		boolean dial = knob.getId() == R.id.layoutMoveBlack || knob.getId() == R.id.layoutMoveWhite;
		touch(knob, MotionEvent.ACTION_DOWN, dial ? x : 100, y);
		touch(knob, MotionEvent.ACTION_MOVE, dial ? x : 100 + x, y);
		touch(knob, MotionEvent.ACTION_UP, dial ? x : 100 + x, y);
	}

	private void assertStrobes(Activity screen, int interval, int control) throws Exception {
		assertEquals(interval, ((Number) field(screen, "strobeTiming")).intValue());
		Set<String> modes = new HashSet<String>();
		long end = System.nanoTime() + 3_000_000_000L;
		while (!modes.containsAll(Arrays.asList(Camera.Parameters.FLASH_MODE_OFF,
				Camera.Parameters.FLASH_MODE_TORCH)) && System.nanoTime() < end) {
			// the strobe thread writes the mode while this reads it, so a read may miss it
			modes.add(CameraUtil.getCamera().getParameters().getFlashMode());
			Thread.sleep(2);
		}
		assertTrue(modes.toString(), modes.contains(Camera.Parameters.FLASH_MODE_OFF)
				&& modes.contains(Camera.Parameters.FLASH_MODE_TORCH));
		click(screen, control);
		assertEnded((Thread) field(screen, "threadStrobe"));
	}

	private static void assertEnded(Thread strobe) throws InterruptedException {
		strobe.join(2000);
		assertFalse(strobe.isAlive());
	}
}

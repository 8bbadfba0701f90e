/*
 * Runs one shared check on the green and blue screens. The help overlay shows with an animated
 * arrow on first open, a tap hides it, and it stays hidden when the screen opens again. Each test
 * then confirms that the tap stored the screen's own help flag.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

/** Job 8: the help overlay of the green and blue screens shows until it is tapped once. */
public class HelpTest extends ScreenTestBase {

	private void assertHelpShownOnce(int theme, int help, int arrow) {
		Activity screen = open(theme);
		assertVisibility(View.VISIBLE, screen, help);
		assertTrue(view(screen, arrow).getAnimation() != null);
		click(screen, help);
		assertVisibility(View.GONE, screen, help);
		// Opening again through MainActivity reads the stored flag, so the overlay stays gone.
		assertVisibility(View.GONE, open(theme), help);
	}

	@Test
	public void greenHelpShowsUntilTapped() {
		assertHelpShownOnce(1, R.id.layoutHelpScreen, R.id.imageviewGreenHelpArrow);
		assertTrue(settings().getGreenHelpWindowStatus());
	}

	@Test
	public void blueHelpShowsUntilTapped() {
		assertHelpShownOnce(2, R.id.layoutBlueHelpScreen, R.id.imageviewBlueHelpArrow);
		assertTrue(settings().getBlueHelpWindowStatus());
	}
}

/*
 * Drives the exit dialog, and the rating and feedback dialogs opened from the theme screens'
 * menus. Each test opens a screen through the base class, with 1 green, 2 blue, 3 black and 4
 * white. It then taps dialog views by id and checks showing state, heading drawables, the stored
 * review flag, toasts and started intents.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 22, and the dialog branches that every screen shares (jobs 11 and 13). */
public class DialogsTest extends ScreenTestBase {

	@Test
	public void exitDialogTellsWhichButtonClosedIt() {
		// Theme 2 opens the blue screen, so the dialog's heading takes the blue drawable.
		Activity blue = open(2);
		ExitDialog exit = new ExitDialog(blue);
		exit.show();
		assertEquals(R.drawable.round_corner_heading_blue, background(exit.findViewById(R.id.textViewProHeading)));
		// Back is ignored: only one of the dialog's two buttons can close it.
		exit.onBackPressed();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.textViewLaterPro).performClick();
		assertFalse(exit.isShowing());
		// textViewLaterPro closes the dialog with isExit true, and textViewGetPro closes it with
		// isExit false. The caller uses this to tell which one was tapped.
		assertTrue(exit.isExit());
		ExitDialog stay = new ExitDialog(blue);
		stay.show();
		stay.findViewById(R.id.textViewGetPro).performClick();
		assertFalse(stay.isShowing());
		assertFalse(stay.isExit());
	}

	@Test
	public void exitDialogColoursFollowTheme() {
		Activity white = open(4);
		ExitDialog exit = new ExitDialog(white);
		exit.show();
		assertEquals(R.drawable.round_corner_heading_black, background(exit.findViewById(R.id.textViewGetPro)));
		// A new dialog built on the white screen after theme 1 is stored takes the green drawable.
		// Its colours follow the stored setting, not the screen hosting it, and the check runs
		// before show().
		settings().setThemeSelect(1);
		exit = new ExitDialog(white);
		assertEquals(R.drawable.round_corner_heading_loveus_green,
				background(exit.findViewById(R.id.textViewLaterPro)));
	}

	@Test
	public void feedbackOfflineToastsInsteadOfMailing() {
		Activity green = open(1);
		click(green, R.id.layoutMenugreenFeedback);
		// Going offline only after the dialog is up shows that connectivity is checked on the OK
		// tap.
		offline();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.imageViewFeedbackOk).performClick();
		assertFalse(dialog.isShowing());
		// The dialog closes first, then the toast appears, and no mail intent starts.
		assertEquals("No Internet Connetion", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(green).getNextStartedActivity());
	}

	@Test
	public void ratingOpensWebStoreWithoutStoreApp() {
		Activity blue = open(2);
		// Makes the market link fail, so the rating falls back to the web address registered next.
		shadowOf(app).checkActivities(true);
		String web = "http://play.google.com/store/apps/details?id=com.quarevik.flashmonster";
		handles(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "org.example.browser");
		click(blue, R.id.layoutBlueLoveUs);
		ShadowDialog.getLatestDialog().findViewById(R.id.textViewLoveIt).performClick();
		assertEquals(web, shadowOf(blue).getNextStartedActivity().getDataString());
		// The review is recorded even when the web fallback opened the store.
		assertTrue(settings().getreviewStatus());
	}

	@Test
	public void ratingLaterClosesThroughListenerAndIgnoresBack() {
		Activity black = open(3);
		click(black, R.id.layoutBlackLoveUs);
		Dialog rating = ShadowDialog.getLatestDialog();
		// On the black screen the button label has three spaces on each side.
		assertEquals("   Loved It!   ", ((TextView) rating.findViewById(R.id.textViewLoveIt)).getText());
		rating.onBackPressed();
		assertTrue(rating.isShowing());
		rating.findViewById(R.id.textViewLater).performClick();
		assertFalse(rating.isShowing());
		// "Later" closes the dialog without recording a review or starting anything.
		assertFalse(settings().getreviewStatus());
		assertNull(shadowOf(black).getNextStartedActivity());
	}
}

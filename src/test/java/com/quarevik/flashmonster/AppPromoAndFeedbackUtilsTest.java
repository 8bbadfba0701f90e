/*
 * Tests the static helpers in AppPromoAndFeedbackUtils: the review gate that counts launches and
 * closes once a review is recorded, the two feedback-mail paths, the share chooser, and the store
 * and publisher links with their web fallbacks. Each test starts from the fresh settings that the
 * base class prepares. Which branch a helper takes depends on network state and on the
 * package-manager entries that handles adds. With no matching app, a helper either toasts or falls
 * back to a web address. Started intents are read back from the application's shadow, or from the
 * shadow of the screen that made the call.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quarevik.flashmonster.util.AppPromoAndFeedbackUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 23: the review gate, feedback mail, sharing and store links. */
public class AppPromoAndFeedbackUtilsTest extends ScreenTestBase {

	/**
	 * The web address of the app's store page. The share text and the web fallback of getReview
	 * are compared against it.
	 */
	private static final String STORE = "http://play.google.com/store/apps/details?id=com.quarevik.flashmonster";

	/**
	 * Reads the next activity start requested through the application context, used when a helper
	 * is called with app. It returns null when nothing was started.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * A helper called with an activity records its start on that activity's shadow, not on the
	 * application's, so screen-based calls need this form.
	 */
	private static Intent started(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void reviewIsAskedOnlineUntilDone() {
		// With the default network state the one-argument gate opens. After offline() clears every
		// network, the gate stays shut.
		assertTrue(AppPromoAndFeedbackUtils.canAskReview(app));
		offline();
		assertFalse(AppPromoAndFeedbackUtils.canAskReview(app));
	}

	@Test
	public void reviewCountAsksOnTheNthLaunchOnly() {
		// Seven counting calls with threshold 3 record where the gate opens. Only the third call
		// (index 2) returns true.
		boolean[] asked = new boolean[7];
		for (int i = 0; i < asked.length; i++) {
			asked[i] = AppPromoAndFeedbackUtils.canAskReview(app, 3, true);
		}
		assertEquals("[false, false, true, false, false, false, false]", java.util.Arrays.toString(asked));
		// After those seven counting calls, the stored count reads 5, not 7.
		assertEquals(5, AppPromoAndFeedbackUtils.getCount(app));
		// without forReview the count is only read
		assertTrue(AppPromoAndFeedbackUtils.canAskReview(app, 5, false));
		// The count is still 5, which shows that the forReview=false call did not change it.
		assertEquals(5, AppPromoAndFeedbackUtils.getCount(app));
	}

	@Test
	public void reviewDoneStopsBothGates() {
		// One counting call with threshold 1 lets the read-only gate open before the review is
		// marked done.
		AppPromoAndFeedbackUtils.canAskReview(app, 1, true);
		assertTrue(AppPromoAndFeedbackUtils.canAskReview(app, 1, false));
		AppPromoAndFeedbackUtils.setReviewDone(app);
		// Once setReviewDone runs, both forms of the gate return false even though the count still
		// meets the threshold.
		assertFalse(AppPromoAndFeedbackUtils.canAskReview(app, 1, false));
		assertFalse(AppPromoAndFeedbackUtils.canAskReview(app));
	}

	@Test
	public void sendFeedbackMailsWithVersionOrToasts() {
		// No app handles the send yet, so the helper toasts and starts nothing.
		AppPromoAndFeedbackUtils.sendFeedback(app, "me@example.org", "Hi");
		assertEquals("No Email Application Found", ShadowToast.getTextOfLatestToast());
		assertNull(started());
		// Registers a handler for message/rfc822 sends. From here on the helper starts the mail
		// intent instead of toasting.
		handles(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), "org.example.mail");
		AppPromoAndFeedbackUtils.sendFeedback(app, "me@example.org", "Hi");
		Intent mail = started();
		// The subject is the given text, two spaces, then the version name: "Hi" + "  " + "1.0".
		assertEquals("Hi  1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("me@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The start comes from the application context, not an activity, so the intent carries
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void feedbackMailCarriesDeviceInfoOrToasts() {
		// outside an activity the mail screen cannot start without a new task
		AppPromoAndFeedbackUtils.feedback(app, "me@example.org", "Hi");
		assertEquals("Mailing Service Unavailable.", ShadowToast.getTextOfLatestToast());
		// open(1) returns the green screen. The mail start is then recorded on that same activity,
		// read here through controller.get().
		AppPromoAndFeedbackUtils.feedback(open(1), "me@example.org", "Hi");
		Intent mail = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body carries device details, beginning with the manufacturer label.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Manufacturer-"));
		// NO_HISTORY keeps the mail screen off the back stack once the user leaves it.
		assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
	}

	@Test
	public void shareAppPutsStoreLinkInChooser() {
		// The three-argument form appends the store link to the message after one space.
		AppPromoAndFeedbackUtils.shareApp(app, "Try it", "Subject");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT. The text and subject are read
		// from that inner intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Try it " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Subject", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The four-argument form adds a chooser title. The text joins the message and a fixed
		// phrase with no space between them: "Try it." + "Download it today from: " + STORE.
		AppPromoAndFeedbackUtils.shareApp(open(1), "Share via", "Try it.", "Subject");
		chooser = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Try it.Download it today from: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void reviewOpensStoreOrFallsBackToWeb() {
		Activity screen = open(1);
		AppPromoAndFeedbackUtils.getReview(screen);
		// Before checkActivities, any start is recorded, so the market: link is the one taken.
		assertEquals("market://details?id=com.quarevik.flashmonster", started(screen).getDataString());
		// From here on, starting an intent that no app handles fails as it would on a device. The
		// market link is refused and the helper falls back to the web address registered next.
		shadowOf(app).checkActivities(true);
		handles(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), "org.example.browser");
		AppPromoAndFeedbackUtils.getReview(screen);
		assertEquals(STORE, started(screen).getDataString());
	}

	@Test
	public void moreAppsSearchesStoreOrPublisher() {
		Activity screen = open(1);
		AppPromoAndFeedbackUtils.getMoreApps(screen, "Maker");
		// The publisher name is placed after "pub:" as given.
		assertEquals("market://search?q=pub:Maker", started(screen).getDataString());
		shadowOf(app).checkActivities(true);
		// The web form of the same publisher search, used once market links can no longer resolve.
		String web = "http://play.google.com/store/search?q=pub:Maker";
		handles(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "org.example.browser");
		AppPromoAndFeedbackUtils.getMoreApps(screen, "Maker");
		assertEquals(web, started(screen).getDataString());
	}
}

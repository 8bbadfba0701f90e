/*
 * Tests the Util helpers: conversions between points, radians and dial degrees, loading both
 * typefaces, and two network checks that read different parts of the connectivity state. The
 * network tests use Robolectric shadows to set the active network or each network type, then check
 * which states each helper accepts.
 */
package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quarevik.flashmonster.util.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 24: the angle helpers, the typefaces and the network checks. */
public class UtilTest extends ScreenTestBase {

	@Test
	public void anglesRunFromPointToPointInDegreesFromTheDialStart() {
		// From (1,1) to (3,3) the step is (2,2), so the angle is atan2(2,2) = π/4.
		assertEquals(Math.PI / 4, Util.getAngle(1, 1, 3, 3), 1e-6);
		assertEquals(-Math.PI / 2, Util.getAngle(0, -2), 1e-6);
		// Negative radians wrap into 0..360, so -π/2 reads 270 while π/2 stays 90.
		assertEquals(270f, Util.toDegree((float) (-Math.PI / 2)), 1e-3);
		assertEquals(90f, Util.toDegree((float) (Math.PI / 2)), 1e-3);
		// A dial angle of 100 degrees maps to -60.
		assertEquals(-60f, Util.getAppAngle(100f), 0f);
	}

	@Test
	public void typefacesComeFromAssets() {
		assertNotNull(Util.getTypeface(app));
		assertNotNull(Util.getHelpTypeface(app));
	}

	/**
	 * The coarse State follows the DetailedState: CONNECTED and CONNECTING carry over, and
	 * anything else becomes DISCONNECTED.
	 */
	private static NetworkInfo network(int type, NetworkInfo.DetailedState state) {
		return ShadowNetworkInfo.newInstance(state, type, 0, true,
				state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED
						: state == NetworkInfo.DetailedState.CONNECTING ? NetworkInfo.State.CONNECTING
								: NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void connectionCountsConnectingNetworkOfAnyType() {
		ConnectivityManager connectivity = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(Util.isConnectionAvailable(app));
		offline();
		assertFalse(Util.isConnectionAvailable(app));
		shadowOf(connectivity).setActiveNetworkInfo(
				network(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.DetailedState.CONNECTING));
		// An active network counts while still connecting, whatever its type.
		assertTrue(Util.isConnectionAvailable(app));
	}

	@Test
	public void networkNeedsConnectedWifiOrMobile() {
		ConnectivityManager connectivity = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		offline();
		assertFalse(Util.isNetworkAvailable(app));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET,
				network(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.DetailedState.CONNECTED));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTING));
		// Connected ethernet and connecting mobile are both rejected; only the connected wifi
		// below makes the check pass.
		assertFalse(Util.isNetworkAvailable(app));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED));
		assertTrue(Util.isNetworkAvailable(app));
	}
}

package com.quarevik.flashmonster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.CameraUtil;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does (MainActivity, then the screen it asks for) on a device with
 * a camera flash, and reads what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	protected Application app;
	protected ActivityController<? extends Activity> controller;

	@Before
	public void setUpDevice() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		// Robolectric keeps static fields between tests; each test starts on a fresh install.
		setStatic(SettingStore.class, "settingStore", null);
	}

	@After
	public void releaseCamera() {
		CameraUtil.stopFlash(true);
	}

	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	protected static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	protected SettingStore settings() {
		return SettingStore.getinstance(app);
	}

	/** Stores the theme, starts MainActivity and then the screen it started. */
	protected Activity open(int theme) {
		settings().setThemeSelect(theme);
		return follow(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	/** Starts the activity that the given one asked for, as the platform would. */
	protected Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			controller = Robolectric.buildActivity(type, next).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		idle();
		return controller.get();
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Registers an app of the given package that handles the intent. */
	protected void handles(Intent intent, String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		info.nonLocalizedLabel = packageName;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	/** Takes the device off every network. */
	protected void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
	}

	/** Lets the given milliseconds pass on the main looper. */
	protected static void pass(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** True when CameraUtil holds the camera with its flash in torch mode. */
	protected static boolean torchOn() throws Exception {
		Field field = CameraUtil.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(null);
		return camera != null
				&& Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
	}

	protected static View view(Activity activity, int id) {
		return activity.getWindow().getDecorView().findViewById(id);
	}

	protected static void click(Activity activity, int id) {
		view(activity, id).performClick();
		idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	protected static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	protected static int image(Activity activity, int id) {
		return resId(((ImageView) view(activity, id)).getDrawable());
	}

	protected static int background(View view) {
		return resId(view.getBackground());
	}

	protected static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected static void assertVisibility(int visibility, Activity activity, int id) {
		assertEquals(visibility, view(activity, id).getVisibility());
	}
}

/*
 * Runs a white-themed flashlight screen that switches the camera torch through CameraUtil, strobes
 * it from a rotary knob, and can turn it off by timer, by shake or on leaving. Every path that
 * changes the light goes through flashLightClick, which flips FlashLightOn, so callers that must
 * force the light off first set the flag to true. The touch listener turns the knob angle into a
 * strobe interval for a background thread, which reads the volatile strobeStopped and threadStrobe
 * fields to know when to quit. A menu drawer holds settings and dialogs, a wake lock keeps the
 * screen bright while shown, and a battery receiver updates the battery icon.
 */
package com.quarevik.flashmonster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.flashmonster.customview.CustomSurfaceView;
import com.quarevik.flashmonster.customview.CustomWhiteImage;
import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.AppPromoAndFeedbackUtils;
import com.quarevik.flashmonster.util.CameraUtil;
import com.quarevik.flashmonster.util.Constant;
import com.quarevik.flashmonster.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * Acts as its own accelerometer listener for shake toggling, and as the callback that LoveUsDialog
 * uses to close itself.
 */
public class WhiteThemeActivity extends FragmentActivity implements
		LoveUsDialog.ReviewDialogFinishListener, SensorEventListener {

	private PowerManager.WakeLock wakeLock;
	private MenuDrawer mMenuDrawer;
	private ImageView imageViewFlashWhite, imageViewFlashPower, imageViewLock,
			imageViewShakeStaus;
	private LinearLayout layoutCharacter;
	/**
	 * FlashLightOn records whether the torch is meant to be lit; while screenLock is true the
	 * guarded controls only show a toast.
	 */
	private boolean FlashLightOn, cameraPreviewOn, screenLock;
	private CustomWhiteImage imageViewArc;
	private CustomSurfaceView surfaceView;
	/**
	 * appAngle is the knob angle in degrees, kept between 0 and 227 by the touch listener;
	 * oldAngle and finalAngle feed only the RotateAnimation path used before Honeycomb.
	 */
	private float finalAngle = 0, oldAngle = 0, appAngle;
	private Context mContext;

	/**
	 * Pivot of the knob area, taken as its middle on each ACTION_DOWN and used for every later
	 * move.
	 */
	private int centerX, centerY;
	private InterstitialAd mInterstitialAd;
	/**
	 * The newest strobe thread; replacing it makes any older loop exit, since each loop checks
	 * that it is still this thread.
	 */
	private volatile Thread threadStrobe;
	/**
	 * Milliseconds that each strobe phase lasts, set on ACTION_UP before the thread starts.
	 */
	private float strobeTiming;
	/**
	 * Written on the UI thread and read by the strobe thread, hence volatile; true ends the loop.
	 */
	private volatile boolean strobeStopped;
	int maxSpee = 0;

	private CountDownTimer countDownTimer;
	private LoveUsDialog loveUsDialog;

	private HashMap<String, String> flurryWhiteMap;
	private TextView textviewShakeStatus, textViewBlackAutoTurnOffStatus;
	private ImageView imageViewWhiteBattery, imageViewWhiteCamera,
			imageViewWhiteMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mMenuDrawer = MenuDrawer.attach(this);
		mMenuDrawer.setContentView(R.layout.activity_white_theme);
		mMenuDrawer.setMenuView(R.layout.menu_black);
		flurryWhiteMap = new HashMap<String, String>();
		flurryWhiteMap.clear();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// Requests a banner for the adView in the layout as soon as the screen is built.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.exit_banner_id));
		requestNewInterstitial();
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen and keyboard lit at full brightness while it is held.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"Do Not Dim Screen");
		// Not counted, so the acquire in onStart and the one in onAttachedToWindow are one hold.
		wakeLock.setReferenceCounted(false);
		imageViewWhiteBattery = (ImageView) findViewById(R.id.imageViewWhiteBattery);
		// Battery changes arrive as a sticky broadcast, so the receiver gets the current state
		// right after registering instead of waiting for the next change; onDestroy unregisters
		// it.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackHeading))
				.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackThemes))
				.setTypeface(Util.getTypeface(this));

		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackMoreApps))
				.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackShare))
				.setTypeface(Util.getTypeface(this));
		textviewShakeStatus = ((TextView) mMenuDrawer
				.findViewById(R.id.textViewMenublackShake));
		textviewShakeStatus.setTypeface(Util.getTypeface(this));
		textViewBlackAutoTurnOffStatus = (TextView) mMenuDrawer
				.findViewById(R.id.textViewBlackAutoTurnOffStatus);
		textViewBlackAutoTurnOffStatus.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlackAutoTurnOff))
				.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackFeedback))
				.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackLoveUs))
				.setTypeface(Util.getTypeface(this));
		imageViewArc = (CustomWhiteImage) findViewById(R.id.imageViewWhiteButtonRotate);
		imageViewFlashWhite = (ImageView) findViewById(R.id.RotationWhiteCircle);
		imageViewWhiteMenu = (ImageView) findViewById(R.id.imageViewWhiteMenu);
		imageViewFlashPower = (ImageView) findViewById(R.id.imageViewFlashOn);
		layoutCharacter = (LinearLayout) findViewById(R.id.layoutWhiteControllArea);
		imageViewWhiteCamera = (ImageView) findViewById(R.id.imageViewWhiteCamera);
		surfaceView = (CustomSurfaceView) findViewById(R.id.customSurfaceViewWhite);
		final ImageView imageViewWhiteNobe = (ImageView) findViewById(R.id.imageViewWhiteNobe);
		imageViewShakeStaus = (ImageView) mMenuDrawer
				.findViewById(R.id.imageViewMenublackshake);
		// Both status setters write to views looked up above, so they must run after those
		// lookups.
		setAutoTurnOffStatus();

		setShakeStatus();
		// The duration is read here, and again when the auto-stop dialog closes.
		countDownTimer = newCountDownTimer();
		imageViewWhiteNobe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Most controls share this guard: while screenLock is set they only show a toast.
				if (screenLock) {
					Toast.makeText(WhiteThemeActivity.this,
							"First Unlock the Lock Button", Toast.LENGTH_LONG)
							.show();
				} else {
					startActivity(new Intent(WhiteThemeActivity.this,
							DialogDiscView.class));
				}

			}
		});
		mMenuDrawer.findViewById(R.id.LayoutShakeBlack).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The toggle is stored first, so setShakeStatus and the next
						// onSensorChanged both see the new value.
						SettingStore.getinstance(mContext).setShakeStaus();
						setShakeStatus();
					}
				});
		mMenuDrawer.findViewById(R.id.layoutBlackAutoTurnOff)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						SetAutoTimeDialog autoDialog = new SetAutoTimeDialog(
								WhiteThemeActivity.this);
						autoDialog.show();
						autoDialog
								.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										setAutoTurnOffStatus();
										// A timer keeps the length it was built with, so the new
										// choice gets a new timer; a light that is on counts it
										// down from now.
										countDownTimer.cancel();
										countDownTimer = newCountDownTimer();
										if (FlashLightOn
												&& SettingStore.getinstance(mContext).getAutoStop() != Constant.AUTO_STOP_FALSE)
											countDownTimer.start();
									}
								});

					}
				});
		mMenuDrawer.findViewById(R.id.layoutMenublacktheme)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// onCreateDialog ignores the id and builds a ThemeSelectorDialog;
						// showDialog keeps the dialog it made for id 1 and shows that same one
						// again on later calls.
						showDialog(1);

					}
				});
		mMenuDrawer.findViewById(R.id.layoutMenuBlackFeedback)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						FeedbackDialog feedbackDialog = new FeedbackDialog(
								WhiteThemeActivity.this);
						feedbackDialog.show();
					}
				});

		mMenuDrawer.findViewById(R.id.layoutBlackPrivacy).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://privacy.example/flashlight-privacy-policy"));
						startActivity(intent);

					}
				});

		mMenuDrawer.findViewById(R.id.layoutMenublackMoreApps)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mMenuDrawer.closeMenu();
						// Without a network the more-apps page is skipped and a toast is shown.
						if (Util.isNetworkAvailable(WhiteThemeActivity.this)) {
							AppPromoAndFeedbackUtils.getMoreApps(
									WhiteThemeActivity.this,
									getString(R.string.publisher_name));
						} else {
							Toast.makeText(
									WhiteThemeActivity.this,
									"No Internet Connetion", Toast.LENGTH_SHORT)
									.show();
						}

					}
				});

		mMenuDrawer.findViewById(R.id.layoutBlackLoveUs).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						loveUsDialog = new LoveUsDialog(WhiteThemeActivity.this,
								WhiteThemeActivity.this);
						loveUsDialog.show();

					}
				});

		mMenuDrawer.findViewById(R.id.LayoutShareBlack).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogSend dialogSend = new DialogSend(
								WhiteThemeActivity.this);
						dialogSend.show();

					}
				});

		imageViewLock = (ImageView) findViewById(R.id.imageViewWhiteLock);

		// This button has no screenLock guard, so the lock can always be undone.
		imageViewLock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				screenLock = !screenLock;

				if (screenLock)
					imageViewLock.setImageResource(R.drawable.white_lock_off);
				else
					imageViewLock.setImageResource(R.drawable.white_lock_on);
			}
		});
		imageViewWhiteCamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(WhiteThemeActivity.this,
							"First Unlock the Lock Button", Toast.LENGTH_LONG)
							.show();
				} else {
					// Showing the preview only swaps layouts; the light keeps its state.
					cameraPreviewOn = !cameraPreviewOn;

					if (cameraPreviewOn) {

						surfaceView.setVisibility(View.VISIBLE);
						layoutCharacter.setVisibility(View.GONE);

					} else {
						layoutCharacter.setVisibility(View.VISIBLE);
						// Closing the preview stops the flash, then flips FlashLightOn so that
						// flashLightClick flips it back: a light that was on starts again with a
						// fresh timer, and one that was off stays off.
						CameraUtil.stopFlash(true);
						FlashLightOn = !FlashLightOn;
						flashLightClick();
						surfaceView.setVisibility(View.GONE);

					}

				}

			}
		});

		findViewById(R.id.imageViewCandleWhite).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						if (screenLock) {
							Toast.makeText(WhiteThemeActivity.this,
									"First Unlock the Lock Button",
									Toast.LENGTH_LONG).show();
						} else {
							startActivity(new Intent(WhiteThemeActivity.this,
									CandelActivity.class));
						}

					}

				});

		imageViewFlashPower.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(WhiteThemeActivity.this,
							"First Unlock the Lock Button", Toast.LENGTH_LONG)
							.show();
				} else {
					flashLightClick();
				}

			}
		});
		imageViewWhiteMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(WhiteThemeActivity.this,
							"First Unlock the Lock Button", Toast.LENGTH_LONG)
							.show();
				} else {
					// An open preview closes with the light off before the drawer moves.
					if (surfaceView.getVisibility() == View.VISIBLE) {
						surfaceViewClose();
						FlashLightOn = true;
						flashLightClick();
					}
					mMenuDrawer.toggleMenu(true);
				}

			}
		});
		// While locked, every touch event shows the toast and returns false, so nothing is
		// consumed; while unlocked, every event is consumed.
		findViewById(R.id.layoutMoveWhite).setOnTouchListener(
				new View.OnTouchListener() {
					private float angle;

					@SuppressLint("NewApi")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (screenLock) {
							Toast.makeText(WhiteThemeActivity.this,
									"First Unlock the Lock Button",
									Toast.LENGTH_LONG).show();
						} else {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								// Touching the knob stops any running strobe at once; a new strobe
								// starts only on release.
								strobeStopped = true;
								centerX = v.getWidth() / 2;
								centerY = v.getHeight() / 2;
							} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
								// The knob turns only while the light is on, so with the light off
								// a release finds no strobe to start either.
								if (FlashLightOn) {
									float degressNow = Util.toDegree(Util
											.getAngle(centerX, centerY,
													event.getX(), event.getY()));

									// The Util result is taken as degrees that may be negative;
									// adding 360 moves it into 0 to 360, so -30 becomes 330.
									angle = Util.getAppAngle(degressNow);
									if (angle < 0)
										angle = 360 + angle;
									
									// Angles above 227 are ignored, so appAngle and the drawn arc
									// keep their last value within 0 to 227.
									if (angle > 227 && angle < 360) {
										return true;
									} else {
										appAngle = angle;
										drawArc();
										
									}

								}
								
							}
							if (event.getAction() == MotionEvent.ACTION_UP) {
								if (FlashLightOn) {

									// the knob position picks the strobe interval
									if (appAngle < 15) {
										strobeStopped = true;
										appAngle = 0;
										inItAngle();
									} else {
										// Each band maps the angle to an interval that shrinks as
										// the angle grows: 30 degrees gives 50 - 30 + 1000 = 1020
										// ms, and 100 gives 120 - 100 + 600 = 620 ms. The torch is
										// stopped first, so the strobe starts from a dark state.
										if (appAngle >= 15 && appAngle < 50) {
											CameraUtil.stopFlash(true);
											strobeTiming = 50 - appAngle + 1000;
											strobeStopped = false;

											// strobeStopped was cleared just before, so the loop
											// in the new thread runs.
											blinkingStart();
										} else if (appAngle >= 50
												&& appAngle < 85) {
											CameraUtil.stopFlash(true);
											strobeTiming = 85 - appAngle + 800;
											strobeStopped = false;
											blinkingStart();
										} else if (appAngle >= 85
												&& appAngle < 120) {
											CameraUtil.stopFlash(true);
											strobeTiming = 120 - appAngle + 600;
											strobeStopped = false;
											blinkingStart();
										} else if (appAngle >= 120
												&& appAngle < 155) {
											CameraUtil.stopFlash(true);
											strobeTiming = 155 - appAngle + 400;
											strobeStopped = false;
											blinkingStart();
										} else if ((appAngle) >= 155
												&& appAngle < 190) {
											CameraUtil.stopFlash(true);
											strobeTiming = 190 - appAngle + 200;
											strobeStopped = false;
											blinkingStart();
										} else {
											// Covers 190 to 227 degrees; each band above takes its
											// lower edge. 200 gives 27 ms.
											CameraUtil.stopFlash(true);
											strobeTiming = 227 - appAngle;
											strobeStopped = false;
											blinkingStart();
										}
									}
								}
							}

							return true;
						}
						return false;
					}
				});

	}

	/** Builds the auto turn-off timer with the stored length. **/
	private CountDownTimer newCountDownTimer() {
		// The stored auto-stop value is passed as the timer length in milliseconds; onTick does
		// nothing, only the finish matters.
		return new CountDownTimer(SettingStore.getinstance(this)
				.getAutoStop(), 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				// Setting the flag to true makes flashLightClick flip it to false and take the off
				// branch, so the timer always turns the light off.
				FlashLightOn = true;
				if (surfaceView.getVisibility() == View.VISIBLE) {
					surfaceViewClose();
				}
				flashLightClick();

			}
		};
	}

	private void setAutoTurnOffStatus() {
		// Any stored value other than the three known lengths, the no-auto-stop value included,
		// shows Never.
		if (SettingStore.getinstance(this).getAutoStop() == Constant.AUTO_30_SEC) {
			textViewBlackAutoTurnOffStatus.setText("30 sec");
		} else if (SettingStore.getinstance(this).getAutoStop() == Constant.AUTO_1_MIN) {
			textViewBlackAutoTurnOffStatus.setText("1 min");
		} else if (SettingStore.getinstance(this).getAutoStop() == Constant.AUTO_5_MIN) {
			textViewBlackAutoTurnOffStatus.setText("5 min");
		} else {
			textViewBlackAutoTurnOffStatus.setText("Never");
		}

	}

	private void setShakeStatus() {
		if (SettingStore.getinstance(this).getShakeStaus()) {
			textviewShakeStatus.setText("Shake On");
			imageViewShakeStaus.setImageResource(R.drawable.shake_on);
		} else {
			textviewShakeStatus.setText("Shake Off");
			imageViewShakeStaus.setImageResource(R.drawable.shake_off);
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Readings are ignored entirely while shake is turned off in the settings.
		if (SettingStore.getinstance(this).getShakeStaus()) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				long curTime = System.currentTimeMillis();
				// More than 500 ms without a strong reading resets the count, so the five readings
				// must come close together.
				if (curTime - mLastForce > SHAKE_TIMEOUT) {
					mShakeCount = 0;
				}

				// only allow one update every 100ms.
				if ((curTime - mLastTime) > TIME_THRESHOLD) {
					// Speed is the change in the sum of the three axes per millisecond, times
					// 10000: a change of 3 over 100 ms gives 3 / 100 * 10000 = 300, above the
					// limit of 200. On the first reading mLastTime is 0, so the gap is huge and
					// the speed near 0; that reading only seeds the last values.
					long diffTime = (curTime - mLastTime);
					float speed = Math.abs(event.values[0] + event.values[1]
							+ event.values[2] - mLastX - mLastY - mLastZ)
							/ diffTime * 10000;
					int sensorForce = 200;

					if (speed > sensorForce) {
						// A shake needs the fifth strong reading and at least 800 ms since the
						// last shake, so one long shake cannot toggle the light twice within that
						// time.
						if ((++mShakeCount >= SHAKE_COUNT)
								&& (curTime - mLastShake > SHAKE_DURATION)) {
							mLastShake = curTime;
							mShakeCount = 0;
							if (mShakeListener != null) {

							} else {
								// An open preview is closed first, then the light is toggled from
								// whatever state it was in.
								if (surfaceView.getVisibility() == View.VISIBLE) {
									surfaceViewClose();
								}
								flashLightClick();

							}

						}
						mLastForce = curTime;
					}
					mLastTime = curTime;
					mLastX = event.values[0];
					mLastY = event.values[1];
					mLastZ = event.values[2];

				}
			}
		}

	}

	/**
	 * Shake tuning values in milliseconds, except SHAKE_COUNT, which is the number of strong
	 * readings that make one shake.
	 */
	private static final int SHAKE_DURATION = 800;
	private static final int SHAKE_COUNT = 5;
	private static final int TIME_THRESHOLD = 100;
	private static final int SHAKE_TIMEOUT = 500;

	private SensorManager mSensorMgr;
	private long mLastShake;
	private long mLastForce;
	private long mLastTime;
	private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
	private int mShakeCount = 0;
	private OnShakeListener mShakeListener;

	public interface OnShakeListener {
		public void onShake();
	}

	@Override
	protected void onResume() {
		// The accelerometer is registered only while the activity is resumed and is released in
		// onPause, so shakes do nothing while the screen is hidden.
		resume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		pause();

		super.onPause();

	}

	private void resume() {
		mSensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		if (mSensorMgr == null) {
			// A missing sensor service ends onResume with an exception; a refused or failed
			// registration is handled below instead.
			throw new UnsupportedOperationException("Sensors not supported");
		}
		boolean supported = false;
		try {
			// SENSOR_DELAY_GAME delivers readings faster than TIME_THRESHOLD, which thins them to
			// one every 100 ms.
			supported = mSensorMgr.registerListener(this,
					mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
		} catch (Exception e) {
			Toast.makeText(mContext, "Shaking not supported", Toast.LENGTH_LONG)
					.show();

		}

		// A refused registration leaves the listener unregistered; only an exception shows the
		// toast.
		if (!supported) {
			if (mSensorMgr != null) {
				mSensorMgr.unregisterListener(this);
			}
		}
	}

	private void pause() {
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			// Nulled so that onDestroy does not unregister a second time.
			mSensorMgr = null;
		}
	}

	@Override
	protected void onStart() {

		super.onStart();
		wakeLock.acquire();
	}

	@Override
	protected void onStop() {
		// The screen need not stay on while this screen is hidden; onStart takes the lock again.
		wakeLock.release();
		super.onStop();
	}

	@Override
	public void onAttachedToWindow() {
		// Held while the window is attached so the screen stays fully bright. It is released in
		// onDetachedFromWindow, and in onStop until onStart.
		wakeLock.acquire();
		// Unless the intent carries THEME_SWITCH as true, the flag is set to false, so
		// flashLightClick turns the torch on as soon as the window appears.
		if (!getIntent().getBooleanExtra(Constant.THEME_SWITCH, false)) {
			FlashLightOn = false;
			flashLightClick();
		}

		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		wakeLock.release();
		// Forcing the flag to true makes flashLightClick turn the light off and stop any strobe as
		// the window goes away.
		FlashLightOn = true;
		flashLightClick();
		super.onDetachedFromWindow();
	}

	/**
	 * Does not change FlashLightOn; callers settle the light state afterwards through
	 * flashLightClick.
	 */
	private void surfaceViewClose() {
		cameraPreviewOn = false;
		surfaceView.setVisibility(View.GONE);
		layoutCharacter.setVisibility(View.VISIBLE);
		imageViewWhiteCamera.setClickable(true);
		CameraUtil.stopFlash(true);

	}

	@SuppressLint("NewApi")
	private void flashLightClick() {
		Log.e("sensorSpeed", "click");
		// Any strobe thread sees this and exits, so every toggle ends strobing, whether it turns
		// the light on or off.
		strobeStopped = true;
		FlashLightOn = !FlashLightOn;
		if (FlashLightOn) {
			// The timer counts down only while the light is on and an auto-stop length is set.
			if (SettingStore.getinstance(this).getAutoStop() != Constant.AUTO_STOP_FALSE)
				countDownTimer.start();
			CameraUtil.startFlash(this);
			imageViewFlashPower.setImageResource(R.drawable.flash_white_off);

		} else {
			imageViewFlashPower.setImageResource(R.drawable.flash_white_on);
			// A moved knob is set back to 0 and redrawn, by animation before Honeycomb and by
			// setRotation from Honeycomb on.
			if (appAngle > 0) {
				appAngle = 0;
				imageViewArc.setAngle((int) appAngle);
				imageViewArc.invalidate();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					RotateAnimation rotateAnimation = new RotateAnimation(
							oldAngle, appAngle,
							imageViewFlashWhite.getWidth() / 2,
							imageViewFlashWhite.getHeight() / 2);
					rotateAnimation.setDuration(2);
					imageViewFlashWhite.startAnimation(rotateAnimation);
					oldAngle = finalAngle;
				} else {
					imageViewFlashWhite.setRotation(appAngle);
				}
			}
			// The timer is cancelled under the same auto-stop condition that started it above.
			if (countDownTimer != null
					&& SettingStore.getinstance(this).getAutoStop() != Constant.AUTO_STOP_FALSE) {
				countDownTimer.cancel();
			}
			CameraUtil.stopFlash(true);

		}

	}

	/**
	 * Stops the flash from outside any instance, without touching this activity's flag or icons.
	 */
	public static void cameraClose() {
		CameraUtil.stopFlash(true);

	}

	@SuppressLint("NewApi")
	protected void drawArc() {
		// Before Honeycomb views lack setRotation, so a 2 ms RotateAnimation moves the ring from
		// oldAngle to appAngle instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			RotateAnimation rotateAnimation = new RotateAnimation(oldAngle,
					appAngle, imageViewFlashWhite.getWidth() / 2,
					imageViewFlashWhite.getHeight() / 2);
			rotateAnimation.setDuration(2);
			imageViewFlashWhite.startAnimation(rotateAnimation);
			oldAngle = finalAngle;
		} else {
			// The ring turns by 0.95 of the knob angle, so 200 degrees shows as 190, while the arc
			// view gets the full angle.
			imageViewFlashWhite.setRotation((float) (appAngle * .95));
		}

		imageViewArc.setAngle((int) appAngle);
		// postInvalidate queues a redraw and may be called from any thread.
		imageViewArc.postInvalidate();
	}

	private void inItAngle() {
		// Stopping and then starting again relights a steady torch once the strobe has been told
		// to stop.
		CameraUtil.stopFlash(true);
		if (FlashLightOn)
			CameraUtil.startFlash(this);
		else {
			CameraUtil.stopFlash(true);
		}
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing level reads as 0 and shows the lowest icon.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			setBatteryImage(level);
		}
	};

	private void setBatteryImage(int level) {

		// A charging or full battery shows the charging icon whatever the level.
		if (isCharging()) {
			imageViewWhiteBattery.setImageResource(R.drawable.white_charging);

		} else {
			// Levels map to icons as follows: up to 20 gives the 20 icon, 21 to 44 gives 40, 45 to
			// 69 gives 60, 70 to 89 gives 80, and 90 or more gives 100; for example, 45 shows the
			// 60 icon.
			if (level <= 20) {
				imageViewWhiteBattery
						.setImageResource(R.drawable.white_20_battery);
			} else if (level < 45) {
				imageViewWhiteBattery
						.setImageResource(R.drawable.white_40_battery);
			} else if (level < 70) {
				imageViewWhiteBattery
						.setImageResource(R.drawable.white_60_battery);
			} else if (level < 90) {
				imageViewWhiteBattery
						.setImageResource(R.drawable.white_80_battery);
			} else {
				imageViewWhiteBattery
						.setImageResource(R.drawable.white_100_battery);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the battery receiver from onCreate and, if still registered, the accelerometer.
		unregisterReceiver(mBatInfoReceiver);
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}

		super.onDestroy();
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// The id is ignored, so every managed dialog id builds a theme selector.
		return new ThemeSelectorDialog(this);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open or opening drawer, then an open preview with the light forced
		// off; only when neither is open does it leave the screen.
		int drawerState = mMenuDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN
				|| drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();
			return;
		} else {
			if (surfaceView.getVisibility() == View.VISIBLE) {
				surfaceViewClose();
				FlashLightOn = true;
				flashLightClick();
			} else {
				strobeStopped = true;
				// The love-us dialog appears only if no review is stored and the stored open count
				// reads exactly 3 right after this call; the screen then finishes when that dialog
				// is dismissed.
				SettingStore.getinstance(this).setWithoutReviewAppOpen();
				if (!SettingStore.getinstance(this).getreviewStatus()
						&& SettingStore.getinstance(this)
								.getWithoutReviewAppOpen() == 3) {
					loveUsDialog = new LoveUsDialog(WhiteThemeActivity.this,
							WhiteThemeActivity.this);
					loveUsDialog.show();
					loveUsDialog
							.setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();

								}
							});
				} else if (SettingStore.getinstance(this).getreviewStatus()
						&& mInterstitialAd != null
						&& mInterstitialAd.isLoaded()) {
					// Once a review is stored, back finishes the activity and then shows the
					// loaded interstitial.
					super.onBackPressed();
					mInterstitialAd.show();
				} else {
					super.onBackPressed();

				}
			}

		}
	}

	private boolean isCharging() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver for the sticky battery intent returns the latest intent
		// without registering anything.
		Intent batteryStatus = this.registerReceiver(null, ifilter);
		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		return status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL;
	}

	// Toggles the torch every strobeTiming ms until strobeStopped is set
	private void blinkingStart() {
		// Lights the torch through CameraUtil first; the thread then toggles the camera that
		// CameraUtil.getCamera returns.
		CameraUtil.startFlash(this);
		threadStrobe = new Thread(new Runnable() {

			@Override
			public void run() {
				// The loop runs until strobeStopped becomes true or a newer strobe thread takes over.
				// The flag is checked only between sleeps, so stopping can take up to one
				// interval.
				Camera cam = CameraUtil.getCamera();
				if (cam != null) {
					// One Parameters object is read once and only its flash mode is flipped, so
					// each write sends the same other settings.
					Camera.Parameters p = cam.getParameters();
					boolean flagFlash = false;
					while (!strobeStopped && threadStrobe == Thread.currentThread()) {

						// flagFlash starts false, so the first write, made after the first sleep,
						// turns the torch off; after that on and off alternate.
						if (flagFlash) {
							p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							flagFlash = !flagFlash;
						} else {
							p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							flagFlash = !flagFlash;

						}
						try {
							// An interrupt only prints the trace, and the loop goes on.
							Thread.sleep((long) strobeTiming);

						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// A stop or a newer strobe during the sleep drops this write, so it cannot
						// undo the state that was set meanwhile.
						synchronized (CameraUtil.class) {
							if (cam != null && !strobeStopped && threadStrobe == Thread.currentThread()) {

								try {
									cam.setParameters(p);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		});
		threadStrobe.start();
	}

	/**
	 * LoveUsDialog calls this when it is done; dismissing it also runs the finish listener that
	 * onBackPressed may have set.
	 */
	@Override
	public void onReviewDialogFinish() {
		if (loveUsDialog != null) {
			loveUsDialog.dismiss();
		}

	}

	/**
	 * Loads one interstitial for onBackPressed to show once isLoaded reports it ready; it is
	 * called only from onCreate.
	 */
	private void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

	}
}

/*
 * Runs a flashlight screen with a blue character: tapping the nose turns the camera light on or
 * off, and dragging the tongue dial while the light is on sets a strobe speed. The camera icon
 * swaps the character for a camera preview, a side drawer holds the settings, and an accelerometer
 * shake can also toggle the light. FlashLightOn, knobAngle, strobeStopped and threadStrobe are
 * shared state: callers change them, then call flashButtonClick or inItCharacter to apply them. A
 * strobe runs on its own thread, and it stops when strobeStopped is set or a newer thread replaces
 * it. The light is switched on when the window attaches, unless the intent's THEME_SWITCH extra is
 * true, and forced off when the window detaches.
 */
package com.quarevik.flashmonster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.flashmonster.customview.CustomSurfaceView;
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

public class BlueThemeActivity extends FragmentActivity implements
		LoveUsDialog.ReviewDialogFinishListener,SensorEventListener {

	private Context mContext;
	private CustomSurfaceView surfaceView;
	private RelativeLayout layoutCharacter;
	private ImageView imageViewBlueNose, imageViewBlueMenu, imageViewBlueCamera,
			imageViewBlueEye, imageViewBlueBattery, imageViewBlueTounge;
	public static int count = 0;
	/**
	 * strobeTiming is the sleep in ms between strobe toggles. knobAngle is the dial angle in
	 * degrees, always clamped to 0..135 by the drag handler.
	 */
	private int strobeTiming, knobAngle;
	/**
	 * cameraPreviewOn tracks whether the preview surface is shown. FlashLightOn is the light state
	 * that inItCharacter applies.
	 */
	private boolean cameraPreviewOn, FlashLightOn;
	/**
	 * Written on the UI thread and read by the strobe thread, so it is volatile to make a stop
	 * visible to the loop.
	 */
	private volatile boolean strobeStopped;
	/**
	 * X position of the previous touch event; each move adds only the offset since that event to
	 * knobAngle.
	 */
	private float posi;
	private MenuDrawer mMenuDrawer;
	private TextView textviewShakeStatus,textViewBlueAutoTurnOffStatus;
	private LinearLayout layoutHelp;
	private PowerManager.WakeLock wakeLock;
	private HashMap<String, String> flurryBlueMap;
	private LoveUsDialog loveUsDialog;
	private InterstitialAd mInterstitialAd;
	// CountDownTimer for stopping the open flash window
	private CountDownTimer countDownTimer;
	/**
	 * The strobe loop runs only while this field still points at its own thread, so assigning a
	 * new thread ends the old loop.
	 */
	private volatile Thread threadStrobe;

	private SensorManager mSensorMgr;
	/**
	 * Previous accelerometer axes; only their sum is used to estimate motion speed.
	 */
	private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
	private long mLastTime;
	private OnShakeListener mShakeListener;
	private int mShakeCount = 0;
	private long mLastShake;
	private long mLastForce;
	/**
	 * SHAKE_THRESHOLD is the minimum scaled speed for a sample to count. TIME_THRESHOLD is the
	 * minimum ms between sampled readings. SHAKE_TIMEOUT is the gap in ms after which the count
	 * restarts. SHAKE_DURATION is the minimum ms between two triggered shakes. SHAKE_COUNT is the
	 * number of strong samples needed.
	 */
	private static final int SHAKE_THRESHOLD = 200;
	private static final int TIME_THRESHOLD = 100;
	private static final int SHAKE_TIMEOUT = 500;
	private static final int SHAKE_DURATION = 800;
	private static final int SHAKE_COUNT = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		// The drawer wraps the activity and owns both layouts, so the menu's views are looked up
		// through mMenuDrawer.
		mMenuDrawer = MenuDrawer.attach(this);
		mMenuDrawer.setContentView(R.layout.activity_blue_theme);
		mMenuDrawer.setMenuView(R.layout.menu_blue);

		flurryBlueMap = new HashMap<String, String>();
		flurryBlueMap.clear();

		// Banner Ad
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Interstitial Ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.exit_banner_id));
		// Preloads the interstitial that onBackPressed may show on exit.
		requestNewInterstitial();

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// The flags keep the screen fully on, turn it on when the lock is taken, and keep it lit
		// briefly after release.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "DoNotDimScreen");
		// Not counted, so the acquires here and in onStart are one hold.
		wakeLock.setReferenceCounted(false);
		wakeLock.acquire();

		imageViewBlueBattery = (ImageView) findViewById(R.id.imageView_blue_battery);
		// Battery-changed is a sticky broadcast, so the icon is set at once and then on every
		// change; onDestroy unregisters it.
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueHeading))
				.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueThemes))
				.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueMoreApps))
				.setTypeface(Util.getTypeface(this));
		
		
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueShare))
		.setTypeface(Util.getTypeface(this));
		
		textviewShakeStatus = ((TextView) mMenuDrawer.findViewById(R.id.textViewBlueShake));
		textviewShakeStatus.setTypeface(Util.getTypeface(this));
		
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueFeedback))
		.setTypeface(Util.getTypeface(this));
		
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueLoveUs))
		.setTypeface(Util.getTypeface(this));


		imageViewBlueTounge = (ImageView) findViewById(R.id.imageViewBlueTounge);

		layoutCharacter = (RelativeLayout) findViewById(R.id.layoutCharacterBlue);
		surfaceView = (CustomSurfaceView) findViewById(R.id.surfaceViewBlue);

		ImageView imageViewblueEyeBrow = (ImageView) findViewById(R.id.imageViewblueEyeBrow);
		imageViewblueEyeBrow.setBackgroundResource(R.drawable.eyebrow_animation);

		imageViewBlueTounge.setVisibility(View.GONE);

		textViewBlueAutoTurnOffStatus=(TextView) mMenuDrawer.findViewById(R.id.textViewBlueAutoTurnOffStatus);
		textViewBlueAutoTurnOffStatus.setTypeface(Util.getTypeface(this));
		
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlueAutoTurnOff))
		.setTypeface(Util.getTypeface(this));
		
		
		
		// The drawer labels are filled from the stored settings before the user opens the menu.
		setShakeStatus();
		
		setAutoTurnOffStatus();

		setShakeStatus();
		
		// Auto-stop is in milliseconds and is read when the timer is built, here and when the auto
		// turn-off dialog closes. onTick is unused, so only onFinish matters.
		countDownTimer = newCountDownTimer();

		layoutHelp = (LinearLayout) findViewById(R.id.layoutBlueHelpScreen);
		layoutHelp.setVisibility(View.GONE);

		// The help overlay shows until it is tapped once; the tap stores a flag so later launches
		// skip it.
		if (!SettingStore.getinstance(BlueThemeActivity.this)
				.getBlueHelpWindowStatus()) {
			layoutHelp.setVisibility(View.VISIBLE);

			((TextView) mMenuDrawer.findViewById(R.id.textViewBlueCurveHelp))
					.setTypeface(Util.getHelpTypeface(this));
			((TextView) mMenuDrawer.findViewById(R.id.textViewBlueArrowHelp))
					.setTypeface(Util.getHelpTypeface(this));
			ImageView imageViewArrow = (ImageView) findViewById(R.id.imageviewBlueHelpArrow);
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.blue_help);
			imageViewArrow.startAnimation(animation);

			layoutHelp.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					layoutHelp.setVisibility(View.GONE);
					SettingStore.getinstance(BlueThemeActivity.this)
							.setBlueHelpWindowStatus();

				}
			});

		}

		imageViewBlueMenu = (ImageView) findViewById(R.id.imageView_blue_menu);
		imageViewBlueMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera preview is closed, with the light off, before the drawer opens, so both
				// are never shown together.
				if (surfaceView.getVisibility() == View.VISIBLE) {
					surfaceViewClose();
					FlashLightOn = true;
					flashButtonClick();
				}
				mMenuDrawer.toggleMenu();

			}
		});

		AnimationDrawable eyeBrowAnimatiopn = (AnimationDrawable) imageViewblueEyeBrow
				.getBackground();
		eyeBrowAnimatiopn.start();

		imageViewBlueEye = (ImageView) findViewById(R.id.imageViewBlueEye);
		imageViewBlueNose = (ImageView) findViewById(R.id.imageViewBlueNose);

		inItCharacter();

		imageViewBlueCamera = (ImageView) findViewById(R.id.imageViewBlueCamera);
		imageViewBlueCamera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the preview flips FlashLightOn and flashButtonClick flips it back, so
				// inItCharacter reapplies the previous state. For example, true becomes false and
				// then true again, so the flash restarts and the dial resets to 0.
				cameraPreviewOn = !cameraPreviewOn;
				if (cameraPreviewOn) {
					surfaceView.setVisibility(View.VISIBLE);
					layoutCharacter.setVisibility(View.GONE);
				} else {
					layoutCharacter.setVisibility(View.VISIBLE);
					CameraUtil.stopFlash(true);
					FlashLightOn = !FlashLightOn;
					flashButtonClick();
					surfaceView.setVisibility(View.GONE);

				}

			}
		});

		mMenuDrawer.findViewById(R.id.layoutBluetheme).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Goes through the managed dialog mechanism, so onCreateDialog builds the
						// theme dialog for id 0.
						showDialog(0);
					}
				});

		mMenuDrawer.findViewById(R.id.layoutBluePrivacy).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Handed to any app that can view the URL through ACTION_VIEW.
						String url = "https://privacy.example/policy";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);

					}
				});

		mMenuDrawer.findViewById(R.id.layoutBlueAutoTurnOff).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SetAutoTimeDialog autoTimeDialog=new SetAutoTimeDialog(BlueThemeActivity.this);
				autoTimeDialog.show();
				// The listener is set after show(); it still runs, because dismissal happens later
				// on user action.
				autoTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						setAutoTurnOffStatus();
						// A timer keeps the length it was built with, so the new choice gets a new
						// timer; a light that is on counts it down from now.
						countDownTimer.cancel();
						countDownTimer = newCountDownTimer();
						if (FlashLightOn && SettingStore.getinstance(mContext).getAutoStop() != Constant.AUTO_STOP_FALSE) {
							countDownTimer.start();
						}
					}
				});
			}
		});
		
		
		mMenuDrawer.findViewById(R.id.layoutBlueFeedback).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FeedbackDialog dialog=new FeedbackDialog(BlueThemeActivity.this);
				dialog.show();
				
			}
		});
		
		mMenuDrawer.findViewById(R.id.layoutBlueShake).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The label and icon are then redrawn from the stored value, not from
						// local state.
						SettingStore.getinstance(mContext).setShakeStaus();
						setShakeStatus();
					}
				});

		mMenuDrawer.findViewById(R.id.layoutBlueMoreApps).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						mMenuDrawer.closeMenu();

						// More apps needs a connection; without one only a short toast is shown.
						if (Util.isNetworkAvailable(BlueThemeActivity.this)) {
							AppPromoAndFeedbackUtils.getMoreApps(
									BlueThemeActivity.this,
									getString(R.string.publisher_name));
						} else {
							Toast.makeText(BlueThemeActivity.this,
									"No Internet Connetion", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
		
		mMenuDrawer.findViewById(R.id.layoutBlueLoveUs).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						// This activity is passed as the finish listener, so onReviewDialogFinish
						// can dismiss the dialog.
						loveUsDialog = new LoveUsDialog(
								BlueThemeActivity.this, BlueThemeActivity.this);
						loveUsDialog.show();
					}
				});

		mMenuDrawer.findViewById(R.id.layoutBlueShare).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogSend dialogSend=new DialogSend(BlueThemeActivity.this);
						dialogSend.show();
					}
				});

		imageViewBlueNose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				flashButtonClick();
			}
		});

		// Returning false lets the click listener still fire. The pressed image set on ACTION_DOWN
		// is then replaced by inItCharacter's nose background.
		imageViewBlueNose.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imageViewBlueNose.setBackgroundResource(R.drawable.blue_nose_press);
				}
				return false;
			}
		});

		LinearLayout layoutTouch = (LinearLayout) findViewById(R.id.layout_move);
		// Acts only while the tongue is visible, which inItCharacter ties to the light being on.
		// Returning true consumes every event, so MOVE and UP keep arriving after DOWN.
		layoutTouch.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (imageViewBlueTounge.getVisibility() == View.VISIBLE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						posi = event.getX();
						// Setting strobeStopped ends any running strobe loop while the user drags.
						strobeStopped = true;

						imageViewBlueTounge.setVisibility(View.VISIBLE);

					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// View.setRotation exists from API 11. Older devices fake it with a
						// near-instant RotateAnimation from the old angle to the new one. The drag
						// offset there is divided by 5, and posi follows each event.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
							float oldAngle = knobAngle;
							// Example on an old device: knobAngle 10 and a 50 px drag add 10,
							// giving 20.
							if (knobAngle + ((event.getX() - posi) / 5) < 0) {
								knobAngle = 0;
							} else if (knobAngle + ((event.getX() - posi) / 5) > 135) {
								knobAngle = 135;
							} else {
								knobAngle += (event.getX() - posi) / 5;
							}
							RotateAnimation animation = new RotateAnimation(
									-oldAngle, -knobAngle,
									imageViewBlueTounge.getWidth() / 2,
									imageViewBlueTounge.getHeight() / 2);
							animation.setDuration(2);
							imageViewBlueTounge.startAnimation(animation);
							posi = event.getX();
						} else {
							// One pixel is one degree here. The float sum is cast back to int by
							// +=, so knobAngle 10 plus a 3.7 px drag gives 13.
							if (knobAngle + (event.getX() - posi) < 0) {
								knobAngle = 0;
							} else if (knobAngle + (event.getX() - posi) > 135) {
								knobAngle = 135;
							} else {
								knobAngle += (event.getX() - posi);
							}
							// The negative angle turns the tongue counterclockwise as the dial
							// value grows.
							imageViewBlueTounge.setRotation(-knobAngle);
							System.out
									.println("Left:" + imageViewBlueTounge.getLeft() + "     X:"
											+ event.getX() + "      Last X:"
											+ posi);

							posi = event.getX();
						}

					}
					if (event.getAction() == MotionEvent.ACTION_UP) {
						posi = 0;
						// Release bands for the dial. Below 5 the light stays on steadily.
						// Otherwise strobeTiming is the sleep in ms between flash toggles. For
						// example, 20 gives 30 - 20 + 250 = 260 ms. Each band takes its lower edge,
						// so band ranges are 251..275, 301..330, 201..230, 101..125, and 20..40 for
						// the top band (135 gives 20 ms).
						if (knobAngle < 5) {
							// FlashLightOn is still true, so inItCharacter switches the light back
							// on steadily and restarts the auto-stop timer.
							CameraUtil.stopFlash(false);
							strobeStopped = true;
							knobAngle = 0;
							inItCharacter();

						} else if (knobAngle >= 5 && knobAngle < 30) {
							// Each band first stops the current flash. Setting strobeStopped to
							// false before startStrobeLight lets the new thread's loop run.
							CameraUtil.stopFlash(false);
							strobeTiming = 30 - knobAngle + 250;
							strobeStopped = false;
							startStrobeLight();

						} else if (knobAngle >= 30 && knobAngle < 60) {
							CameraUtil.stopFlash(false);

							strobeTiming = 60 - knobAngle + 300;
							strobeStopped = false;
							startStrobeLight();

						} else if (knobAngle >= 60 && knobAngle < 90) {
							CameraUtil.stopFlash(false);
							strobeTiming = 90 - knobAngle + 200;
							strobeStopped = false;
							startStrobeLight();

						} else if (knobAngle >= 90 && knobAngle < 115) {
							CameraUtil.stopFlash(false);
							strobeTiming = 115 - knobAngle + 100;
							strobeStopped = false;
							startStrobeLight();

						} else {
							CameraUtil.stopFlash(false);
							strobeTiming = 135 - knobAngle + 20;
							strobeStopped = false;
							startStrobeLight();

						}
					}
				}
				return true;
			}
		});

	}
	
	/** Builds the auto turn-off timer with the stored length. **/
	private CountDownTimer newCountDownTimer() {
		return new CountDownTimer(SettingStore.getinstance(this)
				.getAutoStop(), 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// Forcing true before the flip makes the light always end off, whatever its state
				// was.
				FlashLightOn = true;
				if (surfaceView.getVisibility() == View.VISIBLE) {
					surfaceViewClose();
				}
				flashButtonClick();

			}
		};
	}

	/**
	 * Maps the stored auto-stop value to its label. Any value other than the three known lengths,
	 * AUTO_STOP_FALSE included, shows Never.
	 */
	private void setAutoTurnOffStatus() {
		
		if (SettingStore.getinstance(this).getAutoStop() == Constant.AUTO_30_SEC) {
			textViewBlueAutoTurnOffStatus.setText("30 sec");
		} else if (SettingStore.getinstance(this).getAutoStop() == Constant.AUTO_1_MIN) {
			textViewBlueAutoTurnOffStatus.setText("1 min");
		} else if (SettingStore.getinstance(this).getAutoStop() == Constant.AUTO_5_MIN) {
			textViewBlueAutoTurnOffStatus.setText("5 min");
		} else {
			textViewBlueAutoTurnOffStatus.setText("Never");
		}
	}
	
	/**
	 * Shows the stored shake setting as text and as an on or off icon in the drawer.
	 */
	private void setShakeStatus(){
		if (SettingStore.getinstance(mContext).getShakeStaus()) {

			textviewShakeStatus.setText("Shake On");
			((ImageView) mMenuDrawer.findViewById(R.id.imageViewBlueshake))
			.setImageResource(R.drawable.shake_on);
			
		} else {

			textviewShakeStatus.setText("Shake Off");
			((ImageView) mMenuDrawer.findViewById(R.id.imageViewBlueshake))
			.setImageResource(R.drawable.shake_off);
			
		}
		
	}
	
	private void flashButtonClick(){
		
		// strobeStopped = true stops the strobe thread's loop after its current sleep. The dial is then
		// reset and the on/off state flipped before inItCharacter applies it.
		strobeStopped = true;
		knobAngle = 0;
		FlashLightOn = !FlashLightOn;
		inItCharacter();
		
	}
	
	/**
	 * Only logs; accuracy changes do not affect shake detection.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		Log.i("hello", "onAccuracyChanged");
	}
	
	/**
	 * Detects a shake from how fast the axis sum changes. speed is the change in the sum divided
	 * by the elapsed ms, times 10000. A change of 3 over 150 ms gives 200, which does not count; 4
	 * gives about 267, which does. Five counted samples, each within 500 ms of the last one,
	 * toggle the light if more than 800 ms have passed since the last shake.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if(!SettingStore.getinstance(this).getShakeStaus())
			return;
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
			return;
		long now = System.currentTimeMillis();

		if ((now - mLastForce) > SHAKE_TIMEOUT) {
			mShakeCount = 0;
		}

		if ((now - mLastTime) > TIME_THRESHOLD) {
			long diff = now - mLastTime;
			float speed = Math.abs(event.values[0] + event.values[1]
					+ event.values[2] - mLastX - mLastY - mLastZ)
					/ diff * 10000;
			if (speed > SHAKE_THRESHOLD) {
				// The count is incremented even when the 800 ms check fails, so the next strong
				// sample after that gap fires at once.
				if ((++mShakeCount >= SHAKE_COUNT)
						&& (now - mLastShake > SHAKE_DURATION)) {
					mLastShake = now;
					mShakeCount = 0;
					// The light toggles only while no OnShakeListener has been set.
					if (mShakeListener == null) {
						if (surfaceView.getVisibility() == View.VISIBLE) {
							surfaceViewClose();
						}
						flashButtonClick();
					}
				}
				mLastForce = now;
			}
			mLastTime = now;
			mLastX = event.values[0];
			mLastY = event.values[1];
			mLastZ = event.values[2];}
	}

	/**
	 * Listens to the accelerometer at game rate. A missing SensorManager throws. A failed or
	 * throwing registration leaves no listener, but only the exception shows a toast.
	 */
	private void resume() {
		mSensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		if (mSensorMgr == null) {
			throw new UnsupportedOperationException("Sensors not supported");
		}
		boolean supported = false;
		try {
			supported = mSensorMgr.registerListener(this,mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
		} catch (Exception e) {
			Toast.makeText(mContext, "Shaking not supported", Toast.LENGTH_LONG).show();
		}

		if (!supported) {
			if (mSensorMgr != null) {
				mSensorMgr.unregisterListener(this);
			}
		}
	}
	
	/**
	 * Nulling the manager keeps onDestroy from unregistering a second time.
	 */
	private void pause() {
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}
	}
	
	/**
	 * Static, so it can stop the flash without an instance of this activity.
	 */
	public static void cameraClose() {
		CameraUtil.stopFlash(true);
	}

	@Override
	protected void onPause() {
		// Shake sensing runs only between onResume and onPause.
		pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		resume();
		super.onResume();
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// The id is ignored; every managed dialog here is the theme selector.
		return new ThemeSelectorDialog(this);
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing level defaults to 0, which shows the lowest battery image.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			setBatteryImage(level);
		}
	};

	/**
	 * Charging takes priority over level. Otherwise the bands are at most 20, 21 to 44, 45 to 69,
	 * 70 to 89, and 90 or more, so 44 shows the 40 image and 45 the 60 image.
	 */
	private void setBatteryImage(int level) {

		if (isCharging()) {
			imageViewBlueBattery.setImageResource(R.drawable.blue_charging);
		} else if (level <= 20) {
			imageViewBlueBattery.setImageResource(R.drawable.battery_20_blue);
		} else if (level < 45) {
			imageViewBlueBattery.setImageResource(R.drawable.battery_40_blue);
		} else if (level < 70) {
			imageViewBlueBattery.setImageResource(R.drawable.battery_60_blue);
		} else if (level < 90) {
			imageViewBlueBattery.setImageResource(R.drawable.battery_80_blue);
		} else {
			imageViewBlueBattery.setImageResource(R.drawable.battery_100_blue);
		}
	}

	private boolean isCharging() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver only returns the last sticky battery intent; nothing is registered.
		Intent batteryStatus = registerReceiver(null, ifilter);

		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		// A full battery still on the charger also shows the charging image.
		return status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status == BatteryManager.BATTERY_STATUS_FULL;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mBatInfoReceiver);
		
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}
		
		super.onDestroy();
	}

	
	 /**
     * Sets the OnShakeListener.
     * 
     * @param listener The OnShakeListener to be stored.
     */
    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// Retakes the screen lock that onStop released.
		wakeLock.acquire();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open or opening drawer, then closes the preview with the light off.
		// Only after that does it leave the screen.
		int drawerState = mMenuDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN
				|| drawerState == MenuDrawer.STATE_OPENING) {
			mMenuDrawer.closeMenu();
			return;
		}

		if (surfaceView.getVisibility() == View.VISIBLE) {
			surfaceViewClose();
			FlashLightOn = true;
			flashButtonClick();
			return;
		}

		strobeStopped = true;

		// The exit is recorded in the store first, so the check below sees the updated value.
		SettingStore.getinstance(this).setWithoutReviewAppOpen();

		// The review prompt appears only while no review is stored and the stored value is exactly
		// 3; the activity finishes once the dialog is dismissed.
		if (!SettingStore.getinstance(this).getreviewStatus()
				&& SettingStore.getinstance(this).getWithoutReviewAppOpen() == 3) {
			loveUsDialog = new LoveUsDialog(this, this);
			loveUsDialog.show();
			loveUsDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();

						}
					});
		} else if (SettingStore.getinstance(this).getreviewStatus()
				&& mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			// After a review, a loaded interstitial is shown as the activity finishes; otherwise
			// back behaves normally.
			super.onBackPressed();
			mInterstitialAd.show();
		} else {
			super.onBackPressed();
		}

	}

	/**
	 * The flash is started on the UI thread first, and the thread then reuses that camera. One
	 * Parameters object is fetched once, and only its flash mode is changed on each pass.
	 */
	private void startStrobeLight() {
		CameraUtil.startFlash(this);
		threadStrobe = new Thread(new Runnable() {

			@Override
			public void run() {

				Camera camera = CameraUtil.getCamera();
				boolean isON = false;
				if (camera == null)
					return;
				Camera.Parameters p = camera.getParameters();

				// Each pass picks the next mode, sleeps strobeTiming, then applies it, so the mode
				// chosen before the sleep takes effect after it. The first pass turns the light
				// off. If there is no camera the thread exits and nothing strobes. A newer strobe
				// thread also ends this one.
				while (!strobeStopped && threadStrobe == Thread.currentThread()) {

					if (isON) {
						p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						isON = !isON;

					} else {
						p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						isON = !isON;
					}
					try {

						Thread.sleep(strobeTiming);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// A stop or a newer strobe during the sleep drops this write, so it cannot undo
					// the state that was set meanwhile.
					synchronized (CameraUtil.class) {
						if (camera != null && !strobeStopped
								&& threadStrobe == Thread.currentThread())
							try{
							camera.setParameters(p);
							}catch(Exception e){
								e.printStackTrace();
							}
					}

				}

			}
		});
		threadStrobe.start();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Applies FlashLightOn to the light, the dial, the auto-stop timer and the face animations.
	 */
	@SuppressLint("NewApi")
	private void inItCharacter() {
		if (FlashLightOn) {
			imageViewBlueTounge.setVisibility(View.VISIBLE);
			// Before API 11, a zero-angle rotate animation of 1 ms undoes any rotation left by the
			// drag handler.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				RotateAnimation animation = new RotateAnimation(0, 0,
						imageViewBlueTounge.getWidth() / 2,
						imageViewBlueTounge.getHeight() / 2);
				animation.setDuration(1);
				imageViewBlueTounge.startAnimation(animation);
			} else {
				imageViewBlueTounge.setRotation(0);
			}

			// The timer runs only when auto-stop is set to a value other than AUTO_STOP_FALSE, and
			// its onFinish turns the light off.
			if (SettingStore.getinstance(this).getAutoStop() != Constant.AUTO_STOP_FALSE) {
				countDownTimer.start();
			}
			CameraUtil.startFlash(this);

			imageViewBlueEye.setBackgroundResource(R.drawable.eye_animation);
			AnimationDrawable eyeAnimatiopn = (AnimationDrawable) imageViewBlueEye
					.getBackground();
			eyeAnimatiopn.start();

			imageViewBlueNose
					.setBackgroundResource(R.drawable.nose_animation);
			AnimationDrawable noseAnimation = (AnimationDrawable) imageViewBlueNose
					.getBackground();
			noseAnimation.start();

		} else {

			// Hiding the tongue also disables the dial's drag handler until the light comes on
			// again.
			imageViewBlueTounge.setVisibility(View.GONE);
			knobAngle = 0;
			if (countDownTimer != null
					&& SettingStore.getinstance(this).getAutoStop() != Constant.AUTO_STOP_FALSE) {
				countDownTimer.cancel();
			}
			CameraUtil.stopFlash(true);

			imageViewBlueEye.setBackgroundResource(R.drawable.blue_eyes_1);
			imageViewBlueNose
					.setBackgroundResource(R.drawable.blue_nose_normal);

		}
	}

	public interface OnShakeListener {
		void onShake();
	}

	/**
	 * Stops the flash but leaves FlashLightOn as it is, so callers set it to true and call
	 * flashButtonClick to record the light as off.
	 */
	private void surfaceViewClose() {
		cameraPreviewOn = false;
		surfaceView.setVisibility(View.GONE);
		layoutCharacter.setVisibility(View.VISIBLE);
		CameraUtil.stopFlash(true);
	}

	@Override
	protected void onStop() {
		// The screen need not stay on while this screen is hidden; onStart takes the lock again.
		wakeLock.release();
		super.onStop();
	}

	@Override
	public void onAttachedToWindow() {

		// With the extra absent or false, FlashLightOn is set to false, and flashButtonClick flips
		// it to true and turns the light on. With the extra true, the light stays off.
		if (!getIntent().getBooleanExtra(Constant.THEME_SWITCH, false)) {
			FlashLightOn = false;
			flashButtonClick();
		}

		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {

		Log.i("theme", "onDetached blue");
		// The wake lock taken in onCreate and onStart is released here, and the light is forced
		// off when the window goes away.
		wakeLock.release();
		FlashLightOn = true;
		flashButtonClick();
		super.onDetachedFromWindow();
	}

	@Override
	public void onReviewDialogFinish() {

		// Called from LoveUsDialog through the listener interface; the null check covers the case
		// where no dialog was ever created.
		if (loveUsDialog != null)
			loveUsDialog.dismiss();

	}

	/**
	 * Builds a fresh request each time and loads it into the interstitial.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

}

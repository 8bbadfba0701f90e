/*
 * Runs a full-screen flashlight screen: a tap toggles the camera torch, a rotary dial sets a
 * strobe speed, shaking the phone toggles the light, and a slide-out menu holds settings, sharing,
 * feedback and theme choice. The light's state lives in FlashLightOn and changes through
 * flashLightClick, which flips the flag and then drives CameraUtil, so callers that want a fixed
 * result set the flag to the opposite value first. On finger lift, the dial angle in appAngle
 * picks a strobe period, and a background thread alternates the torch until strobeStopped is set
 * or a newer thread replaces it. A count-down timer built from the stored auto-stop length turns
 * the light off. The wake lock, battery receiver and accelerometer listener follow the activity
 * lifecycle.
 */
package com.quarevik.flashmonster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.flashmonster.customview.CustomImageView;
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

/**
 * Activity for the black-styled screen; it is also the LoveUsDialog finish callback and the
 * accelerometer listener registered in resume.
 */
@SuppressLint("NewApi")
public class BlackThemeActivity extends FragmentActivity implements
		LoveUsDialog.ReviewDialogFinishListener, SensorEventListener {
	private PowerManager.WakeLock wakeLock;
	private ImageView imageViewFlashBlack, imageViewLock, imageViewBlackBattery,
			imageViewShakeStaus, imageViewBlackCamera, imageViewBlackMenu,
			imageViewButtonRotate;
	private LinearLayout layoutCharacter;
	private CustomImageView imageViewArc;
	private Context mContext;
	/**
	 * strobeTiming is the sleep in milliseconds between torch toggles in the strobe thread;
	 * appAngle is the dial position in degrees, kept between 0 and 227 by the touch handler.
	 */
	private float strobeTiming, finalAngle = 0, oldAngle = 0, appAngle;
	/**
	 * FlashLightOn is the steady light state that flashLightClick flips; screenLock blocks every
	 * control except the lock button; cameraPreviewOn tracks whether the camera surface replaces
	 * the controls.
	 */
	private boolean FlashLightOn, screenLock, cameraPreviewOn;
	/**
	 * Volatile because the UI thread writes it and the strobe thread reads it on every loop pass.
	 */
	private volatile boolean strobeStopped;
	private int centerX, centerY;
	private CustomSurfaceView surfaceView;
	private CountDownTimer countDownTimer;
	private MenuDrawer mMenuDrawer;
	private TextView textviewShakeStatus, textViewBlackAutoTurnOffStatus;
	private HashMap<String, String> flurryBlackMap;
	/**
	 * Volatile so a strobe thread sees at once that a newer thread has replaced it and leaves its
	 * loop.
	 */
	private volatile Thread threadStrobe;
	private InterstitialAd mInterstitialAd;
	private LoveUsDialog loveUsDialog;
	private SensorManager mSensorMgr;
	private OnShakeListener mShakeListener;
	/**
	 * Times of the last counted shake, the last strong reading and the last sampled reading, all
	 * in System.currentTimeMillis units and starting at 0.
	 */
	private long mLastShake;
	private long mLastForce;
	private long mLastTime;
	/**
	 * Last accelerometer values; only their sum is used, against the next reading's sum.
	 */
	private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
	private int mShakeCount = 0;
	/**
	 * In milliseconds: a gap of more than 500 between strong readings resets the count, shakes
	 * fire at least 800 apart, and readings closer than 100 are skipped; 5 strong readings make
	 * one shake.
	 */
	private static final int SHAKE_TIMEOUT = 500;
	private static final int SHAKE_DURATION = 800;
	private static final int SHAKE_COUNT = 5;
	private static final int TIME_THRESHOLD = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// MenuDrawer wraps the activity, so both the content and menu layouts are set through it
		// and menu views are looked up with mMenuDrawer.findViewById.
		mMenuDrawer = MenuDrawer.attach(this);
		mMenuDrawer.setContentView(R.layout.activity_black_theme);
		mMenuDrawer.setMenuView(R.layout.menu_black);
		flurryBlackMap = new HashMap<String, String>();
		flurryBlackMap.clear();
		// Loads the banner now; the interstitial created next is only shown from onBackPressed
		// once it reports loaded.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.exit_banner_id));
		requestNewInterstitial();
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "Do Not Dim Screen");
		// Not counted, so the acquire in onStart and the one in onAttachedToWindow are one hold.
		wakeLock.setReferenceCounted(false);
		imageViewBlackBattery = (ImageView) findViewById(R.id.imageViewBlackBattery);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the icon is set right after registering
		// and again on each change; the receiver is removed in onDestroy.
		registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackHeading))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackThemes))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackMoreApps))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		textviewShakeStatus = (TextView) mMenuDrawer
				.findViewById(R.id.textViewMenublackShake);
		textviewShakeStatus.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackShare))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackFeedback))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenublackLoveUs))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		imageViewArc = (CustomImageView) findViewById(R.id.imageViewButtonBg);
		imageViewButtonRotate = (ImageView) findViewById(R.id.imageViewButtonRotate);
		layoutCharacter = (LinearLayout) findViewById(R.id.layoutBlackControllArea);
		imageViewFlashBlack = (ImageView) findViewById(R.id.imageViewFlashBlack);
		imageViewBlackCamera = (ImageView) findViewById(R.id.imageViewBlackCamera);
		surfaceView = (CustomSurfaceView) findViewById(R.id.customSurfaceViewBlack);
		ImageView imageViewBlackNobe = (ImageView) findViewById(R.id.imageViewBlackNobe);
		imageViewShakeStaus = (ImageView) mMenuDrawer
				.findViewById(R.id.imageViewMenublackshake);
		textViewBlackAutoTurnOffStatus = (TextView) mMenuDrawer
				.findViewById(R.id.textViewBlackAutoTurnOffStatus);
		textViewBlackAutoTurnOffStatus.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewBlackAutoTurnOff))
				.setTypeface(Util.getTypeface(BlackThemeActivity.this));
		// Menu labels start from the stored settings and are refreshed when those settings change.
		setAutoTurnOffStatus();
		setShakeStatus();
		// The timer length is read from the auto-stop setting here, and again when
		// SetAutoTimeDialog closes.
		countDownTimer = newCountDownTimer();
		imageViewBlackCamera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(BlackThemeActivity.this, "First Unlock the Lock Button", Toast.LENGTH_LONG).show();
				} else {
					// Opening the preview swaps the controls for the camera surface; closing it
					// stops the flash and then restores the light to its earlier state.
					cameraPreviewOn = !cameraPreviewOn;
					if (cameraPreviewOn) {
						surfaceView.setVisibility(View.VISIBLE);
						layoutCharacter.setVisibility(View.GONE);
					} else {
						layoutCharacter.setVisibility(View.VISIBLE);
						CameraUtil.stopFlash(true);
						// Pre-flipping the flag lets flashLightClick flip it back, so the light
						// returns to the state it had before the preview was closed.
						FlashLightOn = !FlashLightOn;
						flashLightClick();
						surfaceView.setVisibility(View.GONE);
					}
				}
			}
		});
		imageViewBlackMenu = (ImageView) findViewById(R.id.imageViewBlackMenu);
		imageViewBlackMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(BlackThemeActivity.this,"First Unlock the Lock Button", Toast.LENGTH_LONG).show();
				} else {
					// An open preview closes with the light off before the drawer moves.
					if (surfaceView.getVisibility() == View.VISIBLE) {
						surfaceViewClose();
						FlashLightOn = true;
						flashLightClick();
					}
					mMenuDrawer.toggleMenu();
				}
			}
		});
		mMenuDrawer.findViewById(R.id.LayoutShakeBlack).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Flips the stored shake setting; onSensorChanged reads that setting on
						// every event, so the change takes effect at once.
						SettingStore.getinstance(mContext).setShakeStaus();
						setShakeStatus();
					}
				});
		mMenuDrawer.findViewById(R.id.layoutBlackPrivacy).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://policies.example/privacy-policy"));
						startActivity(intent);
					}
				});
		mMenuDrawer.findViewById(R.id.layoutBlackAutoTurnOff)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						SetAutoTimeDialog autoTimeDialog = new SetAutoTimeDialog(BlackThemeActivity.this);
						autoTimeDialog.show();
						autoTimeDialog.setOnDismissListener(new OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialog) {
										setAutoTurnOffStatus();
										// A timer keeps the length it was built with, so the new
										// choice gets a new timer; a light that is on counts it
										// down from now.
										countDownTimer.cancel();
										countDownTimer = newCountDownTimer();
										if (FlashLightOn && SettingStore.getinstance(BlackThemeActivity.this).getAutoStop() != Constant.AUTO_STOP_FALSE) {
											countDownTimer.start();
										}
									}
								});
					}
				});
		mMenuDrawer.findViewById(R.id.layoutMenublacktheme).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						// Id 1 reaches onCreateDialog, which returns the theme selector for any
						// id.
						showDialog(1);
					}
				});
		mMenuDrawer.findViewById(R.id.layoutMenuBlackFeedback)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						FeedbackDialog feedbackDialog = new FeedbackDialog(
								BlackThemeActivity.this);
						feedbackDialog.show();
					}
				});
		mMenuDrawer.findViewById(R.id.layoutMenublackMoreApps)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mMenuDrawer.closeMenu();
						// The more-apps page is only opened with a network connection; otherwise a
						// short toast is shown.
						if (Util.isNetworkAvailable(BlackThemeActivity.this)) {
							AppPromoAndFeedbackUtils.getMoreApps(BlackThemeActivity.this,getString(R.string.publisher_name));
						} else {
							Toast.makeText(BlackThemeActivity.this,"No Internet Connetion", Toast.LENGTH_SHORT).show();
						}
					}
				});
		mMenuDrawer.findViewById(R.id.layoutBlackLoveUs).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						loveUsDialog = new LoveUsDialog(BlackThemeActivity.this, BlackThemeActivity.this);
						loveUsDialog.show();

					}
				});
		imageViewLock = (ImageView) findViewById(R.id.imageViewBlackLock);
		imageViewLock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// While locked, the flash, camera, menu, dial and other buttons show a toast
				// instead of acting.
				screenLock = !screenLock;
				if (screenLock) {
					imageViewLock.setImageResource(R.drawable.white_lock_off);
				} else {
					imageViewLock.setImageResource(R.drawable.white_lock_on);
				}
			}
		});
		mMenuDrawer.findViewById(R.id.LayoutShareBlack).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogSend sendDialog = new DialogSend(
								BlackThemeActivity.this);
						sendDialog.show();
					}
				});
		imageViewBlackNobe.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(BlackThemeActivity.this, "First Unlock the Lock Button", Toast.LENGTH_LONG).show();
				} else {
					Intent discViewIntent = new Intent(BlackThemeActivity.this,DialogDiscView.class);
					startActivity(discViewIntent);
				}
			}
		});
		findViewById(R.id.imageViewCandleBlack).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (screenLock) {
							Toast.makeText(BlackThemeActivity.this, "First Unlock the Lock Button", Toast.LENGTH_LONG).show();
						} else {
							Intent intent = new Intent(BlackThemeActivity.this, CandelActivity.class);
							startActivity(intent);
						}
					}
				});
		imageViewFlashBlack.setOnClickListener(new OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (screenLock) {
					Toast.makeText(BlackThemeActivity.this, "First Unlock the Lock Button", Toast.LENGTH_LONG).show();
				} else {
					// A tap toggles the steady light and, through flashLightClick, also ends any
					// running strobe.
					flashLightClick();
				}
			}
		});
		findViewById(R.id.layoutMoveBlack).setOnTouchListener(new OnTouchListener() {
					private float angle;
					@SuppressLint("NewApi")
					public boolean onTouch(View v, MotionEvent event) {
						if (screenLock) {
							Toast.makeText(BlackThemeActivity.this, "First Unlock the Lock Button", Toast.LENGTH_LONG).show();
							return false;
						}
						// Touching the dial stops a running strobe for the length of the drag, and
						// the view's middle becomes the centre for the angle.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							strobeStopped = true;
							centerX = v.getWidth() / 2;
							centerY = v.getHeight() / 2;
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							// The dial only turns while the light is on; with the light off, moves
							// are ignored.
							if (FlashLightOn) {
								angle = Util.toDegree(Util.getAngle(centerX, centerY, event.getX(), event.getY()));
								angle = Util.getAppAngle(angle);
								// Negative angles wrap into 0 to 360, so -30 becomes 330.
								if (angle < 0)
									angle = 360 + angle;
								// Angles from 227 to 360 are a dead zone: the move is consumed and
								// appAngle keeps its last accepted value, so 330 leaves the dial
								// where it was.
								if (angle < 360 && angle > 227) {
									return true;
								}
								appAngle = angle;
								drawArc();
							}
						}
						if (event.getAction() == MotionEvent.ACTION_UP) {
							if (FlashLightOn) {
								// Near the start of the dial the strobe stops. strobeStopped = true
								// ends the loop in startStrobeLight, and inItAngle brings back a
								// steady torch.
								if (appAngle < 15) {
									strobeStopped = true;
									appAngle = 0;
									inItAngle();
								} else if (appAngle >= 15 && appAngle < 50) {
									CameraUtil.stopFlash(true);
									// The period shrinks by band and falls slightly within each
									// band: appAngle 30 gives (50 - 30) + 1000 = 1020 ms per
									// toggle.
									strobeTiming = (50 - appAngle) + 1000;
									strobeStopped = false;
									startStrobeLight();
								} else if (appAngle >= 50 && appAngle < 85) {
									CameraUtil.stopFlash(true);
									strobeTiming = 85 - appAngle + 800;
									strobeStopped = false;
									startStrobeLight();
								} else if (appAngle >= 85 && appAngle < 120) {
									CameraUtil.stopFlash(true);
									strobeTiming = 120 - appAngle + 600;
									strobeStopped = false;
									startStrobeLight();
								} else if (appAngle >= 120 && appAngle < 155) {
									CameraUtil.stopFlash(true);
									strobeTiming = 155 - appAngle + 400;
									strobeStopped = false;
									startStrobeLight();
								} else if (appAngle >= 155 && appAngle < 190) {
									CameraUtil.stopFlash(true);
									strobeTiming = 190 - appAngle + 200;
									strobeStopped = false;
									startStrobeLight();
								} else {
									CameraUtil.stopFlash(true);
									// The fastest band: appAngle 200 gives 227 - 200 = 27 ms,
									// reaching 0 at the 227 limit.
									strobeTiming = 227 - appAngle;
									strobeStopped = false;
									startStrobeLight();
								}
							}
						}
						return true;
					}
				});
		
	}
	@Override
	protected void onResume() {
		// The accelerometer listener is registered only while the screen is in the foreground, so
		// shakes act only then.
		resume();
		super.onResume();
	}
	@Override
	protected void onPause() {
		pause();
		super.onPause();
	}
	/** Builds the auto turn-off timer with the stored length. **/
	private CountDownTimer newCountDownTimer() {
		// getAutoStop gives the length in milliseconds; ticks come each second but do nothing, and
		// only onFinish acts.
		return new CountDownTimer(SettingStore.getinstance(
				BlackThemeActivity.this).getAutoStop(), 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				// Setting the flag to true makes flashLightClick turn the light off, after any
				// open preview is closed.
				FlashLightOn = true;
				if (surfaceView.getVisibility() == View.VISIBLE) {
					surfaceViewClose();
				}
				flashLightClick();
			}
		};
	}

	/**
	 * Maps the stored auto-stop length to its menu label; any value other than the three known
	 * lengths shows "Never".
	 */
	private void setAutoTurnOffStatus() {
		if (SettingStore.getinstance(BlackThemeActivity.this).getAutoStop() == Constant.AUTO_30_SEC) {
			textViewBlackAutoTurnOffStatus.setText("30 sec");
		} else if (SettingStore.getinstance(BlackThemeActivity.this).getAutoStop() == Constant.AUTO_1_MIN) {
			textViewBlackAutoTurnOffStatus.setText("1 min");
		} else if (SettingStore.getinstance(BlackThemeActivity.this).getAutoStop() == Constant.AUTO_5_MIN) {
			textViewBlackAutoTurnOffStatus.setText("5 min");
		} else {
			textViewBlackAutoTurnOffStatus.setText("Never");
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		wakeLock.acquire();
	}
	/**
	 * Shows the stored shake setting as the menu label and icon.
	 */
	private void setShakeStatus() {
		if (SettingStore.getinstance(BlackThemeActivity.this).getShakeStaus()) {
			textviewShakeStatus.setText("Shake On");
			imageViewShakeStaus.setImageResource(R.drawable.shake_on);
		} else {
			textviewShakeStatus.setText("Shake Off");
			imageViewShakeStaus.setImageResource(R.drawable.shake_off);
		}
	}
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	public void onSensorChanged(SensorEvent event) {
		// The setting is checked on every event, so with shaking off the listener stays registered
		// but does nothing.
		if (SettingStore.getinstance(BlackThemeActivity.this).getShakeStaus()) {
			if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
		        return;
		    long now = System.currentTimeMillis();
		    // A strong reading more than 500 ms after the last one starts the count again.
		    if ((now - mLastForce) > SHAKE_TIMEOUT) {
		        mShakeCount = 0;
		    }
		    if ((now - mLastTime) > TIME_THRESHOLD) {
		        long diff = now - mLastTime;
		        // Speed is the change in the summed axes per millisecond, scaled by 10000: a
		        // change of 3 over 120 ms gives 3 / 120 * 10000 = 250, above the 200 limit, so it
		        // counts.
		        float speed = Math.abs(event.values[0] + event.values[1] + event.values[2] - mLastX - mLastY - mLastZ) / diff * 10000;
		        int sensorForce = 200;
	            if (speed > sensorForce) {
		            // The fifth strong reading fires a shake only when more than 800 ms have
		            // passed since the last one; the count resets either way once it fires.
		            if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
		                mLastShake = now;
		                mShakeCount = 0;
		                // With no shake listener set, the shake closes any open preview and
		                // toggles the light.
		                if(mShakeListener == null){
		                	if (surfaceView.getVisibility() == View.VISIBLE){
		        				surfaceViewClose();
		        			}
		                	flashLightClick();
		                } 
		            }
		            mLastForce = now;
		        }
		        // The last values update only for readings more than 100 ms apart, so each
		        // comparison spans at least that gap.
		        mLastTime = now;
		        mLastX = event.values[0];
		        mLastY = event.values[1];
		        mLastZ = event.values[2];
		    }	
		}
	}
	private void resume() {
		// Throws when there is no sensor service; a false or throwing registration removes the
		// listener again, so no half-registered state is left.
		mSensorMgr = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		if (mSensorMgr == null) 
		      throw new UnsupportedOperationException("Sensors not supported");
		boolean supported = false;
		try {
			supported = mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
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
	 * Drops the listener and the manager so resume starts from a fresh lookup.
	 */
	private void pause() {
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}
	}
	/**
	 * Stops the flash and, if the light is meant to be on, starts it again as a steady torch,
	 * which replaces the strobe state.
	 */
	private void inItAngle() {
		CameraUtil.stopFlash(true);
		if (FlashLightOn) {

			CameraUtil.startFlash(BlackThemeActivity.this);
		} else {
			CameraUtil.stopFlash(true);
		}
	}
	/**
	 * Returns to the control layout with the flash stopped; callers then set FlashLightOn and call
	 * flashLightClick to fix the final light state.
	 */
	private void surfaceViewClose() {
		cameraPreviewOn = false;
		surfaceView.setVisibility(View.GONE);
		layoutCharacter.setVisibility(View.VISIBLE);
		CameraUtil.stopFlash(true);
	}
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// A missing level extra reads as 0, which shows the lowest icon.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			setBatteryImage(level);
		}
	};
	/**
	 * Charging or full shows the charging icon; otherwise 0 to 20 shows 20, 21 to 44 shows 40, 45
	 * to 69 shows 60, 70 to 89 shows 80, and 90 or more shows 100.
	 */
	private void setBatteryImage(int level) {
		if (isCharging()) {
			imageViewBlackBattery.setImageResource(R.drawable.white_charging);
		} else {
			if (level <= 20) {
				imageViewBlackBattery
						.setImageResource(R.drawable.white_20_battery);
			} else if (level < 45) {
				imageViewBlackBattery
						.setImageResource(R.drawable.white_40_battery);
			} else if (level < 70) {
				imageViewBlackBattery
						.setImageResource(R.drawable.white_60_battery);
			} else if (level < 90) {
				imageViewBlackBattery
						.setImageResource(R.drawable.white_80_battery);
			} else {
				imageViewBlackBattery
						.setImageResource(R.drawable.white_100_battery);
			}
		}
	}
	private void flashLightClick() {
		// Setting strobeStopped ends any running strobe loop before the steady on/off state is applied.
		strobeStopped = true;
		FlashLightOn = !FlashLightOn;
		// Turning on starts the torch and, unless auto-stop is off, starts the count-down that
		// later turns the light off through onFinish.
		if (FlashLightOn) {
			imageViewFlashBlack.setImageResource(R.drawable.flash_on_black);
			CameraUtil.startFlash(this);
			if (SettingStore.getinstance(BlackThemeActivity.this).getAutoStop() != Constant.AUTO_STOP_FALSE) {
				countDownTimer.start();
			}
		} else {
			imageViewFlashBlack.setImageResource(R.drawable.flash_off_black);
			// Turning off moves the dial and arc back to 0 so the next drag starts from the
			// beginning; older platforms use a short rotate animation instead of setRotation.
			if (appAngle > 0) {
				appAngle = 0;
				imageViewArc.setAngle((int) appAngle);
				imageViewArc.invalidate();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					RotateAnimation rotate = new RotateAnimation(oldAngle,appAngle, imageViewButtonRotate.getWidth() / 2,imageViewButtonRotate.getHeight() / 2);
					rotate.setDuration(2);
					imageViewButtonRotate.startAnimation(rotate);
					oldAngle = finalAngle;
				} else {
					imageViewButtonRotate.setRotation( appAngle);
				}
			}
			// Cancelling stops a pending auto-stop, so a later turn-on starts a full count.
			if (countDownTimer != null&& SettingStore.getinstance(BlackThemeActivity.this).getAutoStop() != Constant.AUTO_STOP_FALSE) {
				countDownTimer.cancel();	
			}
			CameraUtil.stopFlash(true);
		}
	}
	@Override
	public void onAttachedToWindow() {
		// The wake lock taken here is released in onDetachedFromWindow, and in onStop until
		// onStart, so the screen stays on only while the window is attached and shown.
		wakeLock.acquire();
		// A fresh launch turns the light on; a launch carrying the theme-switch extra as true
		// leaves it off.
		if (!getIntent().getBooleanExtra(Constant.THEME_SWITCH, false)) {
			FlashLightOn = false;
			flashLightClick();
		}
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		wakeLock.release();
		// The light is switched off when the window goes away, so the torch does not stay lit
		// behind a closed screen.
		FlashLightOn = true;
		flashLightClick();
		super.onDetachedFromWindow();
	}

	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		// Any id gives a new theme selector; with the deprecated showDialog API, the dialog is
		// kept and reused per id.
		return new ThemeSelectorDialog(BlackThemeActivity.this);
	}

	/**
	 * registerReceiver with a null receiver only returns the current sticky battery intent; a
	 * status of charging or full counts as charging.
	 */
	private boolean isCharging() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = BlackThemeActivity.this.registerReceiver(null,ifilter);
		// Are we charging / charged?
		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
	}
	@Override 
	protected void onStop() {
		// The screen need not stay on while this screen is hidden; onStart takes the lock again.
		wakeLock.release();
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		// Removes the battery receiver added in onCreate; the sensor listener is dropped again in
		// case pause did not run.
		unregisterReceiver(mBatInfoReceiver);
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}
		super.onDestroy();
	}
	/**
	 * Static, so other screens can stop the flash without a reference to this activity.
	 */
	public static void cameraClose(){
		CameraUtil.stopFlash(true);
	}
	/**
	 * Turns the knob image and redraws the arc for appAngle; on newer platforms the knob turns to
	 * 95% of the angle, so 200 degrees on the dial turns the knob 190.
	 */
	protected void drawArc() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			RotateAnimation rotate = new RotateAnimation(oldAngle,appAngle, imageViewButtonRotate.getWidth() / 2,imageViewButtonRotate.getHeight() / 2);
			rotate.setDuration(2);
			imageViewButtonRotate.startAnimation(rotate);
			oldAngle = finalAngle;
		} else {
			imageViewButtonRotate.setRotation((float) (appAngle * 0.95));
		}
		imageViewArc.setAngle((int) appAngle);
		// postInvalidate asks for a redraw of the arc with the new angle set just above.
		imageViewArc.postInvalidate();
	}
	/**
	 * Callback type for shakes; when the field is null, onSensorChanged toggles the light itself.
	 */
	public interface OnShakeListener {
		public void onShake();
	}
	@Override
	public void onBackPressed() {
		// Back presses work in order: close an open drawer, then close an open preview with the
		// light off, then leave the screen.
		int currentState = mMenuDrawer.getDrawerState();
		if (currentState == MenuDrawer.STATE_OPENING|| currentState == MenuDrawer.STATE_OPEN) {
			mMenuDrawer.closeMenu();
		}else{
			if (surfaceView.getVisibility() == View.VISIBLE) {
				surfaceViewClose();
				FlashLightOn = true;
				flashLightClick();
			} else {
				strobeStopped = true;
				// The stored count read back by getWithoutReviewAppOpen is updated here, on each
				// exit from the main view.
				SettingStore.getinstance(BlackThemeActivity.this).setWithoutReviewAppOpen();
				Log.i("par", String.valueOf(!SettingStore.getinstance(BlackThemeActivity.this).getreviewStatus()) + (SettingStore.getinstance(BlackThemeActivity.this).getWithoutReviewAppOpen()>4));
				// With no review recorded and a count of exactly 3, the review dialog is shown and
				// the activity finishes when it is dismissed, so the exit waits for the user.
				if (!SettingStore.getinstance(BlackThemeActivity.this).getreviewStatus()&& 
					(SettingStore.getinstance(BlackThemeActivity.this).getWithoutReviewAppOpen() == 3)) {
					loveUsDialog = new LoveUsDialog(BlackThemeActivity.this,BlackThemeActivity.this);
					Log.i("par", "hello");
					loveUsDialog.show();
					loveUsDialog.setOnDismissListener(new OnDismissListener() {
								
								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();
									
								}
							});
				}else if (SettingStore.getinstance(BlackThemeActivity.this).getreviewStatus()&& 
					mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					// When a review is recorded and the interstitial has loaded, the screen is
					// left and the ad is shown over it.
					super.onBackPressed();
					mInterstitialAd.show();
				}else{
					super.onBackPressed();
				}
			}
			
		}
	}
	/**
	 * Starts the torch through CameraUtil first, then a new thread toggles it every strobeTiming
	 * milliseconds; assigning threadStrobe makes any older strobe thread leave its loop.
	 */
	private void startStrobeLight() {
		CameraUtil.startFlash(BlackThemeActivity.this);
		threadStrobe = new Thread(new Runnable() {
			public void run() {
				Camera camera = CameraUtil.getCamera();
				if (camera != null) {
					// One parameter object is read once and changed in place; each pass flips only
					// its flash mode.
					Camera.Parameters params = camera.getParameters();
					boolean on = false;
					// Alternate the torch on and off until the strobe is stopped or a newer strobe
					// thread takes over
					while (!strobeStopped && threadStrobe == Thread.currentThread()) {
						// The first pass sets the mode to off, so the first write after the sleep
						// turns the torch off, and later passes alternate.
						if (on) {
							params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							on = !on;
						} else {
							params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							on = !on;
						}
						try {
							// Sleeping before the write gives each torch state one full period.
							Thread.sleep((long) strobeTiming);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// A stop or a newer strobe during the sleep drops this write, so it cannot
						// undo the state that was set meanwhile.
						synchronized (CameraUtil.class) {
							if (camera != null && !strobeStopped && threadStrobe == Thread.currentThread()) {
								try {
									camera.setParameters(params);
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
	@Override
	public void onReviewDialogFinish() {
		if (loveUsDialog != null)
			loveUsDialog.dismiss();
	}
	/**
	 * Loads the interstitial shown from onBackPressed; it is requested once, in onCreate.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
}

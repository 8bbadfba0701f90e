/*
 * Runs a flashlight screen whose light is driven by an on/off flag, a strobe knob and a shake
 * detector, with a camera preview and a slide-out settings menu. onCreate wires every view and
 * menu click, and most paths end in flashButtonClick, which flips FlashLightOn and lets
 * inItCharacter apply the steady state to the views, the camera flash and the auto turn-off timer.
 * Dragging the tongue image changes knobAngle; lifting the finger maps that angle to a strobe
 * period and starts a background thread that toggles the torch. Two volatile fields, strobeStopped
 * and threadStrobe, are the only link between the UI thread and that strobe thread, so any path
 * that wants a steady light must set strobeStopped to true first.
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
import android.view.MotionEvent;
import android.view.View;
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

/**
 * Flashlight screen with the green theme.
 * Shows the character, or a camera preview in a surface view when the camera is open;
 * the tongue works as a knob for the strobe light and the drawer menu holds the settings.
 * 
 * 
 * @see CustomSurfaceView
 * @see MenuDrawer
 * @see FeedbackDialog
 */
@SuppressLint("NewApi") public class GreenThemeActivity extends FragmentActivity implements LoveUsDialog.ReviewDialogFinishListener,SensorEventListener  {
	/** ImageView use for show battery status **/
	private ImageView imageViewGreenCamera,imageViewGreenBattery;
	
	/** ImageView it displays animimation of eye **/
	private ImageView imageViewGreenEye;
	
	/**  MenuDrawer {@link MenuDrawer} menu implement **/
	private MenuDrawer mMenuDrawer;
	
	/** Flashlight on/off state **/
	private boolean FlashLightOn;
	
	/** LinearLayout use to show help layout ui on green theme screen **/
	private LinearLayout layoutHelp;
	
	/** There are no review in app,use of this dialog is that open dialog if no-review **/
	private LoveUsDialog loveUsDialog;
	
	/** surface view extends from {@link CustomSurfaceView} for camera **/
	private CustomSurfaceView surfaceView;
	
	/** InterstitialAd is used for exit Ad **/
	private InterstitialAd mInterstitialAd;
	
	/** true while the camera preview is shown **/
	private boolean cameraPreviewOn;
	
	/** Layout holding the character **/
	private RelativeLayout layoutCharacter;
	
	/** strobeTiming calculate strobe light time of tongue **/
	private int strobeTiming;
	
	/** Used for strobe timing of green light **/
	private volatile Thread threadStrobe;
	
	/** Turns the flash off after the auto turn-off time **/
	private CountDownTimer countDownTimer;
	
	/** It shows and set AutoTurnOff time in green layout **/
	private TextView textViewGreenAutoTurnOffStatus;
	/**
	 * X position of the last touch sample; each move adds the distance from it to knobAngle and
	 * then stores the new x, and lifting the finger resets it to 0.
	 */
	private float posi;
	
	/** tongue rotating angle 0 to 135, the setting of the knob **/
	private int knobAngle;
	
	private HashMap<String, String> flurryGreeMap;
	
	/** false while the strobe thread should keep running **/
	private volatile boolean strobeStopped = true;
	
	/**
	 * Holds this activity so the anonymous listeners can reach SettingStore without naming
	 * GreenThemeActivity.this.
	 */
	private Context mContext;
	
	/** ImageView for tounge **/
	private ImageView imageViewGreenTounge;
	
	/** ImageView for menu button **/
	private ImageView imageViewGreenMenu;
	
	/** textViewGreenShare **/
	private TextView textviewShare;
	
	/** TextView is used for shake on/or off with text support **/
	private TextView textviewShakeStatus;
	
	/** Accelerometer state used for shake detection **/
    private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
    /**
     * Time of the last accelerometer sample that was used; samples closer than TIME_THRESHOLD to
     * it are skipped.
     */
    private long mLastTime;
    /**
     * Set in resume and cleared in pause and onDestroy, so a null value means the listener is not
     * registered.
     */
    private SensorManager mSensorMgr;
    /**
     * Never assigned in the code shown, so it stays null and the shake branch always toggles the
     * light itself.
     */
    private OnShakeListener mShakeListener;
    /**
     * Minimum gap in milliseconds between two samples that are compared.
     */
    private static final int TIME_THRESHOLD = 100;
    /**
     * A gap longer than this, in milliseconds, since the last strong sample resets the shake
     * count.
     */
    private static final int SHAKE_TIMEOUT = 500;
    /**
     * Minimum time in milliseconds between two accepted shakes, so one long shake toggles the
     * light once.
     */
    private static final int SHAKE_DURATION = 800;
    /**
     * Number of strong samples needed in a row before a shake is accepted.
     */
    private static final int SHAKE_COUNT = 5;

    private int mShakeCount = 0;
    private long mLastShake;
    private long mLastForce;
    /**
     * Created in onCreate with FULL_WAKE_LOCK so the screen stays bright while it is held.
     */
    private PowerManager.WakeLock wakeLock;
    
    /**
     * Listens for shake
     */
    public interface OnShakeListener {
            /**
             * Called when shake gesture is detected
             */
            void onShake();
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// MenuDrawer.attach must come before setContentView on the drawer, because the later
		// findViewById calls resolve views inside the content and menu layouts it installs.
		super.onCreate(savedInstanceState);
		mContext = this;
		mMenuDrawer = MenuDrawer.attach(this);
		mMenuDrawer.setContentView(R.layout.activity_green_theme);
		mMenuDrawer.setMenuView(R.layout.menu_green);
		flurryGreeMap = new HashMap<String, String>();
		flurryGreeMap.clear();
		// Banner ad load; its result is not checked here.
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
			    .build();
	    mAdView.loadAd(adRequest);
	    
	    // The interstitial is loaded once here and shown only from onBackPressed when it has
	    // finished loading.
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getString(R.string.exit_banner_id));
	    requestNewInterstitial();
	    /************************** Power Manager ***********************/
	    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
	    wakeLock =  powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Do Not Dim Screen");
	    // Not counted, so the acquire in onStart and the one in onAttachedToWindow are one hold.
	    wakeLock.setReferenceCounted(false);
		/**********************  battery image view set   **************/
	    imageViewGreenBattery = (ImageView) findViewById(R.id.imageViewGreenBattery);
		// Registering for the sticky battery broadcast delivers the current level at once, so the
		// battery image is set without waiting for a change.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenHeading)).setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenThemesSelector)).setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenMoreApps)).setTypeface(Util.getTypeface(this));
		 // Kept in fields so setTextViewShake can update the label later without looking it up
		 // again.
		 textviewShare = ((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenShare));
		 textviewShare.setTypeface(Util.getTypeface(this));
		 textviewShakeStatus = ((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenShake));
		 textviewShakeStatus.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenFeedback)).setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewMenugreenLoveUs)).setTypeface(Util.getTypeface(this));
		/** This surface view used for displaying the camera preview **/
		surfaceView = (CustomSurfaceView) findViewById(R.id.surfaceViewGreen);
		
		textViewGreenAutoTurnOffStatus = (TextView) mMenuDrawer.findViewById(R.id.textViewGreenAutoTurnOffStatus);
		textViewGreenAutoTurnOffStatus.setTypeface(Util.getTypeface(this));
		((TextView) mMenuDrawer.findViewById(R.id.textViewGreenAutoTurnOff)).setTypeface(Util.getTypeface(this));
		// Both labels are filled from stored settings before the listeners that change those
		// settings are attached.
		setTextViewShake();
		setAutoTurnOffStatus();
		
		// The length is read from the setting here, and again when the auto turn-off dialog closes.
		countDownTimer = newCountDownTimer();
		// The help overlay starts hidden and is shown only while the stored help flag is false.
		layoutHelp = (LinearLayout) findViewById(R.id.layoutHelpScreen);
		layoutHelp.setVisibility(View.GONE);
		if(!SettingStore.getinstance(this).getGreenHelpWindowStatus())
		{
			layoutHelp.setVisibility(View.VISIBLE);
			((TextView) mMenuDrawer.findViewById(R.id.textViewGreenCurveHelp)).setTypeface(Util
					.getHelpTypeface(this));
			((TextView) mMenuDrawer.findViewById(R.id.textViewGreenArrowHelp)).setTypeface(Util
					.getHelpTypeface(this));
			// Animates the arrow pointing at the tongue, showing the user where to drag.
			ImageView imageViewArrow = (ImageView) findViewById(R.id.imageviewGreenHelpArrow);
			
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.green_help);
			imageViewArrow.startAnimation(animation);
			// One tap hides the overlay and stores the flag, so the help does not appear on the
			// next launch.
			layoutHelp.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					layoutHelp.setVisibility(View.GONE);
					SettingStore.getinstance(GreenThemeActivity.this).setGreenHelpWindowStaus();
				}
			});
		}
		/**   change theme click event layout.**/
		mMenuDrawer.findViewById(R.id.layoutMenuGreenThemeSelector).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Id 0 goes to onCreateDialog, which builds the theme selector for any id.
						showDialog(0);
					}
				});
		/**   FeedBack **/		
		mMenuDrawer.findViewById(R.id.layoutMenugreenFeedback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
		        		FeedbackDialog dialog= new FeedbackDialog(GreenThemeActivity.this);
		        		dialog.show();
					}
				});
		mMenuDrawer.findViewById(R.id.layoutMenuGreenMoreApps).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The menu closes first, so it is not left open if the network check fails
						// and only a toast appears.
						mMenuDrawer.closeMenu();
						if (Util.isNetworkAvailable(GreenThemeActivity.this))
							AppPromoAndFeedbackUtils.getMoreApps(GreenThemeActivity.this,getString(R.string.publisher_name));
						else
							Toast.makeText(GreenThemeActivity.this, "No Internet Connetion", Toast.LENGTH_SHORT).show();
					}
				});
		/******** LOVE US ***********/
		mMenuDrawer.findViewById(R.id.layoutGreenLoveUs).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// This activity is passed as the finish listener, so onReviewDialogFinish
						// can dismiss the dialog.
						loveUsDialog = new LoveUsDialog(GreenThemeActivity.this, GreenThemeActivity.this);
						loveUsDialog.show();
						
					}
				});

		mMenuDrawer.findViewById(R.id.layoutGreenPrivacy).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the privacy policy page in whatever app handles a VIEW intent for
						// that address.
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://privacy.example/policy"));
						startActivity(intent);
					}
				});

		/*** SHARE ***/
		mMenuDrawer.findViewById(R.id.layoutGreenShare).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogSend dialogSend = new DialogSend(GreenThemeActivity.this);
								dialogSend.show();
							}
						});

		/*** Shake ON/OFF ***/
		mMenuDrawer.findViewById(R.id.layoutGreenShake).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Flips the stored shake setting; onSensorChanged reads it on
								// every sample, so the change takes effect at once.
								SettingStore.getinstance(mContext).setShakeStaus();
								setTextViewShake();
							}
						});
		/*** Auto Turn-off ***/
		mMenuDrawer.findViewById(R.id.layoutGreenAutoTurnOff).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The dialog is shown before the dismiss listener is set; the
								// listener still runs because the dialog can only be dismissed
								// later by the user.
								SetAutoTimeDialog autoTimeDialog = new SetAutoTimeDialog(GreenThemeActivity.this);
								autoTimeDialog.show();
								autoTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
									
									@Override
									public void onDismiss(DialogInterface dialog) {
										// Refreshes the menu label to match the newly stored auto
										// turn-off value.
										setAutoTurnOffStatus();
										// A timer keeps the length it was built with, so the new
										// choice gets a new timer; a light that is on counts it
										// down from now.
										countDownTimer.cancel();
										countDownTimer = newCountDownTimer();
										if(FlashLightOn && SettingStore.getinstance(mContext).getAutoStop()!=Constant.AUTO_STOP_FALSE)
											countDownTimer.start();
									}
								});
						}
		});
		/**  tongue image, rotated as the strobe knob  **/
		imageViewGreenTounge = (ImageView) findViewById(R.id.imageViewGreenTounge);
		// The character layout and the camera preview take turns being visible; surfaceViewClose
		// and cameraClick switch between them.
		layoutCharacter = (RelativeLayout) findViewById(R.id.layoutCharacterGreen);
		// The tongue stays hidden until the light turns on, and the touch listener ignores drags
		// while it is hidden.
		imageViewGreenTounge.setVisibility(View.GONE);
		/******************** menu button of green button layout **************/
		imageViewGreenMenu = (ImageView) findViewById(R.id.imageViewGreenMenu);
		imageViewGreenMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With the preview open, the light is forced off before the menu slides: setting
				// FlashLightOn to true makes flashButtonClick flip it to false.
				if(surfaceView.getVisibility()==View.VISIBLE)
				{
					surfaceViewClose();
					FlashLightOn = true;
					flashButtonClick();
				}
				mMenuDrawer.toggleMenu();
			}
		});
		
		imageViewGreenEye = (ImageView) findViewById(R.id.imageViewGreenEye);
		// First still frame of the eye, which is the look used while the light is off.
		imageViewGreenEye.setBackgroundResource(R.drawable.greeneye_frame1);
		imageViewGreenEye.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flashButtonClick();
			}
		});
		
		imageViewGreenCamera = (ImageView) findViewById(R.id.imageViewCameraGreen);
		imageViewGreenCamera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					cameraClick();
			}
		});
		
		// This layout takes the knob drags; it returns true for every event, so these touches
		// never reach onTouchEvent below.
		LinearLayout layoutTouch = (LinearLayout) findViewById(R.id.layout_Touch);
		layoutTouch.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			@SuppressLint("NewApi") public boolean onTouch(View v, MotionEvent event) {
	
				// Drags count only while the tongue is shown, which happens when the light is on.
				if(imageViewGreenTounge.getVisibility()==View.VISIBLE)
				{

				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					// A new touch stops any running strobe loop, so the light does not flash while
					// the knob is being turned.
					posi = event.getX();
					strobeStopped = true;
					imageViewGreenTounge.setVisibility(View.VISIBLE);
				}
				
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					// Before Honeycomb, views had no setRotation, so the turn is drawn with a
					// short RotateAnimation and the drag distance is divided by 5. For example, a
					// 50 pixel drag from angle 20 gives 20 + 10 = 30.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        float oldAngle = knobAngle;
                        // The new angle is clamped to 0 through 135 before it is stored.
                        if (knobAngle + (event.getX() - posi) / 5 < 0) {
                            knobAngle = 0;
                        } else if (knobAngle + (event.getX() - posi) / 5 > 135) {
                            knobAngle = 135;
                        } else {
                            knobAngle = (int) (knobAngle + (event.getX() - posi) / 5);
                        }
                        // Rotates from the old angle to the new one around the tongue's center;
                        // negative angles turn it counterclockwise.
                        RotateAnimation animation = new RotateAnimation(-oldAngle,
                                -knobAngle, imageViewGreenTounge.getWidth() / 2,
                                imageViewGreenTounge.getHeight() / 2);
                        animation.setDuration(2);
                        imageViewGreenTounge.startAnimation(animation);
                        posi = event.getX();
                    } else {
						// From Honeycomb on, each pixel of drag is one degree. For example, at
						// angle 40 a move from x=100 to x=130 gives 70, and a move of -60 gives 0
						// instead of -20.
						if (knobAngle + (event.getX() - posi) < 0) {
							knobAngle = 0;
						} else if (knobAngle + (event.getX() - posi) > 135) {
							knobAngle = 135;
						} else {
							knobAngle = (int) (knobAngle + (event.getX() - posi));

						}
                        // Negative so that dragging right turns the tongue counterclockwise.
                        imageViewGreenTounge.setRotation(-knobAngle);

                        System.out.println("Left:" + imageViewGreenTounge.getLeft() + "     X:" + event.getX() + "      Last X:" + posi);
                        posi = event.getX();
                    }
				}
				/** Finger lifted: pick the light mode from the knob angle **/
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					// Angle bands of 22 degrees above a 5 degree dead zone pick the strobe period
					// in milliseconds, so a higher angle means a faster strobe. For example, 10
					// gives 1027 - 10 = 1017, 30 gives 849 - 30 = 819, 100 gives 315 - 100 = 215,
					// and 120 gives 135 - 120 = 15.
					posi = 0;
					// Below 5 degrees the knob snaps back to 0 and the steady light is applied
					// again through inItCharacter, while FlashLightOn stays unchanged.
					if (knobAngle < 5) {
						// Each branch first sets stopFlash. The branches that strobe then set
						// strobeStopped to false, which keeps the new strobe loop running.
						CameraUtil.stopFlash(true);
						strobeStopped = true;
						knobAngle = 0;
						inItCharacter();
					} else if (knobAngle >= 5 && knobAngle < (5 + 22)) {
						CameraUtil.stopFlash(true);
						strobeTiming = 1000 + 27 - knobAngle;
						strobeStopped = false;
						startStrobeLight();
					} else if (knobAngle >= (5 + 22) && knobAngle < (5 + 22 + 22)) {
						CameraUtil.stopFlash(true);
						strobeTiming = 800 + 49 - knobAngle;
						strobeStopped = false;
						startStrobeLight();
					} else if (knobAngle >= (5 + 22 + 22) && knobAngle < (5 + 22 + 22 + 22)) {
						CameraUtil.stopFlash(true);
						strobeTiming = 600 + 71 - knobAngle;
						strobeStopped = false;
						startStrobeLight();
					} else if (knobAngle >= (5 + 22 + 22 + 22) && knobAngle < (5 + 22 + 22 + 22 + 22)) {
						CameraUtil.stopFlash(true);
						strobeTiming = 400 + 93 - knobAngle;
						strobeStopped = false;
						startStrobeLight();
					} else if (knobAngle >= (5 + 22 + 22 + 22 + 22) && knobAngle < (5 + 22 + 22 + 22 + 22 + 22)) {
						CameraUtil.stopFlash(true);
						strobeTiming = 200 + 115 - knobAngle;
						strobeStopped = false;
						startStrobeLight();
					} else {
						CameraUtil.stopFlash(true);
						// The last band covers 115 through 135, so the period falls from 20 down
						// to 0 ms at the stop.
						strobeTiming = 135 - knobAngle;
						strobeStopped = false;
						startStrobeLight();
					}
				}
				}
				// Every event is consumed, so the layout keeps getting the move and up events of a
				// drag.
				return true;
			}
		});
	}
	/** Builds the auto turn-off timer with the stored length. **/
	private CountDownTimer newCountDownTimer() {
		// Length in milliseconds comes from the stored auto-stop value, with one tick per second;
		// the timer is started only by inItCharacter and by the dismiss handler.
		return new CountDownTimer(SettingStore.getinstance(this).getAutoStop(), 1000) {

		     public void onTick(long millisUntilFinished) {
		         
		     }

		     // When time runs out the light is forced off: setting FlashLightOn to true makes
		     // flashButtonClick flip it to false, and the preview is closed first if it is
		     // showing.
		     public void onFinish() {
		    	 FlashLightOn = true;
		    	 if(surfaceView.getVisibility()==View.VISIBLE)
		    	 {
		    		 surfaceViewClose();
		    	 }
		    	 flashButtonClick();
		     }
		};
	}

	/********** check auto turn off timer **************/
	private void setAutoTurnOffStatus()
	{
		// Maps the stored value to a label; any value other than the three known lengths shows
		// "Never".
		if(SettingStore.getinstance(this).getAutoStop()==Constant.AUTO_30_SEC)
			textViewGreenAutoTurnOffStatus.setText("30 sec");
		else if(SettingStore.getinstance(this).getAutoStop()==Constant.AUTO_1_MIN)
			textViewGreenAutoTurnOffStatus.setText("1 min");
		else if(SettingStore.getinstance(this).getAutoStop()==Constant.AUTO_5_MIN)
			textViewGreenAutoTurnOffStatus.setText("5 min");
		else
			textViewGreenAutoTurnOffStatus.setText("Never");
	}
	/******** toggles the camera surface view **********/
	private void cameraClick() {
		// Each call flips between the camera preview and the character.
		cameraPreviewOn = !cameraPreviewOn;
		if (cameraPreviewOn) {
			surfaceView.setVisibility(View.VISIBLE);
			layoutCharacter.setVisibility(View.GONE);
		} else {
			layoutCharacter.setVisibility(View.VISIBLE);
			// On leaving the preview, the two flips cancel out, so FlashLightOn ends where it was
			// and inItCharacter applies that state again. A light that was on is started again,
			// and the knob is reset.
			CameraUtil.stopFlash(true);
			FlashLightOn = !FlashLightOn;
			flashButtonClick();
			surfaceView.setVisibility(View.GONE);
		}
	}
	/********* shows the shake on/off setting in the menu *****************/
	private void setTextViewShake()
	{
		// The label and the icon always follow the stored setting, so this is called both at
		// startup and after each toggle.
		if(SettingStore.getinstance(mContext).getShakeStaus())
		{
			textviewShakeStatus.setText("Shake On");
			((ImageView)mMenuDrawer.findViewById(R.id.imageViewMenugreenshake)).setImageResource(R.drawable.shake_on);
		}
		else
		{
			textviewShakeStatus.setText("Shake Off");
			((ImageView)mMenuDrawer.findViewById(R.id.imageViewMenugreenshake)).setImageResource(R.drawable.shake_off);
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with the release in onStop.
		wakeLock.acquire();
	}

	private void flashButtonClick() {
		// Setting strobeStopped to true ends any running strobe loop before the steady state is
		// applied.
		strobeStopped = true;
		// Every toggle resets the knob, so a strobe is never carried over into the steady state.
		knobAngle = 0;
		FlashLightOn = !FlashLightOn;
		inItCharacter();

	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// ignore
	}

	@Override
    public void onSensorChanged(SensorEvent event) {
	    // Samples are ignored while shake is turned off in the menu, although the listener stays
	    // registered.
	    if (SettingStore.getinstance(this).getShakeStaus()) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                long now = System.currentTimeMillis();

                // Too long since the last strong sample, so the count starts again.
                if ((now - mLastForce) > SHAKE_TIMEOUT) {
                    mShakeCount = 0;
                }

                if ((now - mLastTime) > TIME_THRESHOLD) {
                    long diff = now - mLastTime;
                    // Speed is the change in the sum of the three axes per millisecond, times
                    // 10000. For example, a change of 4 over 150 ms gives about 267, which passes
                    // the threshold of 200, while a change of 3 gives exactly 200 and does not.
                    float speed = Math.abs(event.values[0] + event.values[1] + event.values[2] - mLastX - mLastY - mLastZ) / diff * 10000;
                    int sensorForce = 200;
                    if (speed > sensorForce) {
                        // Needs the fifth strong sample within the timeout chain, and at least
                        // SHAKE_DURATION since the last accepted shake.
                        if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
                            mLastShake = now;
                            mShakeCount = 0;
                            if (mShakeListener == null) {
                                // The preview is closed before the toggle, so the light is not
                                // left switched while the preview is up.
                                if (surfaceView.getVisibility() == View.VISIBLE) {
                                    surfaceViewClose();
                                }
                                flashButtonClick();
                            }
                        }
                        mLastForce = now;
                    }
                    // The baseline moves only on samples that were compared, so skipped samples
                    // never shrink diff.
                    mLastTime = now;
                    mLastX = event.values[0];
                    mLastY = event.values[1];
                    mLastZ = event.values[2];
                }
            }
        }
	}
	
	 @Override
	    protected void onResume() {
	        // Registers the accelerometer each time the screen comes forward; pause undoes it.
	        resume();
	        super.onResume();
	    }
	 
	 @Override
	    protected void onPause() {
	        pause();
	        super.onPause();
	    }
	 
	 private void resume() {
	        mSensorMgr = ((SensorManager)getSystemService(Context.SENSOR_SERVICE));
	        if (mSensorMgr == null) {
	            // Without a sensor service the activity cannot go on and the exception ends it.
	            throw new UnsupportedOperationException("Sensors not supported");
	        }
	        boolean supported = false;
	        try {
	         // SENSOR_DELAY_GAME gives samples often enough for the 100 ms comparison gap.
	         supported = mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	        } catch (Exception e) {
	        	Toast.makeText(mContext, "Shaking not supported", Toast.LENGTH_LONG).show();
	        }
	        // When registration fails or throws, any partial registration is undone, and no shakes
	        // are seen until the next resume.
	        if (!supported) {
	            if (mSensorMgr != null) {
	                mSensorMgr.unregisterListener(this);
	            }
	            
	        } 
	    }
	     
	    private void pause() {
	        // Clearing the manager marks the listener as gone, so onDestroy does not unregister it
	        // a second time.
	        if (mSensorMgr != null) {
	            mSensorMgr.unregisterListener(this);
	            mSensorMgr = null;
	        }
	    }
    	    
	    
	    @Override
	    public void onAttachedToWindow() {
	    	// The wake lock is acquired here and released in onDetachedFromWindow; onStop and
	    	// onStart release and take it again while the window stays attached.
	    	wakeLock.acquire();
	    	// The light turns on when the window appears, except when the intent carries the
	    	// theme-switch extra set to true.
	    	if(!getIntent().getBooleanExtra(Constant.THEME_SWITCH, false))
	    	{
	    		FlashLightOn=false;
	    		flashButtonClick();
	    	}
	    	super.onAttachedToWindow();
	    }
	    @Override
	    public void onDetachedFromWindow() {
	    	// The light is forced off as the window goes away, so the flash is not left running
	    	// after the screen closes.
	    	wakeLock.release();
	    	FlashLightOn=true;
	    	flashButtonClick();
	    	super.onDetachedFromWindow();
	    }
	    
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// The same theme selector is returned for any id; showDialog(0) in the theme click is the
		// caller.
		return new ThemeSelectorDialog(this);
	}

	/**
	 * Hides the preview and shows the character again, but leaves FlashLightOn alone; callers
	 * follow it with flashButtonClick to set the state.
	 */
	private void surfaceViewClose()
	{
		cameraPreviewOn=false;
		surfaceView.setVisibility(View.GONE);
		layoutCharacter.setVisibility(View.VISIBLE);
		CameraUtil.stopFlash(true);
	}
	
	/**
	 * Static so that other classes can ask CameraUtil to stop without holding this activity.
	 */
	public static void cameraClose()
	{
		CameraUtil.stopFlash(true);
	}

	/*************************** battery ************************/
	
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// The level defaults to 0 when the extra is missing, which shows the lowest battery
			// image.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			setBatteryImage(level);
		}
	};
	
	/**************************** Battery status with working ************************/
	private void setBatteryImage(int level)
	{
		
		// Charging or full takes priority over the level. Otherwise the level is bucketed: for
		// example, 15 shows the 20 image, 44 the 40 image, 50 the 60 image, 89 the 80 image and 95
		// the 100 image.
		if(isCharging())
		{
			imageViewGreenBattery.setImageResource(R.drawable.green_charging);
		}
		else if (level <= 20) {
			imageViewGreenBattery.setImageResource(R.drawable.battery_20_green);
		} else if (level < 45) {
			imageViewGreenBattery.setImageResource(R.drawable.battery_40_green);
		} else if (level < 70) {
			imageViewGreenBattery.setImageResource(R.drawable.battery_60_green);
		} else if (level < 90) {
			imageViewGreenBattery.setImageResource(R.drawable.battery_80_green);
		} else {
			imageViewGreenBattery.setImageResource(R.drawable.battery_100_green);
		}
	}
	
	 /**
     * Releases the battery receiver and the sensor listener.
     */ 
	@Override
	protected void onDestroy() {
		// Pairs with the receiver registered in onCreate.
		unregisterReceiver(mBatInfoReceiver);
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}
		super.onDestroy();
	}

	
	
	/** **********strobe light method call by tounge rotate*************** */
	private void startStrobeLight() {
		// The flash is started on the UI thread before the loop begins to toggle its mode.
		CameraUtil.startFlash(this);
		// Only one strobe thread counts at a time: storing the new thread here makes any older
		// loop fail its identity check and end.
		threadStrobe = new Thread(new Runnable() {
		
			@Override
			public void run() {
				// Starts false, so the first write after the first sleep switches the torch off.
				boolean toggle = false;
				Camera camera = CameraUtil.getCamera();
				if(camera!=null)
				{
					// The parameters are read once and reused, and each pass changes only the
					// flash mode.
					Camera.Parameters parameter = camera.getParameters();
					// The loop runs until another path sets strobeStopped to true (flashButtonClick, a
					// new touch-down, or back) or a newer strobe thread takes over.
					while (!strobeStopped && threadStrobe == Thread.currentThread()) {
						if (toggle) {
							parameter
									.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							toggle = !toggle;
						} else {
							parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							toggle = !toggle;
						}
						try {
							// The period is read on each pass, so a new knob value is picked up
							// even if an older loop is still running.
							Thread.sleep(strobeTiming);
						} catch (InterruptedException e) {
							// An interrupt is only printed; the loop goes on and checks its stop
							// conditions again.
							e.printStackTrace();
						}
						// A stop or a newer strobe during the sleep drops this write, so it cannot
						// undo the state that was set meanwhile.
						synchronized (CameraUtil.class) {
							if (camera != null && !strobeStopped && threadStrobe == Thread.currentThread())
								try {
									// The write is guarded so that a failure in one pass does not
									// end the thread.
									camera.setParameters(parameter);
								} catch (Exception e) {
									e.printStackTrace();
								}
						}
					}
			}
			}
		});
		threadStrobe.start();
	}
	
	@SuppressLint("NewApi") 
	private void inItCharacter()
	{
		// Applies FlashLightOn to the views, the flash, the timer and the eye; callers set or flip
		// the flag first.
		if(FlashLightOn)
		{
			imageViewGreenTounge.setVisibility(View.VISIBLE);
			// The tongue is reset to 0 degrees to match the reset knobAngle, using an animation
			// before Honeycomb and setRotation afterwards.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                RotateAnimation animation = new RotateAnimation(0, 0,
                        imageViewGreenTounge.getWidth() / 2, imageViewGreenTounge.getHeight() / 2);
                animation.setDuration(1);
                imageViewGreenTounge.startAnimation(animation);
            } else {
                imageViewGreenTounge.setRotation(0);
            }
			CameraUtil.startFlash(this);
			// The timer is started only when an auto-stop length is set.
			if(SettingStore.getinstance(this).getAutoStop()!=Constant.AUTO_STOP_FALSE)
				countDownTimer.start();
			// The eye animation runs only while the light is on; the off branch puts back the
			// still frame.
			imageViewGreenEye.setBackgroundResource(R.drawable.green_eye_anim);
			AnimationDrawable eyeAnimatiopn = (AnimationDrawable)  imageViewGreenEye.getBackground();
			eyeAnimatiopn.start();
		}
		else
		{
			imageViewGreenTounge.setVisibility(View.GONE);
			knobAngle = 0;
			CameraUtil.stopFlash(true);
			// The timer is cancelled only when an auto-stop length is set, which matches the only
			// case in which inItCharacter starts it.
			if(countDownTimer!=null)
				if(SettingStore.getinstance(this).getAutoStop()!=Constant.AUTO_STOP_FALSE)
					countDownTimer.cancel();
			imageViewGreenEye.setBackgroundResource(R.drawable.greeneye_frame1);
		}
	}
	
	@Override
	public void onBackPressed() {
		int state = mMenuDrawer.getDrawerState();
		// While the drawer is open or opening, back only closes it.
		if(state!=MenuDrawer.STATE_OPEN&&state!=MenuDrawer.STATE_OPENING)
		{
			if(surfaceView.getVisibility()==View.VISIBLE)
			{
				// With the preview showing, back closes the preview and turns the light off but
				// keeps the activity.
				surfaceViewClose();
				FlashLightOn=true;
				flashButtonClick();
			}
			else
			{   strobeStopped=true;
				// Counts this exit, and when the app has not been reviewed and the count equals 3,
				// the review dialog is shown instead of closing, and the activity finishes only
				// when it is dismissed.
				SettingStore.getinstance(this).setWithoutReviewAppOpen();
				if(!SettingStore.getinstance(this).getreviewStatus()&&SettingStore.getinstance(this).getWithoutReviewAppOpen()==3)
				{
					loveUsDialog = new LoveUsDialog(this, this);
					loveUsDialog.show();
					loveUsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							GreenThemeActivity.this.finish();
						}
					});
				}
				else if ( SettingStore.getinstance(this).getreviewStatus()&&mInterstitialAd != null && mInterstitialAd.isLoaded())
				{
					// The ad is shown only once a review is stored and the interstitial has
					// finished loading; otherwise back goes on normally.
					super.onBackPressed();
					mInterstitialAd.show();
				
				}
				else
				{
					super.onBackPressed();
				}

			}
		}
		else
		{
			mMenuDrawer.closeMenu();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Only touches that no view consumed arrive here, since the knob layout keeps its own.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			posi = event.getX();
			imageViewGreenTounge.setVisibility(View.VISIBLE);
		}
		if(event.getAction()==MotionEvent.ACTION_MOVE)
		{
			
		}
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			posi = 0;
			// Touches that no view consumes reach here: a down shows the tongue, an up leaves it
			// shown only while the light is on, as the knob needs it.
			imageViewGreenTounge.setVisibility(FlashLightOn ? View.VISIBLE : View.INVISIBLE);
		}
		
		return super.onTouchEvent(event);
	}
	
	private boolean isCharging()
	{
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
	    Intent batteryStatus = registerReceiver(null, ifilter);
	    // registerReceiver with a null receiver returns the sticky battery intent without
	    // registering anything, and its status is checked; a full battery counts as charging.
	    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
	    return status == BatteryManager.BATTERY_STATUS_CHARGING ||	status == BatteryManager.BATTERY_STATUS_FULL;
	}
	@Override
	public void onReviewDialogFinish() {
		// Called back by LoveUsDialog through the listener interface; the null check covers a
		// callback that arrives before any dialog has been created.
		if(loveUsDialog!=null)
			loveUsDialog.dismiss();
	}
	@Override
	protected void onStop() {
		// The screen need not stay on while this screen is hidden; onStart takes the lock again.
		wakeLock.release();
		super.onStop();
	}
	
	private void requestNewInterstitial() {
		// One request only; the shown code does not load a new ad after this one is shown.
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

	}
}

/*
 * Shows a disco screen whose custom view is recoloured from a fixed palette of twenty colours.
 * onCreate sets a starting colour, then after a delay starts a loaded animation; on its start and
 * on each repeat the listener picks a random palette entry through setcolor and asks the view to
 * redraw. The view and the random generator are shared by onCreate, the listener and setcolor.
 */
package com.quarevik.flashmonster;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quarevik.flashmonster.customview.CustomView;

import java.util.Random;

public class DialogDiscView extends Activity {

	private CustomView view;
	private Random random;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Hello","discview");
		

		setContentView(R.layout.disco_view);

		final Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.disc);
		// The listener reads view and random, which are assigned further down; this works because
		// its callbacks fire only after startAnimation, posted at the end of onCreate.
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				setcolor(random.nextInt(20));

				view.postInvalidate();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				setcolor(random.nextInt(20));

				view.postInvalidate();

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		view = (CustomView) findViewById(R.id.DiscoView);
		
		Log.e("Hello1", view+"");
		// Sets palette entry 3 first; setcolor replaces it with a random entry two lines later.
		view.setRGB(2, 132, 130);
		random = new Random();
		// nextInt(20) yields 0 to 19, and each of those values has a case below, so every draw
		// sets a colour.
		setcolor(random.nextInt(20));

		// 0xFFFFFF has a zero alpha byte, so this background is fully transparent.
		view.setBackgroundColor(0xFFFFFF);

		// The animation starts after three seconds, without holding up the main thread.
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				view.startAnimation(animation);
			}
		}, 3000);

	}

	/**
	 * Maps a palette index to an RGB triple on the view; an index outside 0 to 19 matches no case
	 * and leaves the colour as it was. For example, index 11 gives 255,0,0.
	 */
	private void setcolor(int i) {
		System.out.println();
		Log.e("Hello",view+"      color"+i);
		
		switch (i) {
		case 0:
			view.setRGB(191,255, 0);
			break;
		case 1:
			view.setRGB(0,255, 0);
			break;
		case 2:
			view.setRGB(0,96,0);
			break;
		case 3:
			view.setRGB(2, 132, 130);
			break;
		case 4:
			view.setRGB(0,255,255);
			break;
		case 5:
			view.setRGB(0,32,194);
			break;
		case 6:
			view.setRGB(75,0,130);
			break;
		case 7:
			view.setRGB(102, 51, 153);
			break;
		case 8:
			view.setRGB(232, 173, 170);
			break;
		case 9:
			view.setRGB(255,0,255);
			break;
		case 10:
			view.setRGB(226,56,236);
			break;
		case 11:
			view.setRGB(255,0,0);
			break;
		case 12:
			view.setRGB(72, 60, 50);
			break;
		case 13:
	
			view.setRGB(255,165,0);
			break;
		case 14:
			view.setRGB(255,194,0);
			break;
		case 15:
			view.setRGB(255,255,0);
			break;
		case 16:
			view.setRGB(193, 148, 107);
			break;
		case 17:
			view.setRGB(128,128,0);
			break;
		case 18:
			view.setRGB(72, 99, 160);
			break;
		case 19:
			view.setRGB(224, 176, 255);
			break;
	
		}
	}
}

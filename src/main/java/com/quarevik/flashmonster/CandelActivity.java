/*
 * Shows the candle screen and starts the light image's frame animation on creation.
 */
package com.quarevik.flashmonster;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

public class CandelActivity extends Activity  {
	
	private ImageView imageViewLight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_candel);
		imageViewLight = (ImageView) findViewById(R.id.imageViewLight );
		// The cast needs an AnimationDrawable background from the layout; another drawable type
		// throws ClassCastException.
		AnimationDrawable frameAnimation = (AnimationDrawable) imageViewLight 
				.getBackground();
		frameAnimation.start();
	}
	
	

}

/*
 * Draws a gauge ring: a light grey track arc of 225 degrees starting at 155 degrees, with a green
 * arc from the same start whose sweep is the angle given to setAngle. Bounds and stroke width come
 * from the screen size only in the two-argument constructor, which layout inflation calls. Each
 * onDraw ends by posting another invalidate, so the view redraws continuously and a new angle
 * appears on the next frame without the caller invalidating.
 */
package com.quarevik.flashmonster.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public class CustomWhiteImage extends View {

	private Paint paint = new Paint();
	private int angle;
	private RectF rectF;
	private int heightPixels;
	private int widthPixels;

	public CustomWhiteImage(Context context) {
		super(context);
	}

	public CustomWhiteImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics metrics = new DisplayMetrics();

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		heightPixels = metrics.heightPixels;
		widthPixels = metrics.widthPixels;
		// On a 720 by 1280 screen the bounds come to 79.2, 121.6, 309.6 and 369.92. The stroke
		// drawn below is 12.8 pixels.
		rectF = new RectF((float) (0.11 * widthPixels),
				(float) (0.095 * heightPixels), (float) (0.43 * widthPixels),
				(float) (0.289 * heightPixels));
	}

	public CustomWhiteImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAngle(int angle) {

		this.angle = angle;
		Log.e("Angle", "" + this.angle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		paint.setColor(Color.argb(255, 175, 175, 175));
		paint.setStrokeWidth((float) (heightPixels * 0.01));
		// The track sweeps from 155 degrees to 380, which is the same direction as 20 degrees.
		canvas.drawArc(rectF, 155, 225, false, paint);
		paint.setColor(Color.argb(255, 123, 171, 36));

		paint.setStrokeWidth((float) (heightPixels * 0.01));
		canvas.drawArc(rectF, 155, angle, false, paint);
		// Schedules the next draw from inside this one, which keeps the view redrawing in a loop.
		postInvalidate();
	}

}

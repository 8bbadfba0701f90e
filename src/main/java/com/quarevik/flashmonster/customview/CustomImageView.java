/*
 * Draws a gauge ring: a dark grey track arc of 227 degrees with a blue arc over it whose sweep is
 * the angle given to setAngle. Only the two-argument constructor, which layout inflation calls,
 * sizes the bounds from the screen; the other constructors use fixed pixel bounds. The stroke
 * width is always a fraction of screen height. setAngle does not trigger a redraw, so callers
 * invalidate the view to show a new angle.
 */
package com.quarevik.flashmonster.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class CustomImageView extends View {

	private Paint paint = new Paint();
	private int angle;
	private RectF rectF;
	private int heightPixels;
	private int widthPixels;

	public CustomImageView(Context context) {
		super(context);
		heightPixels = context.getResources().getDisplayMetrics().heightPixels;
		rectF = new RectF(10, 10, 380, 380);
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		DisplayMetrics metrics = new DisplayMetrics();

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		heightPixels = metrics.heightPixels;
		widthPixels = metrics.widthPixels;
		// Bounds are fractions of the screen size. On a 720 by 1280 screen they come to left 28.8,
		// top 12.8, right 360 and bottom 352.
		rectF = new RectF((float) (0.04 * widthPixels),
				(float) (0.01 * heightPixels), (float) (0.5 * widthPixels),
				(float) (0.275 * heightPixels));
	}

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		heightPixels = context.getResources().getDisplayMetrics().heightPixels;
		rectF = new RectF(30, 25, 365, 365);
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		// At a height of 1280 this gives a stroke of about 11.8 pixels.
		paint.setStrokeWidth((float) (0.00925 * heightPixels));
		paint.setColor(Color.argb(255, 26, 26, 26));
		// A start of -205 degrees points the same way as 155 degrees, clockwise from three
		// o'clock, and a sweep of 227 ends the track at 22 degrees.
		canvas.drawArc(rectF, -205, 227, false, paint);

		paint.setStrokeWidth((float) (0.0092 * heightPixels));
		paint.setColor(Color.argb(255, 23, 72, 180));
		// The blue arc starts where the track starts, so it fills the track from its beginning. An
		// angle above 227 runs past the track's end.
		canvas.drawArc(rectF, -205, angle, false, paint);
	}

}

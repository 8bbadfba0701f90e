/*
 * Fills a rectangle with an opaque colour made from the red, green and blue values given to
 * setRGB. The rectangle is empty until onMeasure runs, and from then on it is fixed at 720 by 1280
 * pixels from the top-left corner. setRGB does not redraw, so callers invalidate after changing
 * the colour.
 */
package com.quarevik.flashmonster.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CustomView extends View {

	private Paint paint;
	private int r, g, b;
	private Rect rect;

	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rect = new Rect(0, 0, 0, 0);
		// This prints 0 for both, because no layout has happened when the constructor runs.
		System.out.println("construct         Width:" + getWidth()
				+ "      Height" + getHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		Log.e("OnMesure", "Width:" + widthMeasureSpec + "     Height:"
				+ heightMeasureSpec);
		rect.right = 720;
		rect.bottom = 1280;
	}

	public void setRGB(int R, int G, int B) {
		r = R;
		g = G;
		b = B;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.e("hello", "onDraw");
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// Both fields start at 0, so before setRGB is called the fill is opaque black.
		paint.setColor(Color.argb(255, r, g, b));
		canvas.drawRect(rect, paint);
	}

}

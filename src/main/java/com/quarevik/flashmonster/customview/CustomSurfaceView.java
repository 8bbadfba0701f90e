/*
 * Shows a live preview from the camera shared through CameraUtil on this surface and can put that
 * camera into torch mode. Surface callbacks drive it: surfaceCreated binds the camera preview to
 * this view's holder, then surfaceChanged sets the parameters and starts the preview. The torch
 * flag is read only in surfaceChanged, so it must be set before the surface is sized or resized to
 * take effect. surfaceDestroyed leaves the camera open.
 */
package com.quarevik.flashmonster.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quarevik.flashmonster.util.CameraUtil;

import java.util.List;

public class CustomSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	private SurfaceHolder mHolder;
	private boolean isFlashLightOn;

	public CustomSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addCallBack();
	}

	public CustomSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addCallBack();
	}

	public CustomSurfaceView(Context context) {
		super(context);
		addCallBack();
	}

	private void addCallBack() {
		mHolder = getHolder();
		mHolder.addCallback(this);
		// Camera previews needed the push-buffers type on older Android releases; newer releases
		// set it automatically and ignore this call.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public boolean isFlashLightOn() {
		return isFlashLightOn;
	}

	public void setFlashLightOn(boolean isFlashLightOn) {
		this.isFlashLightOn = isFlashLightOn;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.e("Hello", "surfaceCreated");
		Camera camera = CameraUtil.getCamera();
		if (camera != null) {
			try {
				camera.setPreviewDisplay(mHolder);
				// Any failure while binding the preview is swallowed without a report, and
				// surfaceChanged still runs afterwards.
				camera.setPreviewCallback(null);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Camera camera = CameraUtil.getCamera();
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			if (isFlashLightOn) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			}
			List<Camera.Size> previewSizes = parameters
					.getSupportedPreviewSizes();
			// Takes whatever size the camera lists first, without comparing it to the surface's
			// width and height.
			Camera.Size previewSize = previewSizes.get(0);
			parameters.setPreviewSize(previewSize.width, previewSize.height);
			camera.setParameters(parameters);
			// Rotates the preview by 90 degrees to match a display held in portrait.
			camera.setDisplayOrientation(90);
			camera.startPreview();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

}

/*
 * Holds one Camera shared across the app in a static field and uses it as a torch. startFlash
 * opens the camera on demand, switches it to torch mode and starts a preview. stopFlash with
 * release true stops the preview and releases the camera, so the next use opens it again.
 * getCamera hands out the same instance, opening it if needed, to callers such as the preview
 * surface.
 */
package com.quarevik.flashmonster.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraUtil {
	private static Camera camera;
	
	public synchronized static boolean startFlash(Context ctx) {
		boolean success = false;
		System.out.println("CameraUtil.startFlash()");
		// Without a flash feature the method returns false without touching the camera.
		if (isFlashAvailable(ctx)) {			
			try {
				// Reuses a camera that is already open, so repeated calls never open it twice.
				if (camera == null) {
					camera = Camera.open();
				}
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(p);
				camera.startPreview();
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return success;
	}
	
	/**
	 * Returns true when no camera is open or when it is released, including when release throws,
	 * which leaves the field set. Returns false when a camera is open and release is false, and in
	 * that case the camera keeps running.
	 */
	public synchronized static boolean stopFlash(boolean release) {
		boolean success = true;
		System.out.println("CameraUtil.stopFlash()");
		if (camera != null) {
			if(release) {
				try {
					camera.stopPreview();
					camera.release();
					camera = null;					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				success = false;
			}
		}	
		return success;		
	}	

	public static Camera getCamera(){
		if(camera==null){
			camera=Camera.open();
		}
		return camera;
	}

	public static boolean isFlashAvailable(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}
}

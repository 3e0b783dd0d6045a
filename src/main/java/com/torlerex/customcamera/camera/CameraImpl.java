package com.torlerex.customcamera.camera;

import android.view.Surface;

import com.torlerex.customcamera.helper.CameraProperties;
import com.torlerex.customcamera.helper.CustomSize;
import com.torlerex.customcamera.util.ProcessImageAsyncTask;

/**
 * What a camera implementation offers to CameraConfig, with the size helpers they share.
 */
public abstract class CameraImpl {

    /**
     * Told when the open camera reports an error.
     */
    public interface CameraErrorCallback {
        void onCameraError();
    }

    public abstract boolean openCamera(int cameraFacing);

    public abstract void setFocus();

    public abstract void setCameraPreviewPictureSize(CameraProperties cameraProperties);

    public abstract void setPictureFormat(int imagePixelFormat);

    public abstract boolean hasFlash();

    public abstract void startPreview();

    public abstract void takePicture(ProcessImageAsyncTask.PictureCallback pictureCallback);

    public abstract void toggleFlash(boolean state);

    public abstract void onCameraError(CameraErrorCallback cameraErrorCallback);

    /**
     * Turns the preview to match the display and returns the rotation applied, in degrees.
     */
    public abstract int setDisplayOrientation();

    public abstract void stopPreview();

    public abstract void releaseCamera();

    /**
     * True when the sensor lies across the display, so that width and height trade places.
     */
    protected boolean isSwappedDimension(int sensorOrientation, int displayRotation) {
        switch (displayRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                return sensorOrientation == 90 || sensorOrientation == 270;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                return sensorOrientation == 0 || sensorOrientation == 180;
            default:
                return false;
        }
    }

    /**
     * Of the 16:9 and 4:3 capture sizes, the one whose shape is nearer the given size's.
     */
    protected CustomSize getSizeClosestToAspectRatio(CustomSize size) {
        float ratio = (float) size.width / size.height;
        if (Math.abs(ratio - 16f / 9f) <= Math.abs(ratio - 4f / 3f)) {
            return new CustomSize(1920, 1080);
        }
        return new CustomSize(1440, 1080);
    }
}

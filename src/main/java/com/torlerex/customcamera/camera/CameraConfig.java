package com.torlerex.customcamera.camera;

import android.content.Context;
import android.graphics.ImageFormat;

import com.torlerex.customcamera.helper.CameraProperties;
import com.torlerex.customcamera.util.ProcessImageAsyncTask;

/**
 * The camera as the activity and its preview see it, on android.hardware.Camera.
 */
public class CameraConfig {

    /**
     * The rotation, in degrees, last applied to the preview; pictures are turned by it.
     */
    public static int previewRotation;

    private final CameraImpl camera;

    public CameraConfig(Context context) {
        camera = new CameraApi14(context);
    }

    /**
     * Opens the camera facing the given way (non-zero: back); throws when there is none to open.
     */
    public void openCamera(int cameraFacing) {
        if (!camera.openCamera(cameraFacing)) {
            throw new IllegalStateException("No camera could be opened");
        }
    }

    /**
     * Sizes the preview and pictures for the preview surface, sets focus, JPEG and orientation.
     */
    public void cameraOutputSetup(CameraProperties cameraProperties) {
        camera.setCameraPreviewPictureSize(cameraProperties);
        camera.setFocus();
        camera.setPictureFormat(ImageFormat.JPEG);
        previewRotation = camera.setDisplayOrientation();
    }

    public void startPreview() {
        camera.startPreview();
    }

    public void releaseCamera() {
        camera.releaseCamera();
    }

    public void takePicture(ProcessImageAsyncTask.PictureCallback pictureCallback) {
        camera.takePicture(pictureCallback);
    }

    public void toggleFlash(boolean state) {
        camera.toggleFlash(state);
    }

    public boolean hasFlash() {
        return camera.hasFlash();
    }

    public void onCameraError(CameraImpl.CameraErrorCallback cameraErrorCallback) {
        camera.onCameraError(cameraErrorCallback);
    }
}

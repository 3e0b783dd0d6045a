/*
 * Implements the CameraImpl operations on the older android.hardware.Camera API. openCamera opens
 * one device and keeps it with its id, and the later setup, preview, capture, flash, error and
 * orientation calls all work on that shared instance; releaseCamera closes it and clears it so it
 * can be opened again. Most calls do nothing while no camera is open, but takePicture and
 * toggleFlash need one. Sizing and orientation read the display rotation, so the context must be
 * an Activity. A captured picture's bytes go to a ProcessImageAsyncTask on the thread pool, which
 * is given the caller's callback.
 */
package com.torlerex.customcamera.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.AsyncTask;

import com.torlerex.customcamera.helper.CameraConstants;
import com.torlerex.customcamera.helper.CameraProperties;
import com.torlerex.customcamera.helper.CustomSize;
import com.torlerex.customcamera.util.ProcessImageAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CameraApi14 extends CameraImpl {
    /**
     * Cast to Activity in the sizing and orientation methods, so it must be an Activity.
     */
    private Context context;
    /**
     * Null while no camera is open; openCamera sets it and releaseCamera clears it.
     */
    private Camera cameraInstance;
    /**
     * Chosen in openCamera and reused by getCameraInfo for sensor orientation and facing.
     */
    private int cameraId;


    /**
     * Constructor
     */
    CameraApi14(Context context) {
        this.context = context;
    }

    @Override
    public boolean openCamera(int cameraFacing) {
        // An already open camera is kept and reported as success, so releaseCamera must run before
        // switching facing.
        if (cameraInstance == null) {
            int numberOfCameras = Camera.getNumberOfCameras();

            if (numberOfCameras != 0) {

                // non-zero selects the back camera, zero the front camera
                if (cameraFacing != CameraConstants.LENS_FACING_FRONT){
                    cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                } else {
                    cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                }

                // The facing constant is used as the camera index; with a single camera, asking
                // for the front one (index 1) fails this check and nothing is opened.
                if (cameraId < numberOfCameras) {
                    cameraInstance = Camera.open(cameraId);
                } else {
                    cameraInstance = null;
                }
            }
        }

        return cameraInstance != null;
    }

    @Override
    public void setFocus() throws RuntimeException {
        if (cameraInstance != null) {
            Camera.Parameters parameters = cameraInstance.getParameters();

            List<String> focusModes = parameters.getSupportedFocusModes();

            // Continuous picture focus is preferred; macro, then EDOF, is the fallback, and with
            // none supported the focus mode is left unchanged.
            String focusMode = findSettableValue(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            if (focusMode == null) {
                focusMode = findSettableValue(focusModes,
                        Camera.Parameters.FOCUS_MODE_MACRO,
                        Camera.Parameters.FOCUS_MODE_EDOF);
            }

            if (focusMode != null) {

                if (!focusMode.equals(parameters.getFocusMode())) {
                    parameters.setFocusMode(focusMode);
                }
                cameraInstance.setParameters(parameters);
            }

        }
    }

    @Override
    public void setCameraPreviewPictureSize(CameraProperties cameraProperties) {

        if (cameraInstance != null) {


            try {

                cameraInstance.setPreviewDisplay(cameraProperties.getPreviewSurface().getHolder());

            } catch (IOException e) {

                e.printStackTrace();
            }

            int width = cameraProperties.getPreviewSurface().getWidth();
            int height = cameraProperties.getPreviewSurface().getHeight();


            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // Display rotation is compared with the sensor orientation to tell whether the view's
            // axes run across the sensor's.
            int displayRotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();

            boolean swappedDimensions = isSwappedDimension(info.orientation, displayRotation);


            // Swapping puts the view size in sensor axes, so a portrait view of 1080x1920 becomes
            // 1920x1080 before sizes are matched.
            if (swappedDimensions) {
                int temp = width;
                width = height;
                height = temp;
            }


            // This result bounds both the picture and the preview choice, so the two share the
            // same target.
            CustomSize captureSize = getSizeClosestToAspectRatio(new CustomSize(width,height));

            Camera.Parameters parameters = cameraInstance.getParameters();

            Camera.Size pictureSize =chooseOptimalSize(parameters.getSupportedPictureSizes(),captureSize.width,captureSize.height);

            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            Camera.Size previewSize = chooseOptimalSize(parameters.getSupportedPreviewSizes(),captureSize.width,captureSize.height);

            parameters.setPreviewSize(previewSize.width, previewSize.height);

            parameters.setJpegQuality(100);

            // Picture size, preview size and JPEG quality are all applied in this one
            // setParameters call.
            cameraInstance.setParameters(parameters);
        }
    }


    @Override
    public void setPictureFormat(int imagePixelFormat){
        if (cameraInstance != null) {
            Camera.Parameters parameters = cameraInstance.getParameters();

            // Only JPEG is ever set, and only when the device lists it; otherwise the format stays
            // as it was.
            if (parameters.getSupportedPictureFormats().contains(ImageFormat.JPEG)){
                parameters.setPictureFormat(ImageFormat.JPEG);
                cameraInstance.setParameters(parameters);
            }


        }

    }

    @Override
    public boolean hasFlash() throws RuntimeException {
        boolean hasFlash=false;
        if (cameraInstance != null) {
            Camera.Parameters cameraParam = cameraInstance.getParameters();
            if(cameraParam == null)
                return hasFlash;

            // A null current flash mode is taken to mean no flash; flash is reported only with two
            // or more supported modes.
            if(cameraParam.getFlashMode()==null)
                return hasFlash;
            List<String> enabledModes = cameraParam.getSupportedFlashModes();

            if(enabledModes!=null && !enabledModes.isEmpty()){
                if(enabledModes.size()==1) //ex. only has torch mode
                    return hasFlash;
                hasFlash=true;
            }
        }

        return hasFlash;

    }

    @Override
    public void startPreview(){


        if(cameraInstance != null)
            cameraInstance.startPreview();

    }

    @Override
    public void takePicture(final ProcessImageAsyncTask.PictureCallback pictureCallback){
        // Shutter and raw callbacks are null, so only the JPEG data arrives; the platform stops
        // the preview after capture, so startPreview must be called again for the next shot.
        cameraInstance.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

                ProcessImageAsyncTask processImageAsyncTask = new ProcessImageAsyncTask();

                processImageAsyncTask.setTaskCompletedListener(pictureCallback);

                // The thread pool executor lets the processing run off the camera callback and
                // alongside other tasks.
                processImageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new byte[][]{data});

            }
        });

    }

    @Override
    public void toggleFlash(boolean state){
        // Needs an open camera; parameters are written back even when the mode is unchanged.
        Camera.Parameters flashParameters = cameraInstance.getParameters();

        if(flashParameters!=null){
            String flashMode = !state ? Camera.Parameters.FLASH_MODE_OFF : findSettableValue(flashParameters.getSupportedFlashModes(),Camera.Parameters.FLASH_MODE_ON);
            // A camera without flash-on support, such as most front cameras, keeps its mode.
            if (flashMode != null) {
                flashParameters.setFlashMode(flashMode);
            }
        }

        cameraInstance.setParameters(flashParameters);

    }


    @Override
    public void onCameraError(final CameraImpl.CameraErrorCallback cameraErrorCallback) {
        if (cameraInstance != null) {
            // The listener is attached only if a camera is open, so this must follow openCamera;
            // the error code is not passed on.
            cameraInstance.setErrorCallback(new Camera.ErrorCallback() {
                @Override
                public void onError(int error, Camera camera) {
                    if (cameraErrorCallback != null) {
                        cameraErrorCallback.onCameraError();
                    }
                }
            });
        }

    }

    @Override
    public int setDisplayOrientation(){

        int result = 0;
        if (cameraInstance != null) {

            Camera.CameraInfo info =
                    new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
            // Display rotation is converted to degrees through the ORIENTATIONS table.
            int degrees = CameraConstants.ORIENTATIONS.get(rotation);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For example, a front sensor at 270 with 0 degrees gives 270, and mirroring gives
                // (360-270)%360 = 90; a back sensor at 90 with 90 degrees gives (90-90+360)%360 =
                // 0. Without an open camera the method returns 0.
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }
            cameraInstance.setDisplayOrientation(result);
        }
        return result;
    }

    @Override
    public void stopPreview(){
        if(cameraInstance != null) {
            cameraInstance.stopPreview();
        }
    }

    @Override
    public void releaseCamera(){
        if(cameraInstance != null) {
            cameraInstance.release();
            // Clearing the field lets openCamera open a camera again.
            cameraInstance = null;
        }
    }

    /**
     * Picks a supported size for the target: sizes at least as wide in ratio, above the minimum
     * frame and within the target are preferred, taking the largest by area; if none, narrower
     * sizes above the minimum are used, taking the smallest by area; else the first choice. With a
     * 1920x1080 target, 1920x1080 and 1280x720 are candidates and 1920x1080 wins over a narrower
     * 1600x1200.
     */
    private Camera.Size chooseOptimalSize(List<Camera.Size> choices, int width, int height) {

        List<Camera.Size> bigEnough = new ArrayList<>();
        List<Camera.Size> smallEnough = new ArrayList<>();

        float cameraRatio = (float)width/height;

        for (Camera.Size option : choices) {

            float optionRatio = (float)option.width / option.height;
            if (optionRatio >= cameraRatio) {

                // Filters out sizes that are too small or larger than the requested size
                if (option.width >= CameraConstants.MIN_FRAME_WIDTH && option.height >= CameraConstants.MIN_FRAME_HEIGHT
                        && option.width <= width && option.height <= height) {
                    bigEnough.add(option);

                }

            } else {

                if (option.width >= CameraConstants.MIN_FRAME_WIDTH && option.height >= CameraConstants.MIN_FRAME_HEIGHT){
                    smallEnough.add(option);
                }

            }
        }

        if (bigEnough.size() > 0) {
            return Collections.max(bigEnough, new CompareSizesByArea());

        } else if (smallEnough.size() > 0) {

            return Collections.min(smallEnough, new CompareSizesByArea());

        }else {
            // An empty choices list throws IndexOutOfBoundsException here.
            return choices.get(0);
        }

    }

    /**
     * Orders sizes by pixel count, giving -1, 0 or 1 through Long.signum.
     */
    private class CompareSizesByArea implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.width * lhs.height -
                    (long) rhs.width * rhs.height);
        }

    }


    // private helpful util methods
    private String findSettableValue(Collection<String> supportedValues, String... desiredValues) {

        // Returns the first desired value, in argument order, that the device supports, or null
        // when none match or the supported list is null.
        if (supportedValues != null) {
            for (String desiredValue : desiredValues) {
                if (supportedValues.contains(desiredValue)) {
                    return desiredValue;
                }
            }
        }

        return null;

    }
}

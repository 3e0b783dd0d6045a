/*
 * Turns raw captured photo bytes into re-encoded JPEG bytes off the main thread. doInBackground
 * decodes a bitmap downsampled toward the CameraConstants minimum frame size and rotates it by
 * CameraConfig.previewRotation. It then either keeps quality 100 or flattens alpha onto white with
 * a size-based quality, depending on the cropping preference. onPostExecute passes the result to
 * the listener registered through setTaskCompletedListener.
 */
package com.torlerex.customcamera.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.torlerex.customcamera.camera.CameraConfig;
import com.torlerex.customcamera.helper.CameraConstants;

/**
 * AsyncTask to process image in background
 */
public class ProcessImageAsyncTask extends AsyncTask<byte[], Integer, byte[]> {

    public interface PictureCallback {
        void onImageProcessComplete(byte[] pictureBytes);
    }

    private PictureCallback taskCompletedListener;

    @Override
    protected byte[] doInBackground(byte[]... photoBytesImage) {
        Bitmap image;
        byte[] processedBytes = null;

        try {

            // This starts as the input, so the original bytes come back if decoding yields null or
            // a later step throws before re-encoding finishes.
            processedBytes = photoBytesImage[0];
            image = CameraImageUtils.decodeSampledBitmapFromResource(processedBytes, CameraConstants.MIN_FRAME_WIDTH,
                    CameraConstants.MIN_FRAME_HEIGHT);


            if (image != null) {

                // Only a positive rotation is applied, and rotateImage returns a new bitmap.
                if (CameraConfig.previewRotation > 0)
                    image = CameraImageUtils.rotateImage(image, CameraConfig.previewRotation);

                int quality;

                // isCroppingEnabled reads the shared preferences instance, so
                // SharedPreferencesUtils must be prepared first. With cropping off, removeAlpha
                // draws the image onto white and recycles the rotated bitmap. The quality then
                // comes from the size table, for example 1120x630 gives 40.
                if(SharedPreferencesUtils.isCroppingEnabled()){
                    quality = 100;
                }else{
                    image = CameraImageUtils.removeAlpha(image);
                    quality = CameraConstants.getImageCompressionQuality(image.getWidth(), image.getHeight());
                }

                processedBytes = CameraImageUtils.bitmapToBytes(image, quality);
                image.recycle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return processedBytes;
    }


    @Override
    protected void onPostExecute(byte[] result) {
        super.onPostExecute(result);
        // This runs on the main thread. If no listener is set, the result is dropped.
        if (taskCompletedListener != null)
            taskCompletedListener.onImageProcessComplete(result);
    }

    public void setTaskCompletedListener(PictureCallback listener) {
        taskCompletedListener = listener;
    }
}

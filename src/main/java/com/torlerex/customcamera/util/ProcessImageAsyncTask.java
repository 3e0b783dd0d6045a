package com.torlerex.customcamera.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.torlerex.customcamera.camera.CameraConfig;
import com.torlerex.customcamera.helper.CameraConstants;

/**
 * AsyncTask to process image in background
 */
public class ProcessImageAsyncTask extends AsyncTask<byte[], Integer, byte[]> {

    /**
     * Delivered on the main thread from onPostExecute.
     */
    public interface PictureCallback {
        void onImageProcessComplete(byte[] pictureBytes);
    }

    private PictureCallback taskCompletedListener;

    @Override
    protected byte[] doInBackground(byte[]... photoBytesImage) {
        Bitmap mGlobalImage;
        byte[] mProcessedBytes = null;

        try {

            // Set before decoding, so if decoding returns null or throws, the original camera
            // bytes are returned unchanged.
            mProcessedBytes = photoBytesImage[0];
            mGlobalImage = CameraImageUtils.decodeSampledBitmapFromResource(mProcessedBytes, CameraConstants.MIN_FRAME_WIDTH,
                    CameraConstants.MIN_FRAME_HEIGHT);


            if (mGlobalImage != null) {

                // Only positive angles rotate the image; 0 and negative values leave it as it is.
                if (CameraConfig.previewRotation > 0)
                    mGlobalImage = CameraImageUtils.rotateImage(mGlobalImage, CameraConfig.previewRotation);

                int quality;

                // With cropping on, alpha is kept and quality is 100 so that later cropping starts
                // from full detail. Otherwise quality comes from the size table after
                // downsampling.
                if(SharedPreferencesUtils.isCroppingEnabled()){
                    quality = 100;
                }else{
                    mGlobalImage = CameraImageUtils.removeAlpha(mGlobalImage);
                    quality = CameraConstants.getImageCompressionQuality(mGlobalImage.getWidth(), mGlobalImage.getHeight());
                }

                mProcessedBytes = CameraImageUtils.bitmapToBytes(mGlobalImage, quality);
                // Recycled only after encoding, since the bitmap is no longer needed once it is in
                // bytes.
                mGlobalImage.recycle();
            }

        } catch (Exception mE) {
            mE.printStackTrace();
        }
        return mProcessedBytes;
    }


    @Override
    protected void onPostExecute(byte[] result) {
        super.onPostExecute(result);
        // Without a listener, the result is dropped.
        if (taskCompletedListener != null)
            taskCompletedListener.onImageProcessComplete(result);
    }

    public void setTaskCompletedListener(PictureCallback listener) {
        taskCompletedListener = listener;
    }
}

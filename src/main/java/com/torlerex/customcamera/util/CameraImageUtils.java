package com.torlerex.customcamera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Static helpers to process captured images
 */
public class CameraImageUtils {

    /**
     * deccode input byte array into bitmap
     *
     * @param data      photo from camera
     *                  will be processed
     * @param reqWidth width which is
     *                  needed for bitmap
     * @return decoded, downsampled bitmap
     */
    static Bitmap decodeSampledBitmapFromResource(byte[] data, int reqWidth, int reqHeight) {

        // The first pass reads only the dimensions and allocates no pixels. The second pass
        // decodes the image at the computed sample size. A null data array throws here.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        // Returns null if the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Returns a power of two that keeps both the decoded width and height at least the requested
     * size. Example: for 4000x3000 to 1120x630, the halves are 2000x1500. At a factor of 2 the
     * width test (1000 > 1120) fails, so it returns 2 and decodes 2000x1500.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Rotate image to the angle
     *
     * @param source        bitmap which
     *                      will rotate
     * @param angleInDegree angle which will
     *                      rotate to
     * @return rotated bitmap
     */
    static Bitmap rotateImage(Bitmap source, float angleInDegree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angleInDegree);
        // The rotated bitmap is a separate result. The source is not recycled here.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * convert bitmap to byte array
     *
     * @param bitmap         which will convert
     * @param imageQuality quality which
     *                        image compress to
     */
    static byte[] bitmapToBytes(Bitmap bitmap, int imageQuality) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The quality value is the JPEG quality, from 0 to 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            // Intentionally blank
        }
        return bytes;
    }


    /**
     * Remove alpha channel from bitmap
     * @param sourceMap bitmap which
     *                  will removed
     *                  alpha from
     * @return  bitmap with no alpha
     */
    public static Bitmap removeAlpha(Bitmap sourceMap){

        // Transparent pixels become white instead of black once the image is saved as JPEG.
        Bitmap opaqueFilter = Bitmap.createBitmap(sourceMap.getWidth(), sourceMap.getHeight(), sourceMap.getConfig());
        opaqueFilter.eraseColor(Color.WHITE);

        Canvas canvasResult = new Canvas(opaqueFilter);
        canvasResult.drawBitmap(sourceMap, 0, 0, null);
        // The source is recycled, so callers must use only the returned bitmap afterwards.
        sourceMap.recycle();
        return opaqueFilter;
    }
}

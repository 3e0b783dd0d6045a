/*
 * Holds shared camera values: the camera2 lens-facing constants, a map from display rotation
 * constants to degrees, a size-to-JPEG-quality table read by getImageCompressionQuality, and the
 * minimum frame size that ProcessImageAsyncTask uses as its decode target.
 */
package com.torlerex.customcamera.helper;

import android.hardware.camera2.CameraCharacteristics;
import android.util.SparseIntArray;
import android.view.Surface;

import java.util.LinkedHashMap;

public class CameraConstants {

    public static final int LENS_FACING_FRONT = CameraCharacteristics
            .LENS_FACING_FRONT;

    public static final int LENS_FACING_BACK = CameraCharacteristics
            .LENS_FACING_BACK;

    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }

    /**
     * Insertion order matters. Entries run from the largest size to the smallest, so the first
     * match in the loop is the largest size the target covers, and larger images get lower
     * quality.
     */
    private static final LinkedHashMap<CustomSize, Integer> QualitySizeMapper
            = new LinkedHashMap<>();

    static {
        QualitySizeMapper.put(new CustomSize(1920, 1080), 20);
        QualitySizeMapper.put(new CustomSize(1440, 1080), 30);
        QualitySizeMapper.put(new CustomSize(1280, 720), 35);
        QualitySizeMapper.put(new CustomSize(800, 600), 40);
        QualitySizeMapper.put(new CustomSize(640, 360), 60);
    }

    public static int getImageCompressionQuality(int targetWidth, int targetHeight) {

        // For example, 1280x960 fails 1920x1080 and 1440x1080 because its width is too small, then
        // matches 1280x720 and returns 35. Anything narrower than 640 or shorter than 360 matches
        // nothing and keeps 0.
        int quality = 0;
        for (CustomSize customSize : QualitySizeMapper.keySet()) {

            if (targetWidth >= customSize.width && targetHeight >= customSize.height) {
                quality = QualitySizeMapper.get(customSize);
                break;
            }
        }
        return quality;
    }

    public static int MIN_FRAME_WIDTH = 1120;
    public static int MIN_FRAME_HEIGHT = 630;

}

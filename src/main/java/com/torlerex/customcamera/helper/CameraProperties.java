/*
 * Carries the preview SurfaceView and a desired width and height for camera output setup. Because
 * the constructor is private, values are collected through the nested Builder and fixed when
 * build() is called. CameraSurfaceView builds one with only the preview surface set.
 */
package com.torlerex.customcamera.helper;

import android.view.SurfaceView;

/**
 * class used to modify camera properties by
 * builder pattern
 */
public class CameraProperties {

    private SurfaceView previewSurface;
    private int desiredWidth;
    private int desiredHeight;

    private CameraProperties(SurfaceView previewSurface, int desiredWidth, int desiredHeight) {
        this.previewSurface = previewSurface;
        this.desiredHeight = desiredHeight;
        this.desiredWidth = desiredWidth;
    }

    public SurfaceView getPreviewSurface() {
        return previewSurface;
    }

    public int getDesiredWidth() {
        return desiredWidth;
    }

    public int getDesiredHeight() {
        return desiredHeight;
    }

    public static class Builder {

        private int desiredWidth;
        private int desiredHeight;
        private SurfaceView previewSurface;

        public Builder setPreviewSurface(SurfaceView previewSurface) {
            this.previewSurface = previewSurface;
            return this;
        }

        public Builder setDesiredWidth(int desiredWidth) {
            this.desiredWidth = desiredWidth;
            return this;
        }

        public Builder setDesiredHeight(int desiredHeight) {
            this.desiredHeight = desiredHeight;
            return this;
        }

        /**
         * Fields never set keep Java defaults: a null surface and zero width and height. This is
         * what CameraSurfaceView gets, since it sets only the surface.
         */
        public CameraProperties build() {
            return new CameraProperties(previewSurface, desiredWidth, desiredHeight);
        }
    }
}

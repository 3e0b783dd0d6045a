/*
 * Ties the camera lifecycle to this view's surface callbacks. Once the surface exists, the view
 * hands itself to CameraConfig as the output target and starts the preview. When the surface is
 * destroyed, it unregisters itself and releases the camera. Only the constructor that takes a
 * CameraConfig sets the config these callbacks use.
 */
package com.torlerex.customcamera.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torlerex.customcamera.camera.CameraConfig;
import com.torlerex.customcamera.helper.CameraProperties;

/**
 * Camera Feed Class Created to get
 * Image Data
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    private CameraConfig cameraConfig;

    public CameraSurfaceView(Context context) {

        super(context);
        mHolder = getHolder();
        // Registering here is what makes surfaceCreated and surfaceDestroyed reach this view once
        // its surface exists.
        mHolder.addCallback(this);
    }

    public CameraSurfaceView(Context context, CameraConfig cameraConfig) {
        this(context);
        this.cameraConfig = cameraConfig;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CameraProperties.Builder builder = new CameraProperties.Builder();
            builder.setPreviewSurface(this);
            cameraConfig.cameraOutputSetup(builder.build());
            cameraConfig.startPreview();

        } catch (Exception e) {
            // Any setup or preview failure releases the camera, so it is not left open without a
            // preview.
            cameraConfig.releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder.removeCallback(this);
        cameraConfig.releaseCamera();
    }
}
